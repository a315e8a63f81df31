/*
 * Remembers whether the current touch began over the button and fires onUp only if that touch also
 * ends over it. While pressed it shows frame 1, when it has more than one frame.
 */
package com.pelvinor.spiller;

import com.pelvinor.spiller.event.ISpiButton;

/**
 * Fires onUp when a touch that began on the visible button ends on it. With changeFrame a pressed
 * button shows frame 1 where its graphic has one.
 */
public class SpiButton extends SpiSprite {
	public ISpiButton onUp;
	public boolean changeFrame = true;
	private boolean _pressed;
	
	public SpiButton(float x, float y) {
		super(x, y);
	}
	
	public SpiButton() {
		this(0, 0);
	}
	
	@Override
	public void update() {
		// A hidden button never counts as under the touch, so it can neither be pressed nor fire.
		boolean over = visible && overlapsPoint(SpiG.mouse.getWorldPosition());
		if (SpiG.mouse.justPressed())
			_pressed = over;
		if (changeFrame && _frames.size > 1)
			setFrame(_pressed ? 1 : 0);
		if (SpiG.mouse.justReleased()) {
			// The result is read before _pressed is cleared, so every release ends the press
			// whether or not the button fires.
			boolean fire = _pressed && over;
			_pressed = false;
			if (fire && onUp != null)
				onUp.callback();
		}
	}
}
