/*
 * The callback SpiG.fade() runs once, when the overlay becomes opaque.
 */
package com.pelvinor.spiller.event;

public interface ISpiCamera {
	void callback();
}
