/*
 * Drives a fresh launch through the host frame by frame. The first frame shows the preloader with
 * its brand sprite centred and the default preferences: half volume for music and sound, not
 * muted. The preloader then holds until the asset manager reports everything loaded and a short
 * wait has passed. After that the menu state takes over with its buttons, the floor, an ad and
 * music.
 */
package floppy.bird;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.pelvinor.spiller.SpiBasic;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiSprite;
import com.pelvinor.spiller.app.StandInAdManager;
import com.pelvinor.spiller.system.SpiAssetManager;

import floppy.bird.entities.FloorManager;
import floppy.bird.entities.buttons.ExitButton;
import floppy.bird.entities.buttons.HighScoreButton;
import floppy.bird.entities.buttons.RateAppButton;
import floppy.bird.entities.buttons.StartButton;
import floppy.bird.states.MenuState;
import floppy.bird.states.Preloader;
import host.Host;

public class LaunchTest extends GameTest {
	@Test
	public void launchShowsTheBrandThenTheMenu() {
		host = new Host();
		host.frames(1);
		assertTrue(SpiG.getState() instanceof Preloader);
		SpiSprite brand = (SpiSprite) SpiG.getState().members.get(0);
		// The brand's centre, its x plus half its width, must fall exactly on the middle of the
		// screen.
		assertEquals(SpiG.width / 2, brand.x + brand.width / 2, 0);
		assertEquals(0.5f, GamePreferences.musicVolume, 0);
		assertEquals(0.5f, GamePreferences.soundVolume, 0);
		assertFalse(GamePreferences.mute);
		// update() is polled once per frame and returns true only when loading is done, so the
		// loop ends as soon as every asset is in.
		while (!SpiAssetManager.getInstance().update())
			host.frames(1);
		host.frames(3);
		assertTrue(SpiG.getState() instanceof Preloader);
		// Three frames after loading the state is still the preloader, and 0.1 s, which is 6
		// frames at 60 a second, is enough to reach the menu.
		host.seconds(0.1f);
		assertTrue(SpiG.getState() instanceof MenuState);
	}
	
	@Test
	public void menuShowsItsButtonsAnAdAndPlaysTheMusic() {
		menu();
		for (Class<? extends SpiBasic> type : Arrays.<Class<? extends SpiBasic>>asList(StartButton.class, HighScoreButton.class,
			RateAppButton.class, ExitButton.class, FloorManager.class))
			assertNotNull(host.find(type));
		assertEquals(65536, (int) ((StandInAdManager) SpiG.adManager).shown);
		assertTrue(music().isPlaying());
	}
}
