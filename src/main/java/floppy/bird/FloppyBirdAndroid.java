/*
 * Android entry point: onCreate stores the ad unit id in SpiG.UID before delegating to the
 * framework's onCreate overload, and startGame turns off the splash screen and builds the SpiGame
 * that begins at Preloader.
 */
package floppy.bird;

import android.os.Bundle;

import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiGame;
import com.pelvinor.spiller.app.SpiAndroid;

import floppy.bird.states.Preloader;

public class FloppyBirdAndroid extends SpiAndroid {

	@Override
	public void onCreate (Bundle savedInstanceState) {

		SpiG.UID = "YOUR_AD_UNIT_ID";

		onCreate(savedInstanceState, false, true);
	}

	@Override
	public SpiGame startGame() {
		SpiGame.useSplashScreen = false;
		return new SpiGame(144, 256, Preloader.class, 2);
	}
}
