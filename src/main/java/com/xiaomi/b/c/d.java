/*
 * Buffers counter records in a shared two-level map, adds up counts for records with the same
 * name, and on b() writes each inner map to a numbered file in the external perf folder, then
 * clears the map. a() moves the perf files into perfUploading, reads each one back into lines
 * through g.a, deletes it and passes the lines to an.a.
 */
package com.xiaomi.b.c;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.an;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class d implements b_2 {
	/**
	 * The outer key is a(perf), so e=5 and f="x" give "5#x". The inner key is g.a(counter). The
	 * field is null until a(HashMap) sets it, and b() and b(perf) do nothing while it is null.
	 */
	private HashMap<String, HashMap<String, com.xiaomi.b.a.d>> b;
	protected Context a;

	public d(Context context) {
		this.a = context;
	}


	public static String a(com.xiaomi.b.a.d perf) {
		return perf.e + "#" + perf.f;
	}

	private String c(com.xiaomi.b.a.d perf) {

		String fileName = "";
		int utcDate = perf.e;
		String name = perf.f;
		// If e is not positive or f is empty, fileName stays empty and the returned path is the
		// perf folder itself.
		if (utcDate > 0 && !TextUtils.isEmpty(name)) {
			fileName = utcDate + "#" + name;
		}
		File dir = this.a.getExternalFilesDir("perf");
		if (dir == null){
			com.xiaomi.a.a.a.c.d("cannot get folder when to write perf");
			return null;
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return new File(dir, fileName).getAbsolutePath();
	}

	// tries up to 20 numbered variants of the base path
	private String d(com.xiaomi.b.a.d perf) {
		String fileName = c(perf);
		if (TextUtils.isEmpty(fileName)) {
			return null;
		}

		// A base path ending in "5#x" is tried as "5#x0", "5#x1" and so on, and the first one an.b
		// accepts is used. The result is null if an.b rejects all 20.
		for (int i = 0; i < 20; i++) {
			String candidate = fileName + i;
			if (an.b(this.a, candidate)) {
				return candidate;
			}
		}
		return null;
	}

	@Override
	public void a() {
		String folder = "perf";
		String uploadingFolder = "perfUploading";
		an.a(this.a, folder, uploadingFolder);

		File[] files = an.c(this.a, uploadingFolder);
		if (files != null && files.length > 0) {
			for (File candidate : files) {
				if (candidate != null) {
					List<String> list = g.a(this.a, candidate.getAbsolutePath());
					candidate.delete();
					a(list);
				}
			}
		}
	}

	@Override
	public void a(HashMap<String, HashMap<String, com.xiaomi.b.a.d>> cache) {
		this.b = cache;
	}

	public void a(List<String> list) {
		an.a(this.a, list);
	}

	public void a(com.xiaomi.b.a.d[] items) {
		// items must not be empty, because only items[0] names the file. b() only calls this with
		// at least one element.
		String fileName = d(items[0]);
		if (TextUtils.isEmpty(fileName)) {
			return;
		}
		g.a(fileName, items);
	}

	@Override
	public void b() {
		if (this.b == null) {
			return;
		}

		if (this.b.size() > 0) {
			for (String key : this.b.keySet()) {
				HashMap<String, com.xiaomi.b.a.d> dayCache = this.b.get(key);

				if ((dayCache != null) && (dayCache.size() > 0)) {
					com.xiaomi.b.a.d[] items = new com.xiaomi.b.a.d[dayCache.size()];
					dayCache.values().toArray(items);
					a(items);
				}
			}
		}

		this.b.clear();
	}

	@Override
	public void b(com.xiaomi.b.a.d perf) {

		if (!(perf instanceof com.xiaomi.b.a.c)) {
			return;
		}
		if (this.b == null) {
			return;
		}

		com.xiaomi.b.a.c counter = (com.xiaomi.b.a.c) perf;

		String day = a(counter);
		String name = g.a(counter);
		HashMap<String, com.xiaomi.b.a.d> dayCache = this.b.get(day);
		if (dayCache == null) {
			dayCache = new HashMap<>();
		}
		com.xiaomi.b.a.c old = (com.xiaomi.b.a.c) dayCache.get(name);
		if (old != null) {
			// An old entry with b=3 and a new one with b=2 leave the new object stored with b=5.
			// c_4 is added the same way.
			counter.b += old.b;
			counter.c_4 += old.c_4;
		}

		dayCache.put(name, counter);

		this.b.put(day, dayCache);
	}
}
