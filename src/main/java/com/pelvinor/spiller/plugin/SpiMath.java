/*
 * The casts truncate toward zero, so rand(1.9f, 4.2f) draws from 1 to 4, both included.
 */
package com.pelvinor.spiller.plugin;

import com.badlogic.gdx.math.MathUtils;

public class SpiMath {
	/**
	 * A whole number from min to max, both included.
	 */
	public static int rand(float min, float max) {
		return MathUtils.random((int) min, (int) max);
	}
}
