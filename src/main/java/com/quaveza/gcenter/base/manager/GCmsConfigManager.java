package com.quaveza.gcenter.base.manager;

import android.content.Context;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.platform.log.PlatformLog;
import com.quaveza.gcenter.base.api.GBaseApi;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.bean.GCStartModel;
import com.quaveza.gcenter.base.common.PreKeySet;

import java.util.ArrayList;
import java.util.List;

/**
 * Start-model (CMS) configuration: ad slots, reward-video timings and wlx info. The model is kept
 * in memory and as JSON under KEY_LOCAL_START_MODEL, so the last one fetched answers until a new
 * one arrives.
 */
public class GCmsConfigManager {

    private static final String TAG = "GCmsConfigManager";
    private static final GCmsConfigManager INSTANCE = new GCmsConfigManager();

    private GCStartModel startModel;

    public static GCmsConfigManager get() {
        return INSTANCE;
    }

    /** Fetches the start model; a failure keeps the stored one. */
    public void loadStartModel() {
        GBaseApi.getStartModel(App.getContext(), new IRequestCallback<BasicResponse<GCStartModel>>() {
            @Override
            public void onSuccess(BasicResponse<GCStartModel> response) {
                if (response.data == null) return;
                startModel = response.data;
                PreferenceUtil.putString(App.getContext(), PreKeySet.KEY_LOCAL_START_MODEL, JSONUtils.toJSON(startModel));
            }

            @Override
            public void onFailed(BasicApiException e) {
                PlatformLog.debug(TAG, "start model failed: " + e);
            }

            @Override
            public void onCancel() {
                PlatformLog.debug(TAG, "start model canceled");
            }
        });
    }

    /** The kept model, read from storage when memory has none; null when never fetched. */
    private GCStartModel model() {
        if (startModel == null) {
            startModel = JSONUtils.toObj(PreferenceUtil.getString(App.getContext(), PreKeySet.KEY_LOCAL_START_MODEL, ""), GCStartModel.class);
        }
        return startModel;
    }

    private GCStartModel.Config adConfig() {
        GCStartModel model = model();
        return model == null ? null : model.ad_config;
    }

    /** The video slot; one slot serves every game index. */
    public String getVideoSlotIdByIndex(String index) {
        GCStartModel.Config config = adConfig();
        return config == null ? null : config.video_ad_slot;
    }

    /** The splash (screen) ad slot; null when never fetched. */
    public String getScreenSlotId() {
        GCStartModel.Config config = adConfig();
        return config == null ? null : config.screen_ad_slot;
    }

    /** Close-button timings per slot; empty when none. */
    public List<GCStartModel.AdRewardConfig> getAdRewardConfig(Context context) {
        GCStartModel model = model();
        return model == null || model.ad_reward_config == null ? new ArrayList<GCStartModel.AdRewardConfig>() : model.ad_reward_config;
    }

    public String getAdCategory() {
        GCStartModel.Config config = adConfig();
        return config == null ? null : config.category;
    }

    /** The label the user chose, as stored under SP_KEY_USER_LABEL. */
    public String getUserLabel() {
        return PreferenceUtil.getString(App.getContext(), PreKeySet.SP_KEY_USER_LABEL, "");
    }

    public boolean isWlxConsumed() {
        return "true".equals(PreferenceUtil.getString(App.getContext(), PreKeySet.KEY_WLX_INFO_CONSUMED, ""));
    }

    public String getWlxAppId() {
        GCStartModel model = model();
        return model == null || model.wlx_config == null ? null : model.wlx_config.wlx_app_id;
    }

    public String getWlxSourceId() {
        GCStartModel model = model();
        return model == null || model.wlx_config == null ? null : model.wlx_config.wlx_source_id;
    }
}
