/*
 * Holds audio settings in static fields. loadPreferences reads them from storage, defaulting to
 * 0.5 volume and unmuted, and savePreferences writes them back. Both then push the values into
 * SpiG, so storage and engine stay in step.
 */
package floppy.bird;

import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.plugin.store.SpiPreferences;

public class GamePreferences {
		
	public static float musicVolume;
	public static float soundVolume;

	public static boolean mute;
	
	public static void loadPreferences () {		
		musicVolume = SpiPreferences.initPreferences().getFloat("musicVolume", 0.5f);
		soundVolume = SpiPreferences.initPreferences().getFloat("soundVolume", 0.5f);
		mute = SpiPreferences.initPreferences().getBoolean("mute", false);
		
		SpiG.setMusicVolume(musicVolume);
		SpiG.setSoundVolume(soundVolume);
		SpiG.setMute(mute);
	}
	
	/**
	 * Callers change the static fields first, then call this to persist and apply them.
	 */
	public static void savePreferences () {
		
		SpiPreferences.initPreferences().setFloat("musicVolume", musicVolume);
		SpiPreferences.initPreferences().setFloat("soundVolume", soundVolume);
		SpiPreferences.initPreferences().setBoolean("mute", mute);
		
		SpiG.setMusicVolume(musicVolume);
		SpiG.setSoundVolume(soundVolume);
		SpiG.setMute(mute);
	}

}
