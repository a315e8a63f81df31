/*
 * Defines a fixed-position button that returns to the menu: on release it clears any global pause,
 * fades to black, and only when the fade finishes plays the swoosh sound and switches to a new
 * MenuState.
 */
package floppy.bird.entities.buttons;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.event.ISpiButton;
import com.pelvinor.spiller.event.ISpiCamera;

import floppy.bird.Assets;
import floppy.bird.states.MenuState;

public class BackButton extends SpiButton {
	public BackButton() {
		super();
		
		scrollFactor.x = scrollFactor.y = 0;
		
		loadGraphic(Assets.back);
		onUp = new ISpiButton() {
			@Override
			public void callback() {
				if(SpiG.getPause())
					SpiG.setPause(false);
				
				// Fade to opaque black
				SpiG.fade(0xff000000, 1, new ISpiCamera() {
					@Override
					public void callback() {
						SpiG.play(Assets.sfxSwooshing);
						SpiG.switchState(new MenuState());
					}
				});
			}
		};
	}
}
