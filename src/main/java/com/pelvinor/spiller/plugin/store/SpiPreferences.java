/*
 * Wraps a named libGDX Preferences store. Getters return the default when a key is missing, and
 * every setter flushes at once, so each value is written as soon as it is set.
 */
package com.pelvinor.spiller.plugin.store;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/**
 * libGDX preferences of a name; each value set is saved at once.
 */
public class SpiPreferences {
	private Preferences _preferences;
	
	/**
	 * Private, so instances come only from initPreferences().
	 */
	private SpiPreferences(Preferences preferences) {
		_preferences = preferences;
	}
	
	public static SpiPreferences initPreferences() {
		// The store name used by callers that give none.
		return initPreferences("spiller");
	}
	
	public static SpiPreferences initPreferences(String name) {
		return new SpiPreferences(Gdx.app.getPreferences(name));
	}
	
	public float getFloat(String key, float defValue) {
		return _preferences.getFloat(key, defValue);
	}
	
	public boolean getBoolean(String key, boolean defValue) {
		return _preferences.getBoolean(key, defValue);
	}
	
	public int getInt(String key, int defValue) {
		return _preferences.getInteger(key, defValue);
	}
	
	public void setFloat(String key, float value) {
		// One flush per value, so setting several keys in a row writes the store that many times.
		_preferences.putFloat(key, value).flush();
	}
	
	public void setBoolean(String key, boolean value) {
		_preferences.putBoolean(key, value).flush();
	}
	
	public void setInt(String key, int value) {
		_preferences.putInteger(key, value).flush();
	}
}
