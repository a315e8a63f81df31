/*
 * Easing curves as functions of progress; cubeIn starts slowly, returning 0.125 at the half-way
 * point.
 */
package com.pelvinor.spiller.plugin.tweens.util;

/**
 * Maps a tween's progress, 0 to 1, to the share of the change done.
 */
public interface Ease {
	float ease(float t);
	
	Ease cubeIn = t -> t * t * t;
}
