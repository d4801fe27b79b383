/*
 * Writes a download body to a cache file and replaces the target only after the whole body has
 * been written.
 */
package com.norvarel.framework.http.basic;

import com.norvarel.framework.core.utils.FileUtil;
import com.norvarel.framework.http.model.DownloadInfo;

import java.io.File;
import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

public class ResponseWriter {

    /** Streams the body into info.cachePath, then moves the complete file to target. */
    public static void write(ResponseBody body, File target, DownloadInfo info) throws IOException {
        File cache = new File(info.cachePath);
        File parent = cache.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // The finally closes the body even when writing fails; a failed write throws before the
        // move, so partial data stays in the cache file and the target is left alone.
        try (BufferedSink sink = Okio.buffer(Okio.sink(cache))) {
            sink.writeAll(body.source());
        } finally {
            body.close();
        }
        FileUtil.moveFile(cache, target);
    }
}
