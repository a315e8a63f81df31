/*
 * Lazily created singleton that keeps the current score and the best score. The best is read from
 * the FLP-pref store on first access and written back whenever setScore exceeds it.
 */
package floppy.bird;

import com.pelvinor.spiller.plugin.store.SpiPreferences;

public class GameTracker {
	
	private static GameTracker _instance = null;
	
	private int _score;
	private int _highScore;
	
	private GameTracker() {		
	}
	
	private static GameTracker getInstance() {
		if (_instance == null) {
			_instance = new GameTracker();
			_instance._score = 0;
			SpiPreferences pref = SpiPreferences.initPreferences(Constants.PREF_NAME);
			_instance._highScore = pref.getInt("highScore", 0);
		}		
		return _instance;
	}
	
	public static int getScore() {
		return getInstance()._score;
	}
	
	public static int getHighScore() {
		return getInstance()._highScore;
	}
	
	public static void setScore(int value) {
		getInstance()._score = value;
		
		// The test is strictly greater, so matching the record writes nothing; with a best of 12,
		// a score of 13 stores 13.
		if (getInstance()._score > getInstance()._highScore) {
			getInstance()._highScore = getInstance()._score;	
			SpiPreferences.initPreferences(Constants.PREF_NAME).setInt("highScore", getInstance()._score);
		}
	}

}
