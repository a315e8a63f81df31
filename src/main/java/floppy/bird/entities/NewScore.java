/*
 * Sprite that on each update copies its parent sprite's position plus a fixed offset, so it moves
 * with the parent.
 */
package floppy.bird.entities;

import com.pelvinor.spiller.SpiPoint;
import com.pelvinor.spiller.SpiSprite;

import floppy.bird.Assets;

public class NewScore extends SpiSprite {
	
	private SpiSprite _father;
	private SpiPoint _offset;

	public NewScore(SpiSprite father, SpiPoint offset) {
		super(0, 0, Assets.newScore);
		_father = father;
		_offset = offset;
	}
	
	@Override
	public void update() {
		x = _father.x + _offset.x;
		y = _father.y + _offset.y;
	}

}
