/*
 * Defines a fixed-position button that begins a round: on release it fades to black with duration
 * 1, and only after the fade completes does it play the swoosh sound and switch to a new
 * PlayState.
 */
package floppy.bird.entities.buttons;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.event.ISpiButton;
import com.pelvinor.spiller.event.ISpiCamera;

import floppy.bird.Assets;
import floppy.bird.states.PlayState;

public class StartButton extends SpiButton {
	public StartButton() {
		super();
		
		scrollFactor.x = scrollFactor.y = 0;
		
		loadGraphic(Assets.start);
		changeFrame = false;
		
		onUp = new ISpiButton() {
			@Override
			public void callback() {
				// Fade to opaque black
				SpiG.fade(0xff000000, 1, new ISpiCamera() {
					@Override
					public void callback() {
						SpiG.play(Assets.sfxSwooshing);
						SpiG.switchState(new PlayState());
					}
				});
			}
		};
	}
}
