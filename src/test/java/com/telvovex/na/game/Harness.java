package com.telvovex.na.game;

import com.google.gson.Gson;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test harness: the backend stand-in, the app's start, bridge calls as the engine makes them. */
public class Harness {
    private static Process backend;

    /** Starts the backend stand-in process unless one already answers on 127.0.0.1:443. */
    public static synchronized void startBackend() {
        if (open(443)) return;
        try {
            String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
            backend = new ProcessBuilder(java, "-cp", "target/classes", "gcbackend.GCBackendServer")
                    .redirectErrorStream(true).redirectOutput(new File("target/backend.log")).start();
            Runtime.getRuntime().addShutdownHook(new Thread(backend::destroy));
            for (int i = 0; i < 300 && !(open(443) && open(80)); i++) Thread.sleep(50);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        if (!open(443) || !open(80)) throw new IllegalStateException("backend did not start");
    }

    private static boolean open(int port) {
        try (Socket s = new Socket("127.0.0.1", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Starts the backend, then MainActivity (Robolectric has created MainApplication already). */
    public static ActivityController<MainActivity> startApp() {
        startBackend();
        Cocos2dxJavascriptJavaBridge.statements.clear();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Calls a bridge method as the engine does: NativeInterface first, else AppActivity. */
    public static Object call(String method, String arg) {
        for (String cls : new String[] {"torbebex.NativeInterface", "com.telvovex.na.game.AppActivity"}) {
            try {
                for (Method m : Class.forName(cls).getMethods()) {
                    if (!m.getName().equals(method) || m.getParameterCount() != (arg == null ? 0 : 1)) continue;
                    if (arg == null) return m.invoke(null);
                    return m.invoke(null, m.getParameterTypes()[0] == int.class ? (Object) Integer.parseInt(arg.trim()) : arg);
                }
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("no bridge method " + method);
    }

    /** Runs the main looper and the GL queue until a statement starting with jsPrefix was evaluated. */
    public static String await(String jsPrefix, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            for (String s : js()) if (s.startsWith(jsPrefix)) return s;
            if (System.currentTimeMillis() > end) return null;
            step();
        }
    }

    /** One turn: due main-looper tasks (the clock moved on 10 ms), the GL queue, a short sleep; true if any ran. */
    public static boolean step() {
        boolean busy = !ShadowLooper.shadowMainLooper().isIdle();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        busy |= Cocos2dxActivity.runGLQueue() > 0;
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        return busy;
    }

    /** The JavaScript statements evaluated so far. */
    public static List<String> js() {
        return Cocos2dxJavascriptJavaBridge.statements;
    }

    /** What the backend recorded: method, host, path, params. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> backendRequests() {
        return new Gson().fromJson(http("GET", "/__requests"), List.class);
    }

    public static void resetBackend() {
        http("POST", "/__reset");
    }

    private static String http(String method, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1" + path).openConnection();
            c.setRequestMethod(method);
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
