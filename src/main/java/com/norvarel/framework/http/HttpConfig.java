/*
 * Fluent front end that writes settings into the shared BasicConfig and ListenerManager
 * singletons; start then initialises RequestUtils, so the setters belong before it.
 */
package com.norvarel.framework.http;

import android.text.TextUtils;

import com.norvarel.framework.http.basic.BasicConfig;
import com.norvarel.framework.http.listener.HttpListener;
import com.norvarel.framework.http.listener.ListenerManager;

/**
 * 网络库配置
 */
public class HttpConfig {
    private static HttpConfig instance;
    private BasicConfig config = BasicConfig.getInstance();
    private ListenerManager listenerManager = ListenerManager.getInstance();

    private HttpConfig() {
    }

    /***单例***/
    public static HttpConfig getInstance() {
        // Lazy creation without locking; the first caller creates the instance.
        if (instance == null) {
            instance = new HttpConfig();
        }
        return instance;
    }

    public HttpConfig setBaseUrl(String baseUrl) {
        // A null or empty URL is ignored and the previous base URL is kept.
        if (!TextUtils.isEmpty(baseUrl)) {
            config.baseUrl = baseUrl;
        }
        return this;
    }

    /***监听数据**/
    public HttpConfig addListener(HttpListener listener) {
        listenerManager.addListener(listener);
        return this;
    }

    public HttpConfig setSecret(String secret) {
        // Unlike setBaseUrl, any value is stored, null included.
        config.secret = secret;
        return this;
    }

    public void start() {
        RequestUtils.init();
    }
}
