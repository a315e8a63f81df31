/*
 * Turns a texture-atlas region into a list of equal frames and draws the current one at the
 * position minus offset, with alpha, scale and angle. The current frame comes either from
 * setFrame() or from a named animation whose time advances by SpiG.elapsed in postUpdate().
 * Attached tweens are stepped in the same call. Frame numbers index _frames in row-by-row order,
 * so loadGraphic() must run before any frame is drawn.
 */
package com.pelvinor.spiller;

import java.util.HashMap;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Animation.PlayMode;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.pelvinor.spiller.plugin.tweens.misc.VarTween;
import com.pelvinor.spiller.system.SpiAssetManager;

/**
 * An object drawn from a graphic key, "atlas-file:region". Animations and tweens run in
 * postUpdate(), after the motion.
 */
public class SpiSprite extends SpiObject {
	public SpiPoint offset = new SpiPoint(0, 0);
	/**
	 * Package-visible so that SpiButton can check whether a second frame exists.
	 */
	Array<TextureRegion> _frames = new Array<TextureRegion>();
	private int _frame;
	private float _alpha = 1;
	private float _scaleX = 1;
	private float _scaleY = 1;
	/**
	 * Animations store frame numbers rather than regions; each number indexes _frames when it is
	 * drawn.
	 */
	private HashMap<String, Animation<Integer>> _animations = new HashMap<String, Animation<Integer>>();
	private Animation<Integer> _animation;
	private float _animationTime;
	private Array<VarTween> _tweens = new Array<VarTween>();
	
	public SpiSprite() {
		this(0, 0);
	}
	
	public SpiSprite(float x, float y) {
		this(x, y, null);
	}
	
	public SpiSprite(float x, float y, String graphic) {
		this.x = x;
		this.y = y;
		if (graphic != null)
			loadGraphic(graphic);
	}
	
	public void loadGraphic(String graphic) {
		loadGraphic(graphic, false, false, 0, 0);
	}
	
	/**
	 * Cuts the region into frames of the given size, row by row; without a size the whole region
	 * is one frame. Any sprite may animate, and no game asks for reversed frames.
	 */
	public void loadGraphic(String graphic, boolean animated, boolean reverse, int frameWidth, int frameHeight) {
		// key[0] is the atlas asset path and key[1] the region name. A key without ':' throws
		// because key[1] is missing. An atlas that is not yet loaded is loaded here.
		String[] key = graphic.split(":");
		TextureRegion region = SpiAssetManager.getInstance().get(key[0], TextureAtlas.class).findRegion(key[1]);
		// Example: a 68x24 region cut with frameWidth 34 and frameHeight 24 gives one row of two
		// frames, 0 and 1.
		width = frameWidth > 0 ? frameWidth : region.getRegionWidth();
		height = frameHeight > 0 ? frameHeight : region.getRegionHeight();
		_frames.clear();
		for (TextureRegion[] row : region.split((int) width, (int) height))
			for (TextureRegion frame : row) {
				// The camera's y grows downward.
				frame.flip(false, true);
				_frames.add(frame);
			}
		// This resets to the first frame but leaves any playing animation, which keeps choosing
		// frames in postUpdate().
		_frame = 0;
	}
	
	public void addAnimation(String name, int[] frames) {
		addAnimation(name, frames, 0, true);
	}
	
	/**
	 * A frameRate of 0 makes each frame last forever, so the two-argument overload always stays on
	 * its first listed frame. At 10 fps every frame lasts 0.1 s.
	 */
	public void addAnimation(String name, int[] frames, float frameRate, boolean looped) {
		Array<Integer> keyFrames = new Array<Integer>();
		for (int frame : frames)
			keyFrames.add(frame);
		// Adding a name again replaces the earlier animation.
		_animations.put(name, new Animation<Integer>(1 / frameRate, keyFrames, looped ? PlayMode.LOOP : PlayMode.NORMAL));
	}
	
	/**
	 * Playing the animation that already plays goes on with it.
	 */
	public void play(String name) {
		Animation<Integer> animation = _animations.get(name);
		// Animations are compared by identity, so replaying the current one needs setFrame() or
		// another play() first.
		if (animation != _animation) {
			_animation = animation;
			_animationTime = 0;
			_frame = animation.getKeyFrame(0);
		}
	}
	
	/**
	 * Stops the animation.
	 */
	public void setFrame(int frame) {
		_animation = null;
		_frame = frame;
	}
	
	public int getFrame() {
		return _frame;
	}
	
	public void setAlpha(float alpha) {
		// Clamped because the value becomes the batch colour's alpha.
		_alpha = MathUtils.clamp(alpha, 0, 1);
	}
	
	public float getAlpha() {
		return _alpha;
	}
	
	public void scale(float x, float y) {
		_scaleX = x;
		_scaleY = y;
	}
	
	public void addTween(VarTween tween, boolean start) {
		if (start)
			tween.start();
		_tweens.add(tween);
	}
	
	@Override
	public void postUpdate() {
		// Motion runs first and tweens after it, so a tween on x or y overrides this frame's
		// velocity step.
		super.postUpdate();
		if (_animation != null) {
			_animationTime += SpiG.elapsed;
			// Example: a looping animation of frames {0,1,2} at 10 fps shows frame 1 at 0.15 s and
			// wraps back to 0 at 0.3 s.
			_frame = _animation.getKeyFrame(_animationTime);
		}
		// Finished tweens stay in the list; their update() returns at once.
		for (VarTween tween : _tweens)
			tween.update(SpiG.elapsed);
	}
	
	@Override
	public void draw(Batch batch) {
		// Nothing is drawn before a graphic is loaded. offset moves only the image, so x, y
		// remains the corner used by the overlap tests.
		if (_frames.size > 0)
			drawFrame(batch, _frame, x - offset.x, y - offset.y);
	}
	
	/**
	 * Turns and scales the frame about its centre.
	 */
	protected void drawFrame(Batch batch, int frame, float x, float y) {
		// The frame must be one cut by loadGraphic(); Array.get throws for an index past the end.
		TextureRegion region = _frames.get(frame);
		float w = region.getRegionWidth(), h = region.getRegionHeight();
		// The batch keeps this colour after the call, which is why every sprite sets it before
		// drawing.
		batch.setColor(1, 1, 1, _alpha);
		// The origin w/2, h/2 is relative to x, y, so rotation and scaling keep the frame's centre
		// in place.
		batch.draw(region, x, y, w / 2, h / 2, w, h, _scaleX, _scaleY, angle);
	}
}
