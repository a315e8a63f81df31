package floppy.bird.entities.buttons;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.event.ISpiButton;
import com.pelvinor.spiller.event.ISpiCamera;

import floppy.bird.states.PlayState;

public class StartButton extends SpiButton {
	public StartButton() {
		super();
		
		scrollFactor.x = scrollFactor.y = 0;
		
		loadGraphic("atlas/atlas1.txt:start");
		changeFrame = false;
		
		onUp = new ISpiButton() {
			@Override
			public void callback() {
				// Fade to opaque black
				SpiG.fade(0xff000000, 1, new ISpiCamera() {
					// Runs only after the one-second fade; each start builds a fresh PlayState.
					@Override
					public void callback() {
						SpiG.play("sounds/sfx_swooshing.ogg");
						SpiG.switchState(new PlayState());
					}
				});
			}
		};
	}
}
