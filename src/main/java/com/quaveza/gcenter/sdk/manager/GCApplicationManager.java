/*
 * Drives SDK start-up from the host Application. onCreate registers service providers and then
 * initializes the runtime, the secure data, events and the feature modules in a fixed sequence.
 * The lifecycle forwards pass base-context and configuration changes to GCPlatformProxy. Every
 * member is static and holds no state of its own; shared state lives in the proxies and managers
 * they call. checkAppUpgrade is a separate entry point that runs an upgrade check for an Activity
 * and reports back through IBase1CallBack.
 */
package com.quaveza.gcenter.sdk.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.norvarel.bridge.IBridgeProvider;
import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.service.ServiceRegistry;
import com.norvarel.framework.core.utils.ProcessUtil;
import com.norvarel.open.qbase.abswitch.SwitchManagerImpl;
import com.norvarel.open.qbase.abswitch.c;
import com.norvarel.open.qbase.c_2;
import com.norvarel.platform.a.a_2;
import com.norvarel.platform.datatracker.IDataTrackerProvider;
import com.norvarel.qu.open.QApp;
import com.norvarel.qu.open.provider.BridgeProvider;
import com.norvarel.qu.open.provider.QWebViewProvider;
import com.norvarel.qu.open.web.qruntime.IQWebProvider;
import com.quaveza.gcenter.base.common.GBaseCode;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.base.manager.GCConfigLoader;
import com.quaveza.gcenter.base.manager.GCConfigManager;
import com.quaveza.gcenter.base.provider.AllSparkProvider;
import com.quaveza.gcenter.base.provider.DataTrackerProvider;
import com.quaveza.gcenter.base.provider.GCQAppBridge;
import com.quaveza.gcenter.base.proxy.GCFunAnalyzeProxy;
import com.quaveza.gcenter.base.proxy.GCFunPushProxy;
import com.quaveza.gcenter.base.proxy.GCFunShareProxy;
import com.quaveza.gcenter.base.proxy.GCPlatformProxy;
import com.quaveza.gcenter.base.utils.EventUtils;
import com.quaveza.gcenter.base.utils.point.StartReportUtils;
import com.quaveza.gcenter.base.utils.point.TimeRecordUtil;
import com.quaveza.gcenter.sdk.R;
import com.quaveza.gcenter.sdk.ads.CpcAdManager;
import com.quaveza.gcenter.sdk.utils.hook.GCAmsHelper;

/**
 * description: Application管理类
 */
public class GCApplicationManager {

    /**
     * Steps run in this fixed order. The platform proxy and config load run only when
     * ProcessUtil.isMainProcess returns true for the application context;
     * StartReportUtils.appCreate always runs last.
     */
    public static void onCreate(Application application) {
        StartReportUtils.startReportInit();
        c_2.a(false);
        // Provider classes go into ServiceRegistry before initQRuntime and the later modules run,
        // so they are already registered when those steps start.
        initQKServiceManager();
        c_2.a(application);
        initQRuntime(application);
        initSecureData();
        EventUtils.init();
        // The debug setting from GCConfigManager is passed on here, while App.setDebug on the next
        // line is set to false whatever that configuration says.
        a_2.a(GCConfigManager.isDebug());
        App.setDebug(false);
        GCAmsHelper.hookAMS();
        initFunction(application);
        TimeRecordUtil.getInstance().init(application);
        // The steps before this check run in every process of the app. Only the main process
        // creates the platform proxy and loads the custom config.
        if (ProcessUtil.isMainProcess(application.getApplicationContext())) {
            GCPlatformProxy.get().onProxyCreate(application);
            // 加载自定义配置
            GCConfigLoader.loadConfig(null);
        }
        StartReportUtils.appCreate(application);
    }

    private static void initFunction(final Application application) {
        // The receiver is set right away, but push initialization waits for the onComplete
        // callback, which ignores its process name, id and message arguments.
        GCFunPushProxy.get().setReceiver();
        com.norvarel.open.qbase.b.a_2.a(new com.norvarel.open.qbase.b.a_2.a_3() {
            @Override
            public void onComplete(String processName, int processId, String msg) {
                GCFunPushProxy.get().initQkPush(application, R.mipmap.app_launcher_icon);
            }
        });
        CpcAdManager.get().init(application);
        GCFunShareProxy.get().initShare();
        GCFunAnalyzeProxy.initUM(application);
        GCFunAnalyzeProxy.initBugLy(application);
    }

    public static void onAttachBaseContext(Context context) {
        // Unlike onProxyCreate, this forward and the configuration forward are not limited to the
        // main process.
        GCPlatformProxy.get().onProxyAttachBaseContext(context);
    }

    public static void onConfigurationChanged(Configuration configuration) {
        GCPlatformProxy.get().onProxyConfigurationChanged(configuration);
    }

    private static void initQRuntime(Application application) {
        QApp.init(application, new GCQAppBridge(), GCConfigManager.getNativeId());
    }

    /**
     * 初始化service管理类
     */
    private static void initQKServiceManager() {
        // 注册数据上报服务
        ServiceRegistry.register(IDataTrackerProvider.class.getName(), DataTrackerProvider.class, true);
        // 注册allspark服务
        ServiceRegistry.register(com.norvarel.open.qbase.a_2.class.getName(), AllSparkProvider.class, true);
        // 注册分组服务
        ServiceRegistry.register(c.class.getName(), SwitchManagerImpl.class, true);
        // 注册bridge服务
        ServiceRegistry.register(IBridgeProvider.class.getName(), BridgeProvider.class, true);
        // 注册QWeb服务
        ServiceRegistry.register(IQWebProvider.class.getName(), QWebViewProvider.class, true);
    }

    private static void initSecureData() {
        // Hands QApp the client id from GCConfigManager and a fixed Base64 constant. Both are set
        // during onCreate before EventUtils and the feature modules start.
        QApp.setCidForInno(GCConfigManager.getClientId());
        QApp.setB64KeyForInno("iVBORw0KGgoAAAANSUhEUgAAAAoAAAAKCAIAAAACUFjqAAABbklEQVR4AQAfAOD/ACebCHlJjMT3EbT0f6A2SQRK9RsysKjW1d+pzI54EAAfAOD/AFHSco+SEUJ2chB8cRgkxsJc58rPAB6bCHn5jMT3AQAfAOD/ABj0f6BQSQRKZjwysKgG1d+p1yB4EFEvco+Syqp2cgAfAOD/ABDhcRgk0Zxc58rPAOwBA3Ghyq9FJsxev+DIHvwXgQAfAOD/AHKzVGT1Y+sTLMQP//CvcR6bD3tjmULFNb8tusUs2AAfAOD/AJUtmmQxBLuuA9aGlrz730CgKD2PnxcbLqAhG+Bt2gAfAOD/AHdH5MNSrDXgONU6nI9vXCL2eBBejwbIk3WcVrDrsQAfAOD/ADl2VfW5kVRFGyOGtrWE7EFdP3Pjd9fWuq1xTfUgHgAfAOD/ALvBk2U1asFDvBq7773EVoxtakG5xV4Wj60A9Y1cjgEfAOD/AEJIGWWTmoI12u2DgzkyA7jPZymijBu8LdIs0XbxuDp/k0RUFO/aAAAAAElFTkSuQmCC");
    }

    public static void checkAppUpgrade(final Activity activity, final IBase1CallBack<Object> callBack) {
        // The callback is called only from onFinished, with CODE_SUCCESS and null data whatever
        // the check found. A null callBack still lets the check run, just with no report.
        com.norvarel.open.qbase.upgrade.a_2.a(activity).a(activity, false, false, new com.norvarel.open.qbase.upgrade.c() {
            @Override
            public void onFinished() {
                if (callBack != null) {
                    callBack.onCallBack(GBaseCode.CODE_SUCCESS, null);
                }
            }
        });
    }
}
