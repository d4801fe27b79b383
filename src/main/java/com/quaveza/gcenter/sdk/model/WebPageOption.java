package com.quaveza.gcenter.sdk.model;

/**
 * A web page to open in the SDK web Activity; screenOrientation is an ActivityInfo constant.
 */
public class WebPageOption {
    public String url;
    public int screenOrientation;
    public int engine;
    public int mode;
}
