/*
 * A small publish-subscribe table that maps a type string to its list of listeners; SpiG uses it
 * for the pause events.
 */
package com.pelvinor.spiller.plugin.flash.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hands each event to the listeners of its type, in the order they were added.
 */
public class EventDispatcher {
	private HashMap<String, List<Listener>> _listeners = new HashMap<String, List<Listener>>();
	
	public void addEventListener(String type, Listener listener) {
		// The same listener added twice is called twice.
		_listeners.computeIfAbsent(type, t -> new ArrayList<Listener>()).add(listener);
	}
	
	public void removeEventListener(String type, Listener listener) {
		// remove() drops only the first occurrence, so a listener added twice must be removed
		// twice.
		if (_listeners.containsKey(type))
			_listeners.get(type).remove(listener);
	}
	
	/**
	 * A type with no listeners reaches nobody. Listeners added during a dispatch are first called
	 * on the next one.
	 */
	public void dispatchEvent(Event event) {
		// A copy, so a listener may remove itself.
		for (Listener listener : new ArrayList<Listener>(_listeners.getOrDefault(event.type, new ArrayList<Listener>())))
			listener.onEvent(event);
	}
}
