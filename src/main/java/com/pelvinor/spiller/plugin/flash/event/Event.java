/*
 * Carries only a type string, which EventDispatcher uses to pick the listeners.
 */
package com.pelvinor.spiller.plugin.flash.event;

public class Event {
	public String type;
	
	public Event(String type) {
		this.type = type;
	}
}
