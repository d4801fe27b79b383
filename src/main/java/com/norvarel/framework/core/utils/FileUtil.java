package com.norvarel.framework.core.utils;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    /** Moves src to dest, replacing dest and creating its folder. */
    public static void moveFile(File src, File dest) throws IOException {
        File parent = dest.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        deleteFile(dest);
        if (!src.renameTo(dest)) {
            throw new IOException("cannot move " + src + " to " + dest);
        }
    }

    /** Deletes the file if it exists. */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
