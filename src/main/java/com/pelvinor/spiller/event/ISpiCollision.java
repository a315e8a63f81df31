/*
 * The callback SpiG.collide() runs for each overlap, with the group's member first and the probed
 * object second.
 */
package com.pelvinor.spiller.event;

import com.pelvinor.spiller.SpiObject;

public interface ISpiCollision {
	void callback(SpiObject object1, SpiObject object2);
}
