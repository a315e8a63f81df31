/*
 * Spawns a top and bottom pipe pair every 1.35 seconds after start, the first after 2 seconds.
 * Until start is called, the counter stays 0 and nothing spawns.
 */
package floppy.bird.entities;

import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiGroup;
import com.pelvinor.spiller.plugin.SpiMath;

import floppy.bird.Constants;
import floppy.bird.Registry;

public class PipeManager extends SpiGroup {
	
	private float _counter;
	private int _lastTrackedScore;
	
	public PipeManager() {
		Registry.separate = Constants.INITIAL_SEPARATE;
	}
	
	@Override
	public void update() {	
		super.update();
		
		if (_counter > 0) {
			_counter -= SpiG.elapsed;
			if (_counter <= 0) {
				createPipe();
				_counter = Constants.NEW_PIPE_TIME;
				
				// The gap shrinks once for each spawn that sees a new score, going 90, 80 and so
				// on down to 50.
				if (_lastTrackedScore != SpiG.score && Registry.separate > Constants.MINIMUM_SEPARATE) {
					_lastTrackedScore = SpiG.score;
					Registry.separate -= Constants.SEPARATE_REDUCTION;
				}
			}
		}
	}
	
	private void createPipe() {
		float maxMov = Constants.PIPE_HEIGHT - Constants.MIN_PIPE_SHOWN;
		float pipeY = SpiMath.rand(38f, maxMov);
		
		Pipe topPipe = new Pipe();
		topPipe.x = SpiG.width;
		topPipe.y -= pipeY;
		topPipe.velocity.x = -Constants.PIPE_SPEED;
	
		Pipe bottomPipe = new Pipe();
		bottomPipe.x = SpiG.width;
		// Example: a pipeY of 60 puts the top pipe at -60 and the bottom pipe at -60 + 160 + 90 =
		// 190.
		bottomPipe.y = topPipe.y + topPipe.height + Registry.separate;
		bottomPipe.flip();
		bottomPipe.velocity.x = -Constants.PIPE_SPEED;
		
		add(topPipe);
		add(bottomPipe);
	}

	public void start() {
		_counter = Constants.START_TIME;	
	}

}
