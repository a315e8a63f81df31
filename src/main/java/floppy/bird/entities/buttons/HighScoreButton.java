/*
 * Defines a fixed-position leaderboard button: on release it shows the leaderboard if the player
 * is signed in to the games service, and otherwise only starts sign-in.
 */
package floppy.bird.entities.buttons;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.event.ISpiButton;

import floppy.bird.Assets;

public class HighScoreButton extends SpiButton {
	public HighScoreButton() {
		super();
		
		scrollFactor.x = scrollFactor.y = 0;
		
		loadGraphic(Assets.highscores);
		changeFrame = false;
			
		onUp = new ISpiButton() {
			@Override
			public void callback() {
				if (SpiG.googleGames.getSignedInGPGS()) {
					SpiG.googleGames.getLeaderboardGPGS("LEADERBOARD_ID");
				} else {
					SpiG.googleGames.loginGPGS();
				}
			}
		};
	}
}
