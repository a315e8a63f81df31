package host;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiState;

import floppy.bird.Constants;
import floppy.bird.GamePreferences;

/**
 * The start command: launches the game, taps -Dtaps="x,y@seconds ..." (game coordinates at a game
 * time) for -Dseconds, and prints each state switch, each change of SpiG.score, pause and mute,
 * what the stand-ins are asked, each URL opened, and at the end the stored best.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	@Test
	public void play() {
		Host host = new Host();
		String[] taps = System.getProperty("taps", "").trim().split("\\s+");
		int frames = Math.round(Float.parseFloat(System.getProperty("seconds", "3")) * 60);
		SpiState state = null;
		int score = -1, next = 0;
		boolean pause = false, mute = false;
		while (host.frame < frames) {
			String[] tap = taps[next % taps.length].split("[,@]");
			if (next < taps.length && tap.length == 3 && Float.parseFloat(tap[2]) * 60 <= host.frame) {
				host.tap(Float.parseFloat(tap[0]), Float.parseFloat(tap[1]));
				next++;
			} else
				host.frames(1);
			String time = String.format("%6.2f s: ", host.frame / 60f);
			if (SpiG.getState() != state)
				System.out.println(time + "state " + (state = SpiG.getState()).getClass().getSimpleName());
			if (SpiG.score != score)
				System.out.println(time + "score " + (score = SpiG.score));
			if (SpiG.getPause() != pause)
				System.out.println(time + "pause " + (pause = SpiG.getPause()));
			if (GamePreferences.mute != mute)
				System.out.println(time + "mute " + (mute = GamePreferences.mute));
			Intent intent = shadowOf(host.activity).getNextStartedActivity();
			if (intent != null)
				System.out.println(time + "open " + intent.getData());
		}
		if (host.activity.isFinishing())
			System.out.println("the activity finished");
		System.out.println("stored best " + host.activity.getSharedPreferences(Constants.PREF_NAME, 0).getInt("highScore", 0));
	}
}
