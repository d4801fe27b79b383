/*
 * Reads and writes perf files with one JSON item per line. The writer emits one Gson line per item
 * and replaces any earlier file; the reader returns the raw lines without parsing them. I/O errors
 * are logged and swallowed in both directions.
 */
package com.xiaomi.b.c;

import android.content.Context;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * Perf files: one item a line, as JSON.
 */
public class g {

	/** The file's lines; none when it cannot be read. */
	public static List<String> a(Context context, String filePath) {
		List<String> lines = new ArrayList<>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"))) {
			for (String line; (line = in.readLine()) != null; ) {
				lines.add(line);
			}
			// Lines are returned only after a clean end of file; a read error partway through
			// discards them, and an empty list is returned instead.
			return lines;
		} catch (IOException e) {
			com.xiaomi.a.a.a.c.d("cannot read perf file " + filePath);
			return new ArrayList<>();
		}
	}

	public static void a(String filePath, com.xiaomi.b.a.d[] items) {
		Gson gson = new Gson();
		// PrintWriter reports write errors only through checkError, never by throwing, so this
		// catch sees only a failure to open the file.
		try (PrintWriter out = new PrintWriter(filePath, "UTF-8")) {
			for (com.xiaomi.b.a.d item : items) {
				out.println(gson.toJson(item));
			}
		} catch (IOException e) {
			com.xiaomi.a.a.a.c.d("cannot write perf file " + filePath);
		}
	}

	/** A counter's name within its day. */
	public static String a(com.xiaomi.b.a.c counter) {
		return counter.f;
	}
}
