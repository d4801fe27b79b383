package com.xiaomi.b.c;

import java.util.HashMap;

/**
 * Perf store: b(perf) merges a counter into the cache, b() writes the cache to files, a() moves
 * the files to the upload folder and hands their lines on, a(HashMap) sets the cache.
 */
public interface b_2 {
	void a();

	void a(HashMap<String, HashMap<String, com.xiaomi.b.a.d>> cache);

	void b();

	void b(com.xiaomi.b.a.d perf);
}
