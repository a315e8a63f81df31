/*
 * Digit text drawn in mediumFont that, on each update, follows its parent sprite at a fixed
 * offset.
 */
package floppy.bird.entities;

import com.pelvinor.spiller.SpiPoint;
import com.pelvinor.spiller.SpiSprite;
import com.pelvinor.spiller.plugin.SpiBitmapFont;

import floppy.bird.Assets;

public class ScoreText extends SpiBitmapFont {

	private SpiSprite _father;
	private SpiPoint _offset;

	public ScoreText(SpiSprite father, SpiPoint offset) {
		super(Assets.mediumFont, 7, 10, "1234567890", 5);
		_father = father;
		_offset = offset;
	}
	
	@Override
	public void update() {
		x = _father.x + _offset.x;
		y = _father.y + _offset.y;
	}

}
