/*
 * Defines a fixed-position button that opens a prefilled tweet link built from the score given at
 * construction, which is kept in a final field for the release callback.
 */
package floppy.bird.entities.buttons;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiU;
import com.pelvinor.spiller.event.ISpiButton;

import floppy.bird.Assets;

public class TwitterButton extends SpiButton {
	private final float _score;
	
	public TwitterButton(float X, float Y, float score) {
		super(X, Y);
		
		_score = score;
		
		scrollFactor.x = scrollFactor.y = 0;
		
		loadGraphic(Assets.twitter);
		onUp = new ISpiButton() {
				@Override
				public void callback() {
					SpiG.play(Assets.sfxSwooshing);
					SpiU.openURL( 
							new StringBuilder(
									"https://twitter.com/intent/tweet?source=webclient&text=")
									.append(_score == 0 ? 
											"I'm%20playing" : 
											"I%20got%20a%20score%20of%20" + 
											(int)_score + "%20in")
									.append("%20Floppy%20Bird%20!&url=http%3A%2F%2Fgame.example%2F")
									.toString()
							);
				}
		};
	}
	
	public TwitterButton(float score) {
		this(0, 0, score);
	}
	
	public TwitterButton() {
		this(0, 0, 0);
	}
}
