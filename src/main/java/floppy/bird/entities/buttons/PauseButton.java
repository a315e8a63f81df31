/*
 * Defines a fixed-position pause button whose 15x16 sheet gives two single-frame animations, "off"
 * on frame 0 and "on" on frame 1.
 */
package floppy.bird.entities.buttons;

import com.pelvinor.spiller.SpiButton;

import floppy.bird.Assets;

public class PauseButton extends SpiButton {
	public PauseButton() {
		super();
		
		scrollFactor.x = scrollFactor.y = 0;
		
		loadGraphic(Assets.pause, true, false, 15, 16);
		addAnimation("off", new int[]{0});
		addAnimation("on", new int[]{1});
	}
}
