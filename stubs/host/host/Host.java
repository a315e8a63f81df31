package host;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.pelvinor.spiller.SpiBasic;
import com.pelvinor.spiller.SpiG;
import com.pelvinor.spiller.SpiObject;
import com.pelvinor.spiller.system.SpiAssetManager;

import floppy.bird.FloppyBirdAndroid;
import floppy.bird.GameTracker;

/**
 * The host of FloppyBirdAndroid under Robolectric, which has no GL thread: it launches the
 * activity as a new process would, draws the frames on the GPU stand-in and sends touches, in game
 * coordinates, to the game's view.
 */
public class Host {
	private static final int WIDTH = 288;
	private static final int HEIGHT = 512;
	public final ActivityController<FloppyBirdAndroid> controller;
	public final FloppyBirdAndroid activity;
	public int frame;
	private final AndroidGraphics _graphics;
	private final javax.microedition.khronos.opengles.GL10 _gl10 = ShadowAndroidGraphics.gl(javax.microedition.khronos.opengles.GL10.class);
	
	public Host() {
		forget(GameTracker.class);
		forget(SpiAssetManager.class);
		ShadowDefaultAndroidAudio.played.clear();
		// The same taps give the same run.
		MathUtils.random.setSeed(Long.getLong("seed", 1));
		// Robolectric's media player knows no file by itself.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(FloppyBirdAndroid.class).setup();
		activity = controller.get();
		Gdx.gl = Gdx.gl20 = ShadowAndroidGraphics.gl(GL20.class);
		_graphics = (AndroidGraphics) Gdx.graphics;
		_graphics.onSurfaceChanged(_gl10, WIDTH, HEIGHT);
	}
	
	/**
	 * A singleton of the last launch, as a new process has none.
	 */
	private static void forget(Class<?> type) {
		try {
			Field instance = type.getDeclaredField("_instance");
			instance.setAccessible(true);
			instance.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public void frames(int count) {
		for (int i = 0; i < count; i++, frame++) {
			_graphics.onDrawFrame(_gl10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
	
	public void seconds(float seconds) {
		frames(Math.round(seconds * 60));
	}
	
	/**
	 * Sends the activity to the background and waits until the GL thread has run the pause.
	 */
	public void background() throws InterruptedException {
		controller.pause();
		CountDownLatch done = new CountDownLatch(1);
		((GLSurfaceView) _graphics.getView()).queueEvent(done::countDown);
		done.await();
	}
	
	/**
	 * Sends a touch at a point of the game area, then draws a frame.
	 */
	public void touch(int action, float x, float y) {
		// Down time and event time are both zero here, whereas a device stamps each touch with its
		// uptime.
		_graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * WIDTH / SpiG.width, y * HEIGHT / SpiG.height, 0));
		frames(1);
	}
	
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
	
	public void tap(SpiObject object) {
		tap(object.x + object.width / 2, object.y + object.height / 2);
	}
	
	/**
	 * The first member of the state of exactly this class.
	 */
	public <T extends SpiBasic> T find(Class<T> type) {
		for (SpiBasic basic : SpiG.getState().members)
			if (basic.getClass() == type)
				return type.cast(basic);
		return null;
	}
}
