package com.telvovex.na.game;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app under Robolectric against the backend stand-in and plays a script of
 * bridge calls (-Dscript=path, default examples/login.txt), one a line: method, then its argument.
 * Prints "> call", "= return value" and each evaluated "JS> statement".
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private static final String EXAMPLE = "examples/login.txt";

    @Test
    public void run() throws Exception {
        for (ShadowLog.LogItem l : ShadowLog.getLogs()) System.out.println("VDIWEA".charAt(l.type - 2) + "/" + l.tag + ": " + l.msg);
        ShadowLog.stream = System.out;
        try {
            play(System.getProperty("script", EXAMPLE));
        } finally {
            ShadowLog.stream = null;
        }
    }

    private static void play(String script) throws Exception {
        Harness.startApp();
        settle();
        for (String line : Files.readAllLines(Paths.get(script))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] call = line.split("\\s+", 2);
            System.out.println("> " + line);
            Object ret = Harness.call(call[0], call.length > 1 ? call[1] : null);
            if (ret != null) System.out.println("= " + ret);
            settle();
        }
        if (script.equals(EXAMPLE)) {
            String login = Harness.await("cc.torbebex.NativeManager.sdkLoginBack('", 0);
            assertTrue(login, login != null && login.contains("3000"));
        }
    }

    /** Runs the looper and the GL queue until nothing has happened for 2 s (at most 30 s). */
    private static void settle() {
        long end = System.currentTimeMillis() + 30000, quietSince = System.currentTimeMillis();
        int seen = Harness.js().size();
        while (System.currentTimeMillis() - quietSince < 2000 && System.currentTimeMillis() < end) {
            if (Harness.step() || Harness.js().size() != seen) {
                seen = Harness.js().size();
                quietSince = System.currentTimeMillis();
            }
        }
    }
}
