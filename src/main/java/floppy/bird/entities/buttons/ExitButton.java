/*
 * Defines a fixed-position button that quits the game: on release it starts a fade to black with
 * duration 1, and the fade's completion callback plays the swoosh sound and then calls SpiG.exit.
 */
package floppy.bird.entities.buttons;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.event.ISpiButton;
import com.pelvinor.spiller.event.ISpiCamera;

import floppy.bird.Assets;

public class ExitButton extends SpiButton {
	public ExitButton() {
		super();
		
		scrollFactor.x = scrollFactor.y = 0;
		
		loadGraphic(Assets.exit);
		changeFrame = false;
		
		onUp = new ISpiButton() {
			@Override
			public void callback() {
				// Fade to opaque black
				SpiG.fade(0xff000000, 1, new ISpiCamera() {
					@Override
					public void callback() {
						SpiG.play(Assets.sfxSwooshing);
						SpiG.exit();
					}
				});
			}
		};			
	}
}
