/*
 * Exercises the mute button in the menu and in the pause group, the on-screen pause toggle during
 * a run, and pausing when the activity goes to the background. The mute choice is checked again
 * after re-entering the menu, so it has to persist in GamePreferences and not live only on the
 * button.
 */
package floppy.bird;

import static org.junit.Assert.*;

import org.junit.Test;

import com.pelvinor.spiller.SpiButton;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiText;

import floppy.bird.entities.buttons.BackButton;
import host.Host;

public class PauseMuteTest extends GameTest {
	@Test
	public void muteFlipsStopsTheMusicAndIsSaved() {
		menu();
		SpiButton mute = host.find(SpiButton.class);
		// Frame 1 is the sound-on look and frame 0 the muted one, as the taps below confirm.
		assertEquals(1, mute.getFrame());
		host.tap(mute);
		assertEquals(0, mute.getFrame());
		assertFalse(music().isPlaying());
		menu();
		mute = host.find(SpiButton.class);
		assertTrue(GamePreferences.mute);
		assertEquals(0, mute.getFrame());
		assertFalse(music().isPlaying());
		host.tap(mute);
		assertEquals(1, mute.getFrame());
		assertTrue(music().isPlaying());
	}
	
	@Test
	public void pauseButtonFreezesTheRunAndMutes() {
		play();
		// Tapping at (12, 243) in game coordinates toggles the pause, and a second tap there
		// resumes the run.
		host.tap(12, 243);
		assertTrue(SpiG.getPause());
		assertTrue(host.find(SpiText.class).visible);
		assertTrue(host.find(BackButton.class).visible);
		float y = Registry.floppy.y;
		host.seconds(0.5f);
		// While paused, the bird's y must not move at all over 30 frames; after resuming, one
		// frame is enough to move it.
		assertEquals(y, Registry.floppy.y, 0);
		SpiButton mute = (SpiButton) SpiG.getPauseGroup().members.get(2);
		host.tap(mute);
		assertTrue(GamePreferences.mute);
		assertEquals(0, mute.getFrame());
		host.tap(12, 243);
		assertFalse(SpiG.getPause());
		assertFalse(host.find(SpiText.class).visible);
		host.frames(1);
		assertNotEquals(y, Registry.floppy.y, 0);
	}
	
	@Test
	public void backgroundPausesARunButNotThePreloader() throws InterruptedException {
		host = new Host();
		host.frames(1);
		// This first backgrounding happens while the preloader is the state, so it must leave the
		// game unpaused.
		host.background();
		assertFalse(SpiG.getPause());
		play();
		host.background();
		assertTrue(SpiG.getPause());
		assertTrue(host.find(SpiText.class).visible);
	}
}
