/*
 * Shared tuning values: medal score thresholds, bird gravity and flap speed, and pipe timing,
 * speed and gap sizes read by the pipe spawner.
 */
package floppy.bird;

public interface Constants {

    String PREF_NAME = "FLP-pref";
    String MARKET_PACKAGE = "floppy.bird";
    String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";

    int PLATINIUM_MEDAL = 50;
    int GOLD_MEDAL = 35;
    int SILVER_MEDAL = 20;
    int BRONZE_MEDAL = 8;
	
	int GRAVITY = 400;
	int FLAP = 140;
	
	float START_TIME = 2 ;
	float PIPE_SPEED = 60;
	float NEW_PIPE_TIME = 1.35f;
	
	/**
	 * The gap starts at 90, shrinks by 10 on each spawn that follows a score change, and stops at
	 * 50.
	 */
	float INITIAL_SEPARATE = 90;
	float SEPARATE_REDUCTION = 10;
	float MINIMUM_SEPARATE = 50;
	
	int PIPE_HEIGHT = 160;
	int MIN_PIPE_SHOWN = 26;
	
	int FLOOR_HEIGHT = 56;

}
