package com.norvarel.framework.http;

import android.content.Context;

import com.norvarel.framework.http.basic.ClientFactory;

public class RequestUtils {

    /** Starts the HTTP layer: builds the shared client from the current settings. */
    public static void init() {
        ClientFactory.getInstance().init();
    }

    /** Per-request options; the context serves the network check. */
    public static class Builder {
        public Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
