/*
 * Turns libGDX touch events into one game-space position plus press and release edges. Events set
 * the flags as they arrive. SpiGame's render() reads them during update and clears them with
 * endFrame(), so each edge counts for one frame. All pointers share one position.
 */
package com.pelvinor.spiller.system;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.pelvinor.spiller.SpiPoint;

/**
 * The touch, in game coordinates. justPressed() and justReleased() hold for the one frame in
 * which a touch starts or ends.
 */
public class SpiMouse extends InputAdapter {
	private Viewport _viewport;
	/**
	 * (-1,-1) lies outside the game area, so nothing is under the touch before the first event.
	 */
	private SpiPoint _position = new SpiPoint(-1, -1);
	private boolean _justPressed;
	private boolean _justReleased;
	
	public SpiMouse(Viewport viewport) {
		_viewport = viewport;
	}
	
	public boolean justPressed() {
		return _justPressed;
	}
	
	public boolean justReleased() {
		return _justReleased;
	}
	
	public SpiPoint getWorldPosition() {
		return _position;
	}
	
	/**
	 * Called by SpiGame once the frame has run.
	 */
	public void endFrame() {
		_justPressed = false;
		_justReleased = false;
	}
	
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		_justPressed = true;
		// Down and up also move the position, so a tap without any drag still lands where it was
		// made.
		return touchDragged(screenX, screenY, pointer);
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		_justReleased = true;
		return touchDragged(screenX, screenY, pointer);
	}
	
	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// unproject maps window pixels, through the viewport's scaling and side bars, into game
		// units with y downward.
		Vector2 world = _viewport.unproject(new Vector2(screenX, screenY));
		_position.set(world.x, world.y);
		// true marks the event as handled.
		return true;
	}
}
