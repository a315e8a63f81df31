/*
 * Medal sprite cut into 30 by 22 frames that, on each update, follows its parent sprite at a fixed
 * offset.
 */
package floppy.bird.entities;

import com.pelvinor.spiller.SpiPoint;
import com.pelvinor.spiller.SpiSprite;

import floppy.bird.Assets;

public class TrophyFloppy extends SpiSprite {

	private SpiSprite _father;
	private SpiPoint _offset;

	public TrophyFloppy(SpiSprite father, SpiPoint offset) {
		super(0, 0);
		this.loadGraphic(Assets.trophys, true, false, 30, 22);
		_father = father;
		_offset = offset;
	}
	
	@Override
	public void update() {
		x = _father.x + _offset.x;
		y = _father.y + _offset.y;
	}

}
