package com.quaveza.gcenter.sdk.share;

import java.io.File;

/**
 * A share picture, given by URL or by local file.
 */
public class GCPic {
    public String url;
    public File file;

    public GCPic(String url) {
        this.url = url;
    }

    public GCPic(File file) {
        this.file = file;
    }
}
