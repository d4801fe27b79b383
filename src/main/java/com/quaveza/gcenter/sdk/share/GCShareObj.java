package com.quaveza.gcenter.sdk.share;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What to share. Type 0 is a picture share (the first of pics); other types share text and link.
 */
public class GCShareObj {
    public int type;
    public ArrayList<GCPic> pics;
    public String title;
    public String desc;
    public String iconUrl;
    public String link;
    public int target;
    public HashMap<String, String> extraMap;
    public HashMap<String, String> linkMap;

    public GCShareObj(int type) {
        this.type = type;
    }
}
