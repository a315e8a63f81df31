/*
 * Runs libGDX's frame loop over SpiG's state. Each render() first swaps in a requested state, then
 * updates either the state or, while paused, only the pause group. It then advances the fade, ends
 * the touch frame, and draws the state, the pause group and the fade overlay. Updating comes
 * before drawing, so each frame shows the positions after its own step.
 */
package com.pelvinor.spiller;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.pelvinor.spiller.system.SpiMouse;

/**
 * Runs the game for libGDX: a game area of width x height, y growing downward, scaled to fit the
 * screen, starting in the initial state.
 */
public class SpiGame implements ApplicationListener {
	/**
	 * There is no splash art to show; the flag is kept for the games that clear it.
	 */
	public static boolean useSplashScreen = true;
	
	private Class<? extends SpiState> _initialState;
	private Viewport _viewport;
	private SpriteBatch _batch;
	private ShapeRenderer _shapes;
	
	/**
	 * The viewport scales the game to the screen, so zoom is not needed.
	 */
	public SpiGame(int width, int height, Class<? extends SpiState> initialState, int zoom) {
		// These statics must be set before create(), which sizes the camera and viewport from
		// them.
		SpiG.width = width;
		SpiG.height = height;
		_initialState = initialState;
	}
	
	@Override
	public void create() {
		OrthographicCamera camera = new OrthographicCamera();
		// true flips the y axis so (0,0) is the top-left corner, matching SpiObject's downward y
		// and the flipped sprite frames.
		camera.setToOrtho(true, SpiG.width, SpiG.height);
		_viewport = new FitViewport(SpiG.width, SpiG.height, camera);
		_batch = new SpriteBatch();
		_shapes = new ShapeRenderer();
		// The mouse unprojects through the same viewport that draws, so touches arrive in game
		// coordinates.
		SpiG.mouse = new SpiMouse(_viewport);
		Gdx.input.setInputProcessor(SpiG.mouse);
		try {
			// The initial state needs a no-argument constructor; a reflective failure is rethrown
			// and stops the app starting. The state is only requested here and is built in the
			// first render().
			SpiG.switchState(_initialState.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new GdxRuntimeException(e);
		}
	}
	
	@Override
	public void resize(int width, int height) {
		// true recentres the camera on the game area after each resize.
		_viewport.update(width, height, true);
	}
	
	@Override
	public void render() {
		// The old state is destroyed before the new one is created. Pause, the pause group and the
		// fade are reset so none carries over. Because the swap happens inside render(), the new
		// state's first update runs in this same frame.
		if (SpiG._requestedState != null) {
			if (SpiG._state != null)
				SpiG._state.destroy();
			SpiG._pauseGroup.members.clear();
			SpiG._pause = false;
			SpiG._fade = null;
			SpiG._state = SpiG._requestedState;
			SpiG._requestedState = null;
			SpiG._state.create();
		}
		
		// Paused, only the pause group runs.
		if (SpiG._pause)
			SpiG._pauseGroup.update();
		else
			SpiG._state.update();
		
		// Math.min stops alpha at exactly 1, so the callback runs once per fade. The overlay then
		// stays opaque until a state switch clears _fade or fade() starts another.
		if (SpiG._fade != null && SpiG._fade.a < 1) {
			SpiG._fade.a = Math.min(1, SpiG._fade.a + SpiG.elapsed / SpiG._fadeDuration);
			if (SpiG._fade.a == 1)
				SpiG._fadeCallback.callback();
		}
		// This runs after every update has read justPressed() and justReleased(), so each touch
		// edge is seen by one frame only.
		SpiG.mouse.endFrame();
		
		Gdx.gl.glClearColor(SpiG._bgColor.r, SpiG._bgColor.g, SpiG._bgColor.b, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		_viewport.apply();
		_batch.setProjectionMatrix(_viewport.getCamera().combined);
		_batch.begin();
		// The state is drawn even while paused, so the pause group appears over a frozen scene.
		SpiG._state.draw(_batch);
		if (SpiG._pause)
			SpiG._pauseGroup.draw(_batch);
		_batch.end();
		if (SpiG._fade != null) {
			// Blending lets a partly clear overlay show the scene beneath. The batch is ended
			// first, because the two renderers cannot be active at once.
			Gdx.gl.glEnable(GL20.GL_BLEND);
			_shapes.setProjectionMatrix(_viewport.getCamera().combined);
			_shapes.begin(ShapeType.Filled);
			_shapes.setColor(SpiG._fade);
			_shapes.rect(0, 0, SpiG.width, SpiG.height);
			_shapes.end();
		}
	}
	
	/**
	 * The app going to the background pauses the game.
	 */
	@Override
	public void pause() {
		SpiG.setPause(true);
	}
	
	@Override
	public void resume() {
	}
	
	@Override
	public void dispose() {
	}
}
