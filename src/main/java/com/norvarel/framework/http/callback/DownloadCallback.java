package com.norvarel.framework.http.callback;

/**
 * Download callback: onSuccess gets the DownloadInfo once the file is at filePath.
 */
public abstract class DownloadCallback extends HttpCallback {
    /** The download stream ended. */
    public void onCompleted() {
    }
}
