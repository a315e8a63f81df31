/*
 * A group that fills itself in create(), which the frame loop calls once when it installs the
 * state.
 */
package com.pelvinor.spiller;

/**
 * A screen of the game. SpiG.switchState() builds it with create() at the next frame.
 */
public abstract class SpiState extends SpiGroup {
	public abstract void create();
}
