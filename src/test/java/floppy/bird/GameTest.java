/*
 * Base for the game tests, with helpers that launch to the menu, start a run, keep the bird flying
 * by tapping, count played sounds and fetch the music asset. menu() creates host, so every test
 * must call it, directly or through play(), before using host.
 */
package floppy.bird;

import java.util.Collections;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.audio.Music;
import com.pelvinor.spiller.SpiBasic;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.system.SpiAssetManager;

import floppy.bird.entities.Pipe;
import floppy.bird.entities.PipeManager;
import floppy.bird.entities.buttons.StartButton;
import floppy.bird.states.MenuState;
import floppy.bird.states.PlayState;
import host.Host;
import host.ShadowDefaultAndroidAudio;

@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected Host host;
	
	/**
	 * A launch, up to the menu; loading takes its own time on each machine.
	 */
	protected void menu() {
		host = new Host();
		host.frames(1);
		// Gives up after 600 frames, ten seconds of game time, so a load that never ends fails at
		// the asserts instead of hanging.
		for (int i = 0; i < 600 && !(SpiG.getState() instanceof MenuState); i++)
			host.frames(1);
	}
	
	/**
	 * From the menu's Start to a run past the tutorial.
	 */
	protected PlayState play() {
		menu();
		host.tap(host.find(StartButton.class));
		// 1.1 s covers the fade into PlayState; the tap that follows starts the run.
		host.seconds(1.1f);
		host.tap(72, 128);
		return (PlayState) SpiG.getState();
	}
	
	/**
	 * Taps while the bird is below the middle of the next gap.
	 */
	protected void fly(float seconds) {
		// Seconds become frames at 60 per second. Taps also advance frames, so the loop compares
		// host.frame rather than counting passes.
		for (int end = host.frame + Math.round(seconds * 60); host.frame < end;) {
			// 110 is the target when no pipe lies ahead.
			float target = 110;
			for (SpiBasic basic : host.find(PipeManager.class).members) {
				Pipe pipe = (Pipe) basic;
				// The first frame-1 pipe whose right edge is still past the bird sets the target.
				// With pipe.y 200 and separate 80, the target is 160.
				if (pipe.getFrame() == 1 && pipe.x + pipe.width > Registry.floppy.x) {
					target = pipe.y - Registry.separate / 2;
					break;
				}
			}
			// y grows downward, so a larger centre y means the bird is below the target and needs
			// a tap.
			if (Registry.floppy.y + Registry.floppy.height / 2 > target)
				host.tap(72, 128);
			else
				host.frames(1);
		}
	}
	
	protected int played(String sound) {
		// Counts entries in the shadow audio's record of played sounds.
		return Collections.frequency(ShadowDefaultAndroidAudio.played, sound);
	}
	
	protected Music music() {
		return SpiAssetManager.getInstance().get(Assets.bgm, Music.class);
	}
}
