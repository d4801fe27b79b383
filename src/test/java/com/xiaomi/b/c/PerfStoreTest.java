/*
 * Tests d with counter records made by counter. One test hands d a cache and expects two counters
 * merged in it. It then expects them written to the perf folder, with both perf and perfUploading
 * empty afterwards and one JSON record in an.uploaded. The other test hands d no cache and expects
 * no file.
 */
package com.xiaomi.b.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.xiaomi.push.an;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PerfStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every counter shares e 19800 and f net, so all of them land under one key; only b differs.
     */
    private static com.xiaomi.b.a.c counter(long b) {
        com.xiaomi.b.a.c c = new com.xiaomi.b.a.c();
        c.e = 19800;
        c.f = "net";
        c.b = b;
        return c;
    }

    @Test
    public void countersMergeAreWrittenMovedAndHandedOn() {
        d store = new d(context);
        HashMap<String, HashMap<String, com.xiaomi.b.a.d>> cache = new HashMap<>();
        store.a(cache);
        store.b(counter(3));
        store.b(counter(2));
        // 5 is 3 + 2: the two counters are expected merged under outer key 19800#net and inner key
        // net.
        assertEquals(5, ((com.xiaomi.b.a.c) cache.get("19800#net").get("net")).b);

        store.b();
        assertTrue(cache.isEmpty());
        // The expected file name is the key 19800#net followed by 0.
        assertEquals("19800#net0", context.getExternalFilesDir("perf").list()[0]);

        // Emptied first so the size check below counts only this run.
        an.uploaded.clear();
        store.a();
        assertEquals(0, context.getExternalFilesDir("perf").list().length);
        assertEquals(0, context.getExternalFilesDir("perfUploading").list().length);
        assertEquals(1, an.uploaded.size());
        // The uploaded JSON is expected to be the merged counter, with b still 5.
        assertEquals(5, new Gson().fromJson(an.uploaded.get(0), com.xiaomi.b.a.c.class).b);
    }

    @Test
    public void withoutCacheNothingIsKeptOrWritten() {
        d store = new d(context);
        // No cache was handed over here, unlike in the first test.
        store.b(counter(3));
        store.b();
        assertEquals(0, context.getExternalFilesDir("perf").list().length);
    }
}
