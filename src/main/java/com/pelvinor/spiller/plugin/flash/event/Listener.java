/*
 * Receives each event of the type it was added for on an EventDispatcher.
 */
package com.pelvinor.spiller.plugin.flash.event;

public interface Listener {
	void onEvent(Event e);
}
