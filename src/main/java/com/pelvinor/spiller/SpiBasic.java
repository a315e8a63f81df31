/*
 * Holds the flags that groups check before updating a member (exists and active) or drawing it
 * (exists and visible). The four hooks do nothing until a subclass overrides them.
 */
package com.pelvinor.spiller;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * Common base of everything a group holds. Each frame a group runs preUpdate(), update() and
 * postUpdate() on its active, existing members, then draws the visible ones.
 */
public class SpiBasic {
	public int ID;
	public boolean active = true;
	public boolean visible = true;
	public boolean alive = true;
	public boolean exists = true;
	public boolean ignoreDrawDebug;
	
	public void preUpdate() {
	}
	
	public void update() {
	}
	
	public void postUpdate() {
	}
	
	public void draw(Batch batch) {
	}
	
	public void kill() {
		// The member stays in its group's list; clearing exists is what keeps it out of both the
		// update and draw loops.
		alive = false;
		exists = false;
	}
	
	public void destroy() {
	}
}
