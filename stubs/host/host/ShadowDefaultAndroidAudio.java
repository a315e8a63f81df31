package host;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.DefaultAndroidAudio;
import com.badlogic.gdx.files.FileHandle;

/**
 * Stand-in for the speaker: libGDX's sounds and music play as ever, and each one that starts or
 * stops says so aloud and is kept in played, by its file, until the next launch.
 */
@Implements(DefaultAndroidAudio.class)
public class ShadowDefaultAndroidAudio {
	public static final List<String> played = new ArrayList<String>();
	@RealObject
	private DefaultAndroidAudio _audio;
	
	@Implementation
	protected Sound newSound(FileHandle file) {
		return named(Sound.class, Shadow.directlyOn(_audio, DefaultAndroidAudio.class, "newSound", ClassParameter.from(FileHandle.class, file)), file);
	}
	
	@Implementation
	protected Music newMusic(FileHandle file) {
		return named(Music.class, Shadow.directlyOn(_audio, DefaultAndroidAudio.class, "newMusic", ClassParameter.from(FileHandle.class, file)), file);
	}
	
	private static <T> T named(Class<T> type, Object real, FileHandle file) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getName().equals("play") || method.getName().equals("stop")) {
				System.out.println("speaker: " + method.getName() + " " + file.path());
				if (method.getName().equals("play"))
					played.add(file.path());
			}
			return method.invoke(real, args);
		}));
	}
}
