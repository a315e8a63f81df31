/*
 * Gives members a position, a size and motion. postUpdate() integrates acceleration into velocity
 * and velocity into position using SpiG.elapsed. The two overlap tests serve touch checks and
 * SpiG.collide().
 */
package com.pelvinor.spiller;

import com.badlogic.gdx.math.MathUtils;

/**
 * A box in the game area (y grows downward) that moves in postUpdate(): acceleration, then
 * velocity capped by a nonzero maxVelocity, then position.
 */
public class SpiObject extends SpiBasic {
	public float x;
	public float y;
	public float width;
	public float height;
	public float angle;
	public boolean immovable;
	public SpiPoint velocity = new SpiPoint(0, 0);
	public SpiPoint acceleration = new SpiPoint(0, 0);
	public SpiPoint maxVelocity = new SpiPoint(0, 0);
	public SpiPoint scrollFactor = new SpiPoint(1, 1);
	
	@Override
	public void postUpdate() {
		// Velocity changes before position, so this frame's acceleration already moves the object.
		// With acceleration.y 600 and elapsed 1/60, velocity.y grows by 10 every frame.
		velocity.x = bound(velocity.x + acceleration.x * SpiG.elapsed, maxVelocity.x);
		velocity.y = bound(velocity.y + acceleration.y * SpiG.elapsed, maxVelocity.y);
		x += velocity.x * SpiG.elapsed;
		y += velocity.y * SpiG.elapsed;
	}
	
	private static float bound(float value, float max) {
		// A max of 0 means no cap; any other max clamps to -max..max, so 250 with a max of 200
		// becomes 200.
		return max == 0 ? value : MathUtils.clamp(value, -max, max);
	}
	
	public boolean overlapsPoint(SpiPoint point) {
		// Left and top edges count but right and bottom do not, so a point on a shared edge
		// belongs to only one box.
		return point.x >= x && point.x < x + width && point.y >= y && point.y < y + height;
	}
	
	boolean overlaps(SpiObject object) {
		// Strict on every side: boxes that merely touch at an edge do not overlap.
		return object.x < x + width && object.x + object.width > x && object.y < y + height && object.y + object.height > y;
	}
}
