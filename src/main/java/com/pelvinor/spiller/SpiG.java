/*
 * A static hub shared by SpiGame and every state: screen size, touch input, score, services, audio
 * settings, and the pending state switch, pause and fade. Callers only record requests here
 * through switchState(), fade() and setPause(). SpiGame's render() reads these package fields and
 * applies them during the frame loop, so a switch or a fade step shows from the next frame on.
 * Audio goes through SpiAssetManager, which loads a file the first time it is asked for.
 */
package com.pelvinor.spiller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.pelvinor.spiller.event.ISpiCamera;
import com.pelvinor.spiller.event.ISpiCollision;
import com.pelvinor.spiller.plugin.flash.event.Event;
import com.pelvinor.spiller.plugin.flash.event.EventDispatcher;
import com.pelvinor.spiller.system.ISpiAdManager;
import com.pelvinor.spiller.system.ISpiGoogleGames;
import com.pelvinor.spiller.system.SpiAssetManager;
import com.pelvinor.spiller.system.SpiMouse;

/**
 * The game's global state and services. SpiGame runs the frames on it.
 */
public class SpiG {
	public static String UID;
	public static int width;
	public static int height;
	/**
	 * A fixed step, so a run is the same on every machine.
	 */
	public static float elapsed = 1 / 60f;
	public static int score;
	public static SpiMouse mouse;
	public static ISpiGoogleGames googleGames;
	public static ISpiAdManager adManager;
	
	/**
	 * _state is the screen that is running; _requestedState is the one render() swaps in at the
	 * start of the next frame.
	 */
	static SpiState _state;
	static SpiState _requestedState;
	static SpiGroup _pauseGroup = new SpiGroup();
	static EventDispatcher _stage = new EventDispatcher();
	static boolean _pause;
	static boolean _disablePause;
	static Color _bgColor = new Color(Color.BLACK);
	static Color _fade;
	static float _fadeDuration;
	static ISpiCamera _fadeCallback;
	/**
	 * The volumes are kept so that music started later, and every new sound, uses the latest
	 * setting.
	 */
	private static boolean _mute;
	private static float _musicVolume = 1;
	private static float _soundVolume = 1;
	private static Music _music;
	
	public static void play(String path) {
		// While muted, sounds are dropped rather than queued, so they never play later.
		if (!_mute)
			SpiAssetManager.getInstance().get(path, Sound.class).play(_soundVolume);
	}
	
	/**
	 * Loops the music; nothing sounds while muted.
	 */
	public static void playMusic(String path) {
		if (_mute)
			return;
		_music = SpiAssetManager.getInstance().get(path, Music.class);
		_music.setLooping(true);
		_music.setVolume(_musicVolume);
		_music.play();
	}
	
	public static void setMusicVolume(float volume) {
		_musicVolume = volume;
		if (_music != null)
			_music.setVolume(volume);
	}
	
	public static void setSoundVolume(float volume) {
		// Only later play() calls use the new volume; a sound already playing keeps the volume it
		// was given.
		_soundVolume = volume;
	}
	
	/**
	 * Muting stops the music.
	 */
	public static void setMute(boolean mute) {
		// Unmuting does not restart the music; a later playMusic() call is needed for that.
		_mute = mute;
		if (mute && _music != null)
			_music.stop();
	}
	
	/**
	 * Takes effect at the next frame.
	 */
	public static void switchState(SpiState state) {
		// A second call before the next frame replaces the first, so only the last requested state
		// is created.
		_requestedState = state;
	}
	
	public static SpiState getState() {
		return _state;
	}
	
	/**
	 * Calls back for every object in basic, searching groups, that overlaps object.
	 */
	public static boolean collide(SpiBasic basic, SpiObject object, ISpiCollision callback) {
		// Recursive: a group hands the same object to each existing member, and a non-group must
		// be an SpiObject that overlaps it. Every overlapping leaf gets the callback, not just the
		// first one, and the result is true if any did. Members whose exists is false are not
		// visited, because the && short-circuits.
		boolean overlap = false;
		if (basic instanceof SpiGroup) {
			for (SpiBasic member : ((SpiGroup) basic).members)
				overlap |= member.exists && collide(member, object, callback);
		} else if (basic instanceof SpiObject && ((SpiObject) basic).overlaps(object)) {
			callback.callback((SpiObject) basic, object);
			overlap = true;
		}
		return overlap;
	}
	
	/**
	 * Covers the screen with the colour, from clear to opaque over the seconds, then calls back
	 * once.
	 */
	public static void fade(int argb, float seconds, ISpiCamera callback) {
		// A new Color on every call, so starting a fade during another one restarts it from clear
		// with the new callback.
		_fade = new Color();
		Color.argb8888ToColor(_fade, argb);
		// Alpha starts at 0 and render() raises it by elapsed / seconds each frame. A 0.5 s fade
		// therefore gains 1/30 per frame and is opaque after 30 frames.
		_fade.a = 0;
		_fadeDuration = seconds;
		_fadeCallback = callback;
	}
	
	public static boolean getPause() {
		return _pause;
	}
	
	/**
	 * Pausing does nothing while pause is disabled. The stage tells "pauseIn" and "pauseOut".
	 */
	public static void setPause(boolean pause) {
		// Unpausing always goes through, even while pause is disabled. Every call that passes this
		// check tells its event, even if the pause state does not change.
		if (pause && _disablePause)
			return;
		_pause = pause;
		_stage.dispatchEvent(new Event(pause ? "pauseIn" : "pauseOut"));
	}
	
	public static void setDisablePause(boolean disablePause) {
		_disablePause = disablePause;
	}
	
	/**
	 * Updated and drawn over the state while paused.
	 */
	public static SpiGroup getPauseGroup() {
		return _pauseGroup;
	}
	
	public static EventDispatcher getStage() {
		return _stage;
	}
	
	public static void setBgColor(int argb) {
		// Only red, green and blue are used, because render() always clears with alpha 1.
		Color.argb8888ToColor(_bgColor, argb);
	}
	
	public static void exit() {
		Gdx.app.exit();
	}
}
