package com.xiaomi.push;

import android.content.Context;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Xiaomi push SDK's perf file helper, on the app's external files. The push server
 * is not rebuilt: lines handed on for upload are kept in uploaded.
 */
public class an {
    public static final List<String> uploaded = new CopyOnWriteArrayList<>();

    /** A numbered candidate file may be written when it does not exist yet. */
    public static boolean b(Context context, String path) {
        return !new File(path).exists();
    }

    /** Moves each file of folder from into folder to. */
    public static void a(Context context, String from, String to) {
        File target = context.getExternalFilesDir(to);
        File[] files = c(context, from);
        if (files == null) return;
        for (File f : files) f.renameTo(new File(target, f.getName()));
    }

    public static File[] c(Context context, String folder) {
        return context.getExternalFilesDir(folder).listFiles();
    }

    /** Takes the lines for upload. */
    public static void a(Context context, List<String> lines) {
        uploaded.addAll(lines);
    }
}
