package stubs.gl;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL10 the GL thread hands to a GLSurfaceView.Renderer (the GPU and its
 * driver). It draws nothing: glGenTextures hands out increasing texture ids, every other
 * call does nothing and returns zero (false, null).
 */
public final class StubGL {
	private StubGL() {
	}

	public static GL10 create() {
		final int[] nextId = { 1 };
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> {
					if (method.getName().equals("glGenTextures")) {
						int n = (Integer) args[0];
						for (int i = 0; i < n; i++) {
							if (args[1] instanceof IntBuffer) {
								IntBuffer b = (IntBuffer) args[1];
								b.put(b.position() + i, nextId[0]++);
							} else {
								((int[]) args[1])[(Integer) args[2] + i] = nextId[0]++;
							}
						}
						return null;
					}
					if (method.getDeclaringClass() == Object.class) {
						switch (method.getName()) {
						case "equals":
							return proxy == args[0];
						case "hashCode":
							return System.identityHashCode(proxy);
						default:
							return "StubGL";
						}
					}
					Class<?> r = method.getReturnType();
					if (r == boolean.class)
						return false;
					if (r == int.class)
						return 0;
					if (r == float.class)
						return 0f;
					return null;
				});
	}
}
