package com.quaveza.gcenter.base.proxy;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.norvarel.platform.log.PlatformLog;
import com.quaveza.gcenter.base.platform.IPlatform;
import com.quaveza.gcenter.sdk.bate.DefaultPlatform;

/**
 * Holds the channel platform: the optional channel module, loaded by name, or DefaultPlatform
 * when it is absent.
 */
public class GCPlatformProxy {
    private static final String PLATFORM_CLASS = "com.quaveza.gcenter.channel.ChannelPlatform";
    private static final GCPlatformProxy INSTANCE = new GCPlatformProxy();

    private IPlatform platform;

    public static GCPlatformProxy get() {
        return INSTANCE;
    }

    public void onProxyCreate(Application application) {
        try {
            platform = (IPlatform) Class.forName(PLATFORM_CLASS).newInstance();
        } catch (Exception e) {
            PlatformLog.info("GCenterSdkLog", "channel platform absent, using DefaultPlatform");
            platform = new DefaultPlatform();
        }
    }

    /**
     * IPlatform has no Application hooks, so the Application calls below are only logged.
     */
    public void onProxyAttachBaseContext(Context context) {
        PlatformLog.debug("GCenterSdkLog", "onProxyAttachBaseContext");
    }

    public void onProxyConfigurationChanged(Configuration configuration) {
        PlatformLog.debug("GCenterSdkLog", "onProxyConfigurationChanged " + configuration);
    }

    /**
     * Created on first use when onProxyCreate has not run (outside the main process).
     */
    public IPlatform getPlatform() {
        if (platform == null) onProxyCreate(null);
        return platform;
    }
}
