/*
 * Android entry point. A game's activity calls this onCreate overload with its accelerometer and
 * wake-lock choices and supplies the game through startGame().
 */
package com.pelvinor.spiller.app;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiGame;

/**
 * Starts a game on Android. Ads and the game service are the stand-ins of stubs/, as the real
 * services can't be had here.
 */
public abstract class SpiAndroid extends AndroidApplication {
	
	public void onCreate(Bundle savedInstanceState, boolean useAccelerometer, boolean useWakelock) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = useAccelerometer;
		config.useWakelock = useWakelock;
		// Both services are set before initialize() so the game finds them from its first frame.
		// The ad manager receives SpiG.UID, so that field must be set before this call.
		SpiG.adManager = new StandInAdManager(SpiG.UID);
		SpiG.googleGames = new StandInGoogleGames();
		initialize(startGame(), config);
	}
	
	public abstract SpiGame startGame();
}
