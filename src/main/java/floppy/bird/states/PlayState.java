/*
 * Runs one round of the game. create builds the scene and a hidden game-over screen, then update
 * moves through three phases guarded by _inTutorial and _gameOver. The first mouse release ends
 * the tutorial and starts the bird and pipes. During play each press flaps, and touching the floor
 * or pipes calls prepareGameOver, which fills in the score board and sets _gameOver. In the
 * game-over phase update fades in the title, then slides the board and buttons on screen, while
 * stage listeners registered in create and removed in destroy drive the pause overlay.
 */
package floppy.bird.states;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiGroup;
import com.pelvinor.spiller.SpiObject;
import com.pelvinor.spiller.SpiPoint;
import com.pelvinor.spiller.SpiSprite;
import com.pelvinor.spiller.SpiState;
import com.pelvinor.spiller.SpiText;
import com.pelvinor.spiller.event.ISpiButton;
import com.pelvinor.spiller.event.ISpiCollision;
import com.pelvinor.spiller.plugin.SpiBitmapFont;
import com.pelvinor.spiller.plugin.SpiMath;
import com.pelvinor.spiller.plugin.flash.event.Event;
import com.pelvinor.spiller.plugin.flash.event.Listener;
import com.pelvinor.spiller.plugin.tweens.misc.VarTween;
import com.pelvinor.spiller.plugin.tweens.util.Ease;

import floppy.bird.Assets;
import floppy.bird.Constants;
import floppy.bird.GamePreferences;
import floppy.bird.GameTracker;
import floppy.bird.entities.FloorManager;
import floppy.bird.entities.Floppy;
import floppy.bird.entities.NewScore;
import floppy.bird.entities.PipeManager;
import floppy.bird.entities.ScoreText;
import floppy.bird.entities.TrophyFloppy;
import floppy.bird.entities.buttons.BackButton;
import floppy.bird.entities.buttons.HighScoreButton;
import floppy.bird.entities.buttons.PauseButton;
import floppy.bird.entities.buttons.ShareButton;
import floppy.bird.entities.buttons.StartButton;
import floppy.bird.entities.buttons.TwitterButton;

public class PlayState extends SpiState {
	private SpiSprite _background;
	private FloorManager _floor;
	private Floppy _floppy;
	private PipeManager _pipeManager;
	private BackButton _backButton;
	private SpiText _paused;
	private SpiGroup _collisions;
	private PauseButton _pauseButton;	
	private StartButton _startButton;	
	private SpiBitmapFont _score;
	private HighScoreButton _highScoreButton;
	private SpiSprite _gameOverImage;
	private int _lastScore;
	private boolean _inTutorial;
	private SpiGroup _tutorialLayer;
	private SpiSprite _gameOverBoard;
	private ScoreText _scoreText;
	private ScoreText _highScoreText;
	private boolean _gameOver;
	private TwitterButton _twitterButton;
	private TrophyFloppy _trophy;
	private SpiSprite _newScore;
	private SpiButton _muteButton;
	
	/**
	 * Called by SpiG.collide when the bird touches the floor or pipe group; update stops calling
	 * collide once prepareGameOver sets _gameOver.
	 */
	private ISpiCollision _collisionCallback = new ISpiCollision() {
		public void callback(SpiObject object1, SpiObject object2) {
			prepareGameOver();
			
			_floppy.velocity.x = 0;
			
			SpiG.play(Assets.sfxHit);
		}
	};
	
	/**
	 * Flips and saves the mute flag at once, using frame 0 for muted and 1 for sound on, the same
	 * mapping create uses for the starting frame.
	 */
	private ISpiButton _muteButtonOnUp = new ISpiButton() {
		public void callback () {
			if (GamePreferences.mute) {
				GamePreferences.mute = false;
				_muteButton.setFrame(1);
			} else {
				GamePreferences.mute = true;
				_muteButton.setFrame(0);
			}
			GamePreferences.savePreferences();
		}
	};
	
	public void create() {
		// Pause is allowed during play; the Preloader turns it off.
		SpiG.setDisablePause(false);
		
		// Resets the global score that update compares against _lastScore.
		SpiG.score = 0;
		
		_backButton = new BackButton();
		_backButton.x = (SpiG.width / 2) - (_backButton.width / 2);
		_backButton.y = SpiG.height - _backButton.height - 5;
		_backButton.visible = false;
		
		_paused = new SpiText(0, 0,
		SpiG.width, "PAUSED");
		
		_paused.setFormat(null, 16, 0xFFF6F6F6, "center", 0xFF533846,1);
		_paused.x = 0;
		_paused.y = (SpiG.height / 2) - (_paused.height / 2);
		_paused.visible = false;
		
		_pauseButton = new PauseButton();
		_pauseButton.changeFrame = false;
		
		_pauseButton.x = 5;
		_pauseButton.y = SpiG.height - _pauseButton.height - 5;
		_pauseButton.onUp = new ISpiButton() {
			public void callback () {
				// Toggles the global pause flag.
				SpiG.setPause(!SpiG.getPause()); 
			}
		};
		
		_muteButton = new SpiButton();
		_muteButton.onUp = _muteButtonOnUp;
		_muteButton.changeFrame = false;		
		_muteButton.visible = false;
		_muteButton.loadGraphic(Assets.mute, 
			false, false, 15, 16);		
		
		_muteButton.x = SpiG.width - _muteButton.width - 5;
		_muteButton.y = SpiG.height - _muteButton.height - 5;
		
		if (GamePreferences.mute) {
			_muteButton.setFrame(0);
		} else {
			_muteButton.setFrame(1);
		}
		
		// The mute button is only in the pause group, while the pause button, back button and
		// label are also added to this state at the end of create.
		SpiG.getPauseGroup().add(_pauseButton);
		SpiG.getPauseGroup().add(_backButton);
		SpiG.getPauseGroup().add(_muteButton);
		SpiG.getPauseGroup().add(_paused);
		
		// Removed again in destroy, so the stage does not keep calling these listeners after the
		// state is gone.
		SpiG.getStage().addEventListener("pauseIn", _pauseIn);
		SpiG.getStage().addEventListener("pauseOut", _pauseOut);
		
		_floor = new FloorManager();
		
		_background = new SpiSprite();
		
		// Picks one of two backgrounds at random for each round.
		if (SpiMath.rand(1f, 100f) >= 50)
			_background.loadGraphic(Assets.bg1);
		else
			_background.loadGraphic(Assets.bg2);
		
		// A zero scroll factor on both axes keeps the background fixed relative to the camera.
		_background.scrollFactor.set(0, 0);
		
		_pipeManager = new PipeManager();
		
		// Everything the bird can crash into; update passes this group to SpiG.collide on each
		// frame of play.
		_collisions = new SpiGroup();
		_collisions.add(_floor);
		_collisions.add(_pipeManager);
		_floppy = new Floppy(0, 0);
		_floppy.x = 36;
		_floppy.y = 120;
		_floppy.scrollFactor.set(0, 0);
		
		_score = new SpiBitmapFont(Assets.bigFont, 
			12, 18, "1234567890", 5);
		
		_score.x = 66;
		_score.y = 36;
		_score.setText("0");
		
		// Starts equal to the reset score, so the label is not rewritten until the first point.
		_lastScore = 0;
		_inTutorial = true;
		_tutorialLayer = new SpiGroup();
		SpiSprite tutImg = new SpiSprite(62, 110, Assets.tutorial);
		SpiSprite ready = new SpiSprite(26, 71, Assets.ready);
		_tutorialLayer.add(tutImg);
		_tutorialLayer.add(ready);
		
		_gameOverBoard = new SpiSprite(0, 0, Assets.scoreBoard);
		_gameOverBoard.visible = false;
		// Starts one full board width left of the screen, so the game-over tween slides it in to
		// the centre.
		_gameOverBoard.x = 0 - _gameOverBoard.width;
		_gameOverBoard.y = SpiG.height / 2 - _gameOverBoard.height / 2 + 20;
		
		_gameOverImage = new SpiSprite(24, 60, Assets.gameOver);
		_gameOverImage.visible = false;
		// Starts fully transparent and gains 2 alpha per second in update, so the fade takes about
		// half a second.
		_gameOverImage.setAlpha(0);
		_scoreText = new ScoreText(_gameOverBoard, new SpiPoint(75, 16));
		_scoreText.setText("0", false, 1, 0, 2, true);
		_highScoreText = new ScoreText(_gameOverBoard, new SpiPoint(75, 40));
		_highScoreText.setText("" + GameTracker.getHighScore(), false, 1, 0, 2, true);
		
		_startButton = new StartButton();
		// Both buttons wait off the right edge, with the high score button one button width plus
		// 20 further out, until the game-over tweens bring them in.
		_startButton.x = SpiG.width;
		_startButton.y = _gameOverBoard.y + _gameOverBoard.height + 20;
		_startButton.visible = false;
		
		_highScoreButton = new HighScoreButton();
		_highScoreButton.x = SpiG.width + _startButton.width + 20;
		_highScoreButton.y = _gameOverBoard.y + _gameOverBoard.height + 20;
		_highScoreButton.visible = false;
		
		_newScore = new NewScore(_gameOverBoard, new SpiPoint(53, 41));
		_newScore.visible = false;
		
		_trophy = new TrophyFloppy(_gameOverBoard, new SpiPoint(9, 20));
		_trophy.visible = false;
		
		add(_background);
		add(_floppy);
		add(_tutorialLayer);
		add(_pipeManager);
		add(_score);
		add(_floor);
		add(_gameOverBoard);
		add(_gameOverImage);
		add(_scoreText);
		add(_highScoreText);		
		add(_startButton);		
		add(_highScoreButton);
		add(_newScore);
		add(_trophy);
		add(_pauseButton);
		add(_backButton);
		add(_paused);
	}
	
	public void destroy() {
		SpiG.getStage().removeEventListener("pauseIn", _pauseIn);
		SpiG.getStage().removeEventListener("pauseOut", _pauseOut);
		super.destroy();
	}
	
	public void update() {
		// A press or release on the pause button only updates that button and skips super.update,
		// so the click neither flaps, ends the tutorial nor advances the world that frame.
		if (_pauseButton.overlapsPoint(SpiG.mouse.getWorldPosition()) &&
			(SpiG.mouse.justPressed() || SpiG.mouse.justReleased()))
			_pauseButton.update();
		else {
			// The tutorial ends on a release, not a press.
			if (_inTutorial && SpiG.mouse.justReleased()) {
				_inTutorial = false;
				_tutorialLayer.visible = false;
				_floppy.start();
				_pipeManager.start();
			} else {
				if (_inTutorial || _gameOver) {
					if (_gameOver) {
						if (_gameOverImage.getAlpha() < 1)
							_gameOverImage.setAlpha(_gameOverImage.getAlpha() + SpiG.elapsed * 2);
						else if (_gameOverImage.getAlpha() == 1 && !_gameOverBoard.visible) {
							_gameOverBoard.visible = true;
							_scoreText.visible = true;
							_highScoreText.visible = true;
							_startButton.visible = true;
							_highScoreButton.visible = true;
							
							// The board ends centred, the start button at the board's left edge,
							// and the high score button with its right edge on the board's right
							// edge; with width 160, board 120 and button 50, they end at x 20, 20
							// and 90.
							VarTween boardTween = new VarTween();
							boardTween.tween(_gameOverBoard, "x", 
								SpiG.width / 2 - _gameOverBoard.width / 2, 
								0.5f, Ease.cubeIn);
							_gameOverBoard.addTween(boardTween, true);
							
							VarTween startButtonTween = new VarTween();
							startButtonTween.tween(_startButton, "x", 
								SpiG.width / 2 - _gameOverBoard.width / 2, 
								0.5f, Ease.cubeIn);
							_startButton.addTween(startButtonTween, true);
							
							VarTween highScoreButtonTween = new VarTween();
							highScoreButtonTween.tween(_highScoreButton, "x", 
								SpiG.width / 2 - _gameOverBoard.width / 2 + 
									_gameOverBoard.width - _highScoreButton.width, 
								0.5f, Ease.cubeIn);
							_highScoreButton.addTween(highScoreButtonTween, true);
							
							SpiG.play(Assets.sfxSwooshing);
						}
					}
				} else {
					// The label is rewritten only when the global score changed since the last
					// frame.
					if (_lastScore != SpiG.score) {
						_lastScore = SpiG.score;
						_score.setText("" + _lastScore);
					}
					
					SpiG.collide(_collisions, _floppy, _collisionCallback);
					
					// A flap happens on press, unlike the tutorial exit, which waits for a
					// release.
					if (SpiG.mouse.justPressed()) {
						SpiG.play(Assets.sfxWing);
						
						_floppy.applyImpulse();
					}
				}
			}
			super.update();
		}
	}
	
	/**
	 * Called once per round from the collision callback; it records the score, fills in the board
	 * and stops the world, while update animates the board in later.
	 */
	private void prepareGameOver(){
		_score.visible = false;

		_pauseButton.visible = false;
		
		GameTracker.setScore(SpiG.score);
		// The share buttons are made per round and placed directly at their final x below the
		// start and high score buttons rather than tweened.
		_twitterButton = new TwitterButton(SpiG.score);
		_twitterButton.x = (SpiG.width / 2) - (_gameOverBoard.width / 2);
		_twitterButton.y = _startButton.y + _startButton.height + 20;
		add(_twitterButton);
		
		ShareButton shareButton = new ShareButton();
		shareButton.x = SpiG.width / 2 - _gameOverBoard.width / 2 + 
			_gameOverBoard.width - _highScoreButton.width;
		shareButton.y = _highScoreButton.y + _highScoreButton.height + 20;
		add(shareButton);
		
		// The comparison uses >=, so a score equal to the stored best also shows the badge.
		if (SpiG.score >= GameTracker.getHighScore()) {
			_newScore.visible = true;
		}
		
		_scoreText.setText("" + SpiG.score, false, 1, 0, 2, true);
		_highScoreText.setText("" + GameTracker.getHighScore(), false, 1, 0, 2, true);
		
		_gameOver = true;
		
		// The pipes and floor stop updating, which freezes the scene behind the board.
		_pipeManager.active = false;
		_floor.active = false;
		_gameOverImage.visible = true;
		
		// Each medal band runs from its constant up to the next one; frames go 3, 2, 1, 0 from
		// bronze to platinum, and a score below bronze shows no trophy.
		if (SpiG.score >= Constants.BRONZE_MEDAL && SpiG.score < Constants.SILVER_MEDAL) {
			_trophy.visible = true;
			_trophy.setFrame(3);
		} else if (SpiG.score >= Constants.SILVER_MEDAL && SpiG.score < Constants.GOLD_MEDAL) {
			_trophy.visible = true;
			_trophy.setFrame(2);
		} else if (SpiG.score >= Constants.GOLD_MEDAL && SpiG.score < Constants.PLATINIUM_MEDAL) {
			_trophy.visible = true;
			_trophy.setFrame(1);
		} else if (SpiG.score >= Constants.PLATINIUM_MEDAL) {
			_trophy.visible = true;
			_trophy.setFrame(0);
		}
		SpiG.play(Assets.sfxSwooshing);
	}
	
	//Event Listeners
	
	Listener _pauseIn = new Listener() {
		// Shows the pause overlay: back button, label and mute button, with the pause button on
		// its "on" animation.
		public void onEvent (Event e) {
			_pauseButton.play("on");
			_backButton.visible = true;
			_paused.visible = true;
			_muteButton.visible = true;
		}	
	};
	
	/**
	 * Hides the same overlay controls that _pauseIn shows.
	 */
	Listener _pauseOut = new Listener() {
		public void onEvent (Event e) {
			_pauseButton.play("off");
			_backButton.visible = false;
			_paused.visible = false;
			_muteButton.visible = false;
		}
	};
}
