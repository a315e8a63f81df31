/*
 * A member that forwards update, draw and destroy to its list in order, skipping members whose
 * flags rule them out.
 */
package com.pelvinor.spiller;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Updates its members in add order and draws them in the same order.
 */
public class SpiGroup extends SpiBasic {
	public List<SpiBasic> members = new ArrayList<SpiBasic>();
	
	/**
	 * null is ignored.
	 */
	public void add(SpiBasic basic) {
		if (basic != null)
			members.add(basic);
	}
	
	public int size() {
		return members.size();
	}
	
	@Override
	public void update() {
		// Members added during the loop are updated in the same frame.
		for (int i = 0; i < members.size(); i++) {
			// size() is re-read on every pass, so additions are reached. Removing a member here
			// would shift the later ones down by one place.
			SpiBasic basic = members.get(i);
			if (basic.exists && basic.active) {
				// SpiObject moves in postUpdate(), so update() sees the position left by the
				// previous frame.
				basic.preUpdate();
				basic.update();
				basic.postUpdate();
			}
		}
	}
	
	@Override
	public void draw(Batch batch) {
		// Unlike update(), this loop uses an iterator, so members must not be added or removed
		// while drawing.
		for (SpiBasic basic : members)
			if (basic.exists && basic.visible)
				basic.draw(batch);
	}
	
	@Override
	public void destroy() {
		for (SpiBasic basic : members)
			basic.destroy();
		// The list is cleared after every member is destroyed, leaving the group empty and ready
		// to refill.
		members.clear();
	}
}
