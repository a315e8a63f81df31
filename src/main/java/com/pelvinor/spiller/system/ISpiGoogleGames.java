/*
 * getSignedInGPGS() lets callers choose between signing in and using a leaderboard or submitting a
 * score by id.
 */
package com.pelvinor.spiller.system;

/**
 * Sign-in and leaderboards of the platform's game service.
 */
public interface ISpiGoogleGames {
	boolean getSignedInGPGS();
	
	void loginGPGS();
	
	void getLeaderboardGPGS(String id);
	
	void submitScoreGPGS(String id, int score);
}
