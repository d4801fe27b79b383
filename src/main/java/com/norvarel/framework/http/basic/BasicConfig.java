package com.norvarel.framework.http.basic;

import com.norvarel.framework.http.listener.HttpListener;
import com.norvarel.framework.http.listener.ListenerManager;
import com.norvarel.framework.http.model.JFError;
import com.norvarel.framework.http.model.ResponseInfo;

/**
 * Shared network settings; passes response and error events to the listeners.
 */
public class BasicConfig {
    private static final BasicConfig instance = new BasicConfig();

    /** Retrofit needs a base; calls with absolute URLs work without HttpConfig.setBaseUrl. */
    public String baseUrl = "http://localhost/";
    public String secret;
    public boolean httpDnsEnabled;

    public static BasicConfig getInstance() {
        return instance;
    }

    public void notifyResponse(ResponseInfo info) {
        for (HttpListener l : ListenerManager.getInstance().getListeners()) {
            l.onResponse(info);
        }
    }

    public void notifyError(JFError error) {
        for (HttpListener l : ListenerManager.getInstance().getListeners()) {
            l.onError(error);
        }
    }
}
