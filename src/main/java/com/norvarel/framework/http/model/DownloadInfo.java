package com.norvarel.framework.http.model;

/**
 * Download job: the body is written to cachePath, moved to tempPath when complete, then to filePath.
 */
public class DownloadInfo {
    public String filePath;
    public String tempPath;
    public String cachePath;
    /** Download and callbacks on the subscribing thread instead of the io scheduler. */
    public boolean runOnCurrentThread;

    /** Temp and cache files beside filePath. */
    public DownloadInfo(String filePath) {
        this.filePath = filePath;
        this.tempPath = filePath + ".tmp";
        this.cachePath = filePath + ".cache";
    }
}
