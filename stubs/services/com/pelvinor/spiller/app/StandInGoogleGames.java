package com.pelvinor.spiller.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.pelvinor.spiller.system.ISpiGoogleGames;

/**
 * Stand-in for the sign-in and leaderboard service, which can't be had here: sign-in succeeds,
 * each leaderboard keeps the scores submitted to it and shows them when asked. It says aloud what
 * it is asked.
 */
public class StandInGoogleGames implements ISpiGoogleGames {
	public boolean signedIn;
	public final HashMap<String, List<Integer>> leaderboards = new HashMap<String, List<Integer>>();
	public String shown;
	
	public boolean getSignedInGPGS() {
		return signedIn;
	}
	
	public void loginGPGS() {
		System.out.println("games: sign in");
		signedIn = true;
	}
	
	public void getLeaderboardGPGS(String id) {
		shown = id + " " + leaderboard(id);
		System.out.println("games: show leaderboard " + shown);
	}
	
	public void submitScoreGPGS(String id, int score) {
		System.out.println("games: submit " + score + " to " + id);
		leaderboard(id).add(score);
	}
	
	private List<Integer> leaderboard(String id) {
		return leaderboards.computeIfAbsent(id, key -> new ArrayList<Integer>());
	}
}
