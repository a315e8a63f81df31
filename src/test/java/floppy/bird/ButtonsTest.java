/*
 * Robolectric tests that drive the game through Host, tapping buttons on the menu, in a run and on
 * the score board. They check the state switch after the fade, the activity finishing, the URLs
 * handed to the platform, and the calls recorded by the game service object. Timings bracket the
 * fade: 0.9 s after a tap the old state is still there, and by 1.1 s the new one is.
 */
package floppy.bird;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;

import org.junit.Test;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.app.StandInGoogleGames;

import floppy.bird.entities.buttons.ExitButton;
import floppy.bird.entities.buttons.HighScoreButton;
import floppy.bird.entities.buttons.RateAppButton;
import floppy.bird.entities.buttons.ShareButton;
import floppy.bird.entities.buttons.StartButton;
import floppy.bird.entities.buttons.TwitterButton;
import floppy.bird.states.MenuState;
import floppy.bird.states.PlayState;

public class ButtonsTest extends GameTest {
	private String opened(Class<? extends SpiButton> button) {
		host.tap(host.find(button));
		// The next activity the app started carries the opened URL as its data string.
		return shadowOf(host.activity).getNextStartedActivity().getDataString();
	}
	
	private void crash() {
		// Starts a run and leaves it untapped for three seconds, ending where the board's buttons
		// can be found.
		play();
		host.seconds(3);
	}
	
	@Test
	public void startFadesThenOpensAFreshRun() {
		menu();
		host.tap(host.find(StartButton.class));
		host.seconds(0.9f);
		assertTrue(SpiG.getState() instanceof MenuState);
		host.seconds(0.2f);
		assertTrue(SpiG.getState() instanceof PlayState);
		assertEquals(1, played(Assets.sfxSwooshing));
	}
	
	@Test
	public void startOnTheBoardPlaysAgain() {
		crash();
		PlayState run = (PlayState) SpiG.getState();
		host.tap(host.find(StartButton.class));
		host.seconds(1.1f);
		assertTrue(SpiG.getState() instanceof PlayState);
		// A new PlayState instance, not the old run resumed.
		assertNotSame(run, SpiG.getState());
	}
	
	@Test
	public void backUnpausesAndOpensTheMenu() {
		play();
		// Two taps at fixed game points: the first reaches the pause control and the second the
		// back button in the pause group. Pause ends at once, and the menu follows after the fade.
		host.tap(12, 243);
		host.tap(72, 244);
		assertFalse(SpiG.getPause());
		host.seconds(1.1f);
		assertTrue(SpiG.getState() instanceof MenuState);
	}
	
	@Test
	public void exitFinishesTheActivity() {
		menu();
		host.tap(host.find(ExitButton.class));
		host.seconds(0.9f);
		// isFinishing() becomes true only once the fade's callback has exited the app.
		assertFalse(host.activity.isFinishing());
		host.seconds(0.2f);
		assertTrue(host.activity.isFinishing());
	}
	
	@Test
	public void rateOpensTheStorePage() {
		menu();
		assertEquals("market://details?id=floppy.bird", opened(RateAppButton.class));
	}
	
	@Test
	public void twitterTweetsTheScore() {
		crash();
		// The tweet text is URL-encoded, with spaces as %20. Before a score it carries the playing
		// message; after a run with score 12 it names that score.
		assertTrue(opened(TwitterButton.class).contains("text=I'm%20playing%20Floppy"));
		SpiG.switchState(new PlayState());
		host.frames(1);
		host.tap(72, 128);
		SpiG.score = 12;
		host.seconds(1.5f);
		assertTrue(opened(TwitterButton.class).contains("text=I%20got%20a%20score%20of%2012%20in%20Floppy"));
	}
	
	@Test
	public void highScoresSignsInThenShowsTheLeaderboard() {
		menu();
		StandInGoogleGames games = (StandInGoogleGames) SpiG.googleGames;
		host.tap(host.find(HighScoreButton.class));
		// The first tap only signs in; the second, made while signed in, shows the leaderboard.
		assertTrue(games.signedIn);
		assertNull(games.shown);
		host.tap(host.find(HighScoreButton.class));
		assertEquals("LEADERBOARD_ID []", games.shown);
	}
	
	@Test
	public void shareSignsInThenSubmitsTheScore() {
		crash();
		StandInGoogleGames games = (StandInGoogleGames) SpiG.googleGames;
		host.tap(host.find(ShareButton.class));
		assertTrue(games.signedIn);
		assertNull(games.leaderboards.get("LEADERBOARD_ID"));
		host.tap(host.find(ShareButton.class));
		// The submitted score is the run's 0, recorded once under the leaderboard id.
		assertEquals(Arrays.asList(0), games.leaderboards.get("LEADERBOARD_ID"));
	}
}
