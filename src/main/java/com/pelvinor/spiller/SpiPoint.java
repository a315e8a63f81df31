/*
 * A mutable x, y pair; holders change their own instances in place with set().
 */
package com.pelvinor.spiller;

public class SpiPoint {
	public float x;
	public float y;
	
	public SpiPoint(float x, float y) {
		set(x, y);
	}
	
	public void set(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
