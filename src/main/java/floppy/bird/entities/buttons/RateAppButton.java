/*
 * Defines a fixed-position button that opens the app's store review page, choosing the URL by
 * platform; the Android link is built from Constants.MARKET_PACKAGE.
 */
package floppy.bird.entities.buttons;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiU;
import com.pelvinor.spiller.event.ISpiButton;

import floppy.bird.Constants;

import floppy.bird.Assets;

public class RateAppButton extends SpiButton {
	public RateAppButton(float X, float Y) {
		super(X, Y);
		
		scrollFactor.x = scrollFactor.y = 0;
		
		loadGraphic(Assets.rate);
		onUp = new ISpiButton() {
			@Override
			public void callback() {
				// Only Android and iOS are handled, so on any other platform the tap has no
				// effect.
				if(Gdx.app.getType() == Application.ApplicationType.Android)
					SpiU.openURL("market://details?id=" + Constants.MARKET_PACKAGE, true);
				else if(Gdx.app.getType() == Application.ApplicationType.iOS)
					SpiU.openURL("itms-apps://ax.itunes.apple.com/WebObjects/MZStore.woa/wa/viewContentsUserReviews?id=APP_STORE_ID", true);
			}
		};
	}
	
	/**
	 * Places the button at the origin, so the caller sets x and y afterwards, as MenuState does.
	 */
	public RateAppButton() {
		this(0, 0);
	}
}
