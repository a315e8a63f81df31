/*
 * Plays runs through the host and checks the game's rules against numbers. It covers the tutorial
 * and pipe timing, the gap between pipe halves and how it narrows with score, and flap and gravity
 * per frame. It also covers scoring, the crash board, the stored best score and the medal for each
 * score band.
 */
package floppy.bird;

import static org.junit.Assert.*;

import org.junit.Test;

import android.view.MotionEvent;

import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiGroup;

import floppy.bird.entities.FloorManager;
import floppy.bird.entities.NewScore;
import floppy.bird.entities.Pipe;
import floppy.bird.entities.PipeManager;
import floppy.bird.entities.TrophyFloppy;
import floppy.bird.entities.buttons.StartButton;
import floppy.bird.states.PlayState;
import host.Host;

public class PlayTest extends GameTest {
	@Test
	public void tutorialStaysUntilReleaseThenPipesCome() {
		menu();
		host.tap(host.find(StartButton.class));
		host.seconds(4);
		SpiGroup tutorial = host.find(SpiGroup.class);
		PipeManager pipes = host.find(PipeManager.class);
		host.touch(MotionEvent.ACTION_DOWN, 72, 128);
		// The tutorial survives the press and goes away only on release.
		assertTrue(tutorial.visible);
		host.touch(MotionEvent.ACTION_UP, 72, 128);
		assertFalse(tutorial.visible);
		fly(1.95f);
		// The first pair appears between 1.95 and 2.05 of flying, and the second pair within the
		// following 1.3 to 1.4.
		assertEquals(0, pipes.size());
		fly(0.1f);
		assertEquals(2, pipes.size());
		Pipe top = (Pipe) pipes.members.get(0), bottom = (Pipe) pipes.members.get(1);
		// The gap is the bottom pipe's y minus the top pipe's bottom edge (its y plus height),
		// which is 90 at score 0.
		assertEquals(90, bottom.y - top.y - top.height, 0.01);
		fly(1.3f);
		assertEquals(2, pipes.size());
		fly(0.1f);
		assertEquals(4, pipes.size());
	}
	
	@Test
	public void gapShrinksByTenPerNewScoreDownToFifty() {
		play();
		PipeManager pipes = new PipeManager();
		pipes.start();
		for (int score = 0; score <= 6; score++) {
			SpiG.score = score;
			for (int i = 0; i < 81; i++)
				pipes.update();
			// Expected gaps: 90 at score 0, 80 at 1, 70 at 2, 60 at 3 and 50 at 4. At scores 5 and
			// 6 the max holds the gap at 50.
			assertEquals(Math.max(50, 90 - 10 * score), Registry.separate, 0);
		}
	}
	
	@Test
	public void tapFlapsAndGravityPulls() {
		play();
		host.seconds(0.5f);
		float velocity = Registry.floppy.velocity.y;
		host.frames(1);
		// One frame adds GRAVITY/60 to the vertical speed, so GRAVITY is a per-second pull applied
		// in 60 steps a second.
		assertEquals(velocity + Constants.GRAVITY / 60f, Registry.floppy.velocity.y, 0.01);
		assertTrue(Registry.floppy.angle > 0);
		host.touch(MotionEvent.ACTION_DOWN, 72, 128);
		// A press replaces the speed with -FLAP, and the same frame then adds one frame of
		// gravity. The bird snaps to angle -30 and the wing sound plays once.
		assertEquals(-Constants.FLAP + Constants.GRAVITY / 60f, Registry.floppy.velocity.y, 0.01);
		assertEquals(-30, Registry.floppy.angle, 0);
		assertEquals(1, played(Assets.sfxWing));
		host.seconds(0.8f);
		// After 48 more frames the speed equals FLAP with zero tolerance, so falling has stopped
		// speeding up at that value.
		assertEquals(Constants.FLAP, Registry.floppy.velocity.y, 0);
	}
	
	@Test
	public void passingAPipePairScoresOne() {
		play();
		// 4.5 of flying gets past exactly one pair, and the point sound plays once.
		fly(4.5f);
		assertEquals(1, SpiG.score);
		assertEquals(1, played(Assets.sfxPoint));
	}
	
	@Test
	public void crashShowsTheBoardAndKeepsTheRecord() {
		play();
		SpiG.score = 9;
		host.seconds(3);
		assertEquals(1, played(Assets.sfxHit));
		assertEquals(1, played(Assets.sfxDie));
		assertFalse(host.find(FloorManager.class).active);
		// The bird ends resting on the floor: screen height minus its y and height is
		// FLOOR_HEIGHT, within 3. This means y grows downward.
		assertEquals(Constants.FLOOR_HEIGHT, SpiG.height - Registry.floppy.y - Registry.floppy.height, 3);
		StartButton start = host.find(StartButton.class);
		assertEquals(15.5f, start.x, 0.01);
		float boardTop = host.find(NewScore.class).y - 41, boardBottom = start.y - 20;
		// The board's edges are taken 41 above NewScore and 20 above the start button. Their
		// midpoint sits 20 below the middle of the screen.
		assertEquals(SpiG.height / 2 + 20, (boardTop + boardBottom) / 2, 0.01);
		assertEquals(3, host.find(TrophyFloppy.class).getFrame());
		assertTrue(host.find(NewScore.class).visible);
		// A new Host is a new launch. The best score of 9 is read back from storage, and a later,
		// lower score of 3 leaves the stored highScore at 9.
		host = new Host();
		assertEquals(9, GameTracker.getHighScore());
		GameTracker.setScore(3);
		assertEquals(9, host.activity.getSharedPreferences(Constants.PREF_NAME, 0).getInt("highScore", 0));
	}
	
	@Test
	public void medalTiers() {
		// Each pair is a score and its expected trophy frame, with -1 meaning no trophy. Below 8
		// there is none, 8 to 19 gives frame 3, 20 to 34 frame 2, 35 to 49 frame 1, and 50 frame
		// 0. Each score sits on the edge of a band.
		int[][] tiers = {{7, -1}, {8, 3}, {19, 3}, {20, 2}, {34, 2}, {35, 1}, {49, 1}, {50, 0}};
		menu();
		for (int[] tier : tiers) {
			SpiG.switchState(new PlayState());
			host.frames(1);
			host.tap(72, 128);
			// The score is set after the starting tap, then 1.5 s passes before the trophy is
			// looked for.
			SpiG.score = tier[0];
			host.seconds(1.5f);
			TrophyFloppy trophy = host.find(TrophyFloppy.class);
			assertEquals(tier[1] >= 0, trophy.visible);
			if (trophy.visible)
				assertEquals(tier[1], trophy.getFrame());
		}
	}
}
