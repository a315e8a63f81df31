package host;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for the GPU, which Robolectric doesn't have: libGDX's check for OpenGL ES 2 passes, and
 * gl() makes GL interfaces that draw nothing. Shaders compile and link, new objects get fresh
 * ids, all else answers 0, false or null.
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
	
	public static <T> T gl(Class<T> type) {
		AtomicInteger ids = new AtomicInteger();
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			String name = method.getName();
			Class<?> result = method.getReturnType();
			if (name.startsWith("glCreate") || name.startsWith("glGen"))
				return ids.incrementAndGet();
			if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
				int status = (Integer) args[1];
				((IntBuffer) args[2]).put(0, status == GL20.GL_COMPILE_STATUS || status == GL20.GL_LINK_STATUS ? 1 : 0);
			}
			// String queries such as glGetString give an empty string here, not the version text a
			// real GL context returns.
			if (result == String.class)
				return "";
			return result.isPrimitive() && result != void.class ? Array.get(Array.newInstance(result, 1), 0) : null;
		}));
	}
}
