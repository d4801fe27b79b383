/*
 * Loads the SDK config on demand: each load reads the stored config, asks the server with retries,
 * and then answers every queued callback. Static flags and the callback list are shared across
 * calls. A call made while a load runs only queues its callback, and a call after a valid load is
 * answered at once.
 */
package com.quaveza.gcenter.base.manager;

import com.norvarel.framework.core.common.App;
import com.quaveza.gcenter.base.api.GBaseApi;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.bean.Config;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;

import java.util.ArrayList;

/**
 * 负责加载配置的类，包括读取本地配置、请求网络配置
 *
 * @see #loadConfig(IBase1CallBack)
 */
public class GCConfigLoader {

    /**
     * After any load ends, isConfigLoaded is true even if the result was invalid. loadConfig then
     * rechecks the config and starts over when the check fails.
     */
    public static boolean isConfigLoaded = false;
    public static boolean isConfigLoading = false;

    private static ArrayList<IBase1CallBack<Boolean>> callBacks;
    /**
     * Counts requests in the current load; handleNetConfig gives up once it passes MAX_LOAD_RETRY.
     * With 2, that happens after the third failed request (counter values 1, 2, 3).
     */
    private static int loadRetry = 0;
    private static final int MAX_LOAD_RETRY = 2;

    /**
     * 检查配置加载情况
     *
     * @param callBack 加载回调，已加载且配置有效则立刻回调，否则添加到回调列表，保证每个callback只被回调一次
     *                 接口返回数据后回调（接口失败/解析失败会使用本地配置回调），失败后网络请求最多重试2次
     */
    public static void loadConfig(IBase1CallBack<Boolean> callBack) {

        // Queued before the checks, so a caller arriving mid-load is answered when that load ends.
        addLoadCallback(callBack);

        if (isConfigLoading) return;

        // A finished load with a valid config answers the queue right away. An invalid one is
        // cleared so a fresh load starts below.
        if (isConfigLoaded) {
            if (GCConfigManager.checkConfig(GCConfigManager.getConfig())) {
                handleCallback(true);
                return;
            }
            isConfigLoaded = false;
        }

        // 1. 读取本地配置
        GCConfigManager.readLocalConfig();

        // Reset so each new load gets its full set of requests.
        loadRetry = 0;
        isConfigLoading = true;

        //2. 请求远程配置，失败最多重试2次
        handleNetConfig(null);

        // 加载闪屏模式
        GCmsConfigManager.get().loadStartModel();
    }

    private static void addLoadCallback(IBase1CallBack<Boolean> callBack) {

        if (callBack == null) return;

        if (callBacks == null) callBacks = new ArrayList<>();
        // Null and duplicates by equals are skipped, so a callback is notified once per load.
        if (!callBacks.contains(callBack))
            callBacks.add(callBack);
    }

    /**
     * Ends the load and notifies every waiting callback exactly once with code 1. The list is
     * dropped before they run, so a callback that loads again starts a new list.
     */
    private static void handleCallback(boolean loaded) {

        isConfigLoading = false;
        isConfigLoaded = true;

        ArrayList<IBase1CallBack<Boolean>> waiting = callBacks;
        callBacks = null;

        if (waiting != null) {
            for (IBase1CallBack<Boolean> callBack : waiting) {
                if (callBack != null) {
                    callBack.onCallBack(1, loaded);
                }
            }
            waiting.clear();
        }
    }

    private static void handleNetConfig(Config config) {
        // A server config that fails checkConfig is not retried. The result instead falls back to
        // whether the stored config is valid.
        if (config != null) {
            if (GCConfigManager.checkConfig(config.configBeen)) {
                GCConfigManager.setConfig(config.configBeen);
                handleCallback(true);
            } else {
                handleCallback(GCConfigManager.checkConfig(GCConfigManager.getConfig()));
            }
        } else {
            if (loadRetry > MAX_LOAD_RETRY) {
                loadRetry = 0;
                handleCallback(GCConfigManager.checkConfig(GCConfigManager.getConfig()));
            } else {
                loadRetry++;
                loadConfigFromNet(GCConfigManager.getConfigVersion());
            }
        }
    }

    /**
     * 网络配置加载
     *
     * @param localVersion 本地存储的config版本号
     */
    private static void loadConfigFromNet(String localVersion) {

        GBaseApi.getAllConfig(App.getContext(), GCConfigManager.getAppId(), localVersion, new IRequestCallback<BasicResponse<Config>>() {
            @Override
            public void onSuccess(BasicResponse<Config> response) {
                // A reply without config data counts as a failure and uses up a retry, just like
                // onFailed and onCancel.
                if (response != null && response.data != null && response.data.configBeen != null) {
                    response.data.configBeen.Local_CONFIG_VERSION = response.data.version;
                    handleNetConfig(response.data);
                } else {
                    handleNetConfig(null);
                }
            }

            @Override
            public void onFailed(BasicApiException exception) {
                handleNetConfig(null);
            }

            @Override
            public void onCancel() {
                handleNetConfig(null);
            }
        });
    }
}
