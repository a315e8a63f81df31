/*
 * Pipe half that kills itself once it leaves the left edge and adds one point after the bird
 * passes it. Only frame 0 (unflipped) pipes score, so each pair counts once.
 */
package floppy.bird.entities;

import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiSprite;

import floppy.bird.Assets;
import floppy.bird.Constants;
import floppy.bird.Registry;

public class Pipe extends SpiSprite {
	
	private boolean _scoreGived;
	
	public Pipe(float x, float y) {
		super(x,y);
		ID = 2;
		immovable = true;
		loadGraphic(Assets.pipe, true, false, 26, Constants.PIPE_HEIGHT);
	}
	
	public Pipe() {
		this(0,0);
	}
	
	@Override
	public void update() {
		
		if (x + width < 0) {
			kill();
		}
		
		if (x < Registry.floppy.x && getFrame() == 0 && !_scoreGived) {
			SpiG.play(Assets.sfxPoint);
			_scoreGived = true;
			SpiG.score += 1;
		}
	}

	public void flip() {
		setFrame(1);		
	}
}
