/*
 * Builds the main menu screen: create lays out the title, a flapping bird, branding, a random
 * background and the buttons, mostly anchored to the screen bottom and floor height, then shows an
 * ad and starts the background music. The mute toggle flips GamePreferences.mute, saves it, keeps
 * the icon frame in step with the flag, and restarts the music when unmuting.
 */
package floppy.bird.states;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiSprite;
import com.pelvinor.spiller.SpiState;
import com.pelvinor.spiller.event.ISpiButton;
import com.pelvinor.spiller.plugin.SpiMath;

import floppy.bird.Assets;
import floppy.bird.Constants;
import floppy.bird.GamePreferences;
import floppy.bird.entities.FloorManager;
import floppy.bird.entities.buttons.ExitButton;
import floppy.bird.entities.buttons.HighScoreButton;
import floppy.bird.entities.buttons.RateAppButton;
import floppy.bird.entities.buttons.StartButton;
import floppy.bird.entities.buttons.TwitterButton;

public class MenuState extends SpiState {
	private StartButton _startButton;
	private HighScoreButton _highScoresButton;
	private ExitButton _exitButton;
	private RateAppButton _rateAppButton;
	private TwitterButton _twitterButton;
	/**
	 * Kept as a field because the mute callback changes its frame after create returns.
	 */
	private SpiButton _muteButton;
	
	@Override
	public void create() {
		SpiSprite title = new SpiSprite(0, 0, Assets.title);
		title.x = SpiG.width / 2 - title.width / 2;
		title.y = 72;
		title.scrollFactor.set(0, 0);
		
		_startButton = new StartButton();
		_startButton.x = 13;
		_startButton.y = SpiG.height - Constants.FLOOR_HEIGHT - _startButton.height;
		
		_highScoresButton = new HighScoreButton();
		// High scores sits 13 pixels right of Start, matching Start's 13-pixel left margin.
		_highScoresButton.x = _startButton.x + _startButton.width + 13;
		_highScoresButton.y = SpiG.height - Constants.FLOOR_HEIGHT - _highScoresButton.height;
		
		_muteButton = new SpiButton();
		_muteButton.scrollFactor.x = _muteButton.scrollFactor.y = 0;
		// _muteButtonOnUp is an instance field initializer, so it already exists by the time
		// create assigns it here.
		_muteButton.onUp = _muteButtonOnUp;
		
		_muteButton.changeFrame = false;		
		// The sheet is loaded before positioning because y below is derived from the button's
		// height.
		_muteButton.loadGraphic(Assets.mute, true, false, 15, 16);
		_muteButton.x = 4;
		_muteButton.y = SpiG.height - _muteButton.height - 5;
		
		// Frame 0 shows muted, frame 1 shows sound on
		if(GamePreferences.mute)
			_muteButton.setFrame(0);
		else
			_muteButton.setFrame(1);
		
		_rateAppButton = new RateAppButton();
		_rateAppButton.x = SpiG.width / 2 - _rateAppButton.width / 2;
		// Rate sits 18 pixels above Start, so Start must already be positioned.
		_rateAppButton.y = _startButton.y - 18 - _rateAppButton.height;
		
		_twitterButton = new TwitterButton(SpiG.score);
		_twitterButton.scale(0.5f, 0.5f);
		_twitterButton.x = 5;
		_twitterButton.y = 85;
		
		_exitButton = new ExitButton();
		_exitButton.x = _rateAppButton.x - 4;
		_exitButton.y = _startButton.y + _startButton.height + 28;
		
		SpiSprite floppy = new SpiSprite();
		String graphic;
		
		// Picks one of three bird sprites; any result other than 2 or 3 falls back to the first.
		switch(SpiMath.rand(1f, 3f)) {
			case 2: graphic = Assets.floppy2;	break;
			case 3: graphic = Assets.floppy3;	break;
			default: graphic = Assets.floppy1;
		}
		
		floppy.loadGraphic(graphic, true, false, 16, 16);
		// Cycling 0, 1, 2, 1 on a loop passes back through the middle frame between flaps.
		floppy.addAnimation("FLY", new int[]{0, 1, 2, 1}, 8, true);
		floppy.play("FLY");
		floppy.x = SpiG.width / 2 - floppy.width / 2;
		floppy.y = 105;
		floppy.scrollFactor.set(0, 0);
		
		SpiSprite brand = new SpiSprite(0, 0, Assets.brand);
		brand.x = SpiG.width / 2 - brand.width / 2;
		brand.y = SpiG.height - 35 - brand.height;
		brand.scrollFactor.set(0, 0);
		
		SpiSprite background = new SpiSprite();
		
		// Results of 50 or above choose bg1, lower ones bg2.
		if(SpiMath.rand(1f, 100f) >= 50) {
			background.loadGraphic(Assets.bg1);
		} else {
			background.loadGraphic(Assets.bg2);
		}
		
		background.scrollFactor.set(0, 0);
		
		SpiG.adManager.requestAd(65536);
		SpiG.adManager.showAd();
		
		add(background);
		add(new FloorManager());
		add(title);
		add(_startButton);
		add(_highScoresButton);
		add(floppy);
		add(brand);
		add(_muteButton);
		add(_rateAppButton);
		add(_exitButton);
		
		SpiG.playMusic(Assets.bgm);
	}
	
	/**
	 * Flips the flag and the icon frame together so the icon keeps matching the state set up in
	 * create.
	 */
	private ISpiButton _muteButtonOnUp = new ISpiButton() {
		@Override
		public void callback(){
			if(GamePreferences.mute) {
				GamePreferences.mute = false;
				_muteButton.setFrame(1);
			} else {
				GamePreferences.mute = true;
				_muteButton.setFrame(0);
			}
			
			// The new value is saved on every tap, before any music call.
			GamePreferences.savePreferences();
			
			// Unmuting restarts the menu music; the muted branch makes no music call here.
			if(!GamePreferences.mute)
				SpiG.playMusic(Assets.bgm);
		}
	};
}
