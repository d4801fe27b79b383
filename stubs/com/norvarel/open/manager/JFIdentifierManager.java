package com.norvarel.open.manager;

import android.content.Context;
import android.provider.Settings;

import com.norvarel.framework.core.common.App;

import java.util.UUID;

/** Stand-in for the maker's identifier library: the OAID is a UUID made from the device's ANDROID_ID. */
public class JFIdentifierManager {
    private static final JFIdentifierManager INSTANCE = new JFIdentifierManager();

    public static JFIdentifierManager getInstance() {
        return INSTANCE;
    }

    /** Same value on every call on one device; "" before App has a context. */
    public String getOaid() {
        Context context = App.getContext();
        if (context == null) {
            return "";
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return UUID.nameUUIDFromBytes(("oaid:" + androidId).getBytes()).toString();
    }
}
