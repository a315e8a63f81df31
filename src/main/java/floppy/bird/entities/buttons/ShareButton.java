/*
 * Defines a fixed-position button that submits the global SpiG.score to the leaderboard when the
 * player is signed in to the games service; otherwise the tap only starts sign-in and submits
 * nothing.
 */
package floppy.bird.entities.buttons;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.event.ISpiButton;

import floppy.bird.Assets;

public class ShareButton extends SpiButton {
	public ShareButton(float X, float Y) {
		super(X, Y);
		
		scrollFactor.x = scrollFactor.y = 0;
		
		loadGraphic(Assets.share);
		
		onUp = new ISpiButton() {
			@Override
			public void callback() {
				if (SpiG.googleGames.getSignedInGPGS()) {
					SpiG.googleGames.submitScoreGPGS("LEADERBOARD_ID", SpiG.score);
				} else {
					SpiG.googleGames.loginGPGS();
				}
			}
		};
	}
	
	public ShareButton() {
		this(0, 0);
	}
}
