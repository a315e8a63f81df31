/*
 * Hands a URL to the platform through libGDX. The two-argument overload only forwards to the
 * one-argument version.
 */
package com.pelvinor.spiller;

import com.badlogic.gdx.Gdx;

public class SpiU {
	public static void openURL(String url) {
		Gdx.net.openURI(url);
	}
	
	/**
	 * The platform picks the app that opens the URL, so newWindow changes nothing.
	 */
	public static void openURL(String url, boolean newWindow) {
		openURL(url);
	}
}
