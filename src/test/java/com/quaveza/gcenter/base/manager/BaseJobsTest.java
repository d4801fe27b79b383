/*
 * Checks three start and login jobs against the harness backend. Each test begins with settle(),
 * which waits out the app start's own loads and clears the backend's record, so counts and params
 * reflect only this test. Config and start model are blanked in preferences first to force a
 * fetch. The login test feeds a platform login answer to GCPlatformCallBack and waits for the
 * game's callback.
 */
package com.quaveza.gcenter.base.manager;

import android.content.Context;

import com.norvarel.framework.core.common.App;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.PreferenceUtil;
import com.norvarel.open.qbase.account.AccountManager;
import com.quaveza.gcenter.base.bean.ConfigBeen;
import com.quaveza.gcenter.base.common.PreKeySet;
import com.quaveza.gcenter.base.platform.PlatformUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quaveza.gcenter.base.manager.BaseTests.*;
import static org.junit.Assert.*;

/** App start and login on the base layer: config, start model, login chain up to the game callback. */
@RunWith(RobolectricTestRunner.class)
public class BaseJobsTest {
    /**
     * Set in setUp after settle(), from the application context.
     */
    private Context context;

    @Before public void setUp() {
        settle();
        context = App.getContext();
    }

    @Test public void configIsFetchedStoredAndItsVersionSentOnTheNextStart() {
        // With nothing stored, the first request must send config_version "0". The backend answers
        // version 3, which is stored, and the second load must send "3".
        PreferenceUtil.putString(context, PreKeySet.SP_KEY_CONFIG, "");
        assertEquals(Boolean.TRUE, loadConfig());
        assertEquals("0", param("/x/gapp/config/info", "config_version"));
        ConfigBeen stored = JSONUtils.toObj(PreferenceUtil.getString(context, PreKeySet.SP_KEY_CONFIG, ""), ConfigBeen.class);
        assertEquals("3", stored.Local_CONFIG_VERSION);
        assertEquals("src_10001", GCConfigManager.getConfig().GAME_SOURCE);

        // param returns the value from the last request on the path, so this reads the second
        // load's version.
        assertEquals(Boolean.TRUE, loadConfig());
        assertEquals("3", param("/x/gapp/config/info", "config_version"));
    }

    @Test public void startModelIsFetchedAndKept() {
        // Blanking the stored model forces a fetch, and until() waits for the fetched model to be
        // stored.
        PreferenceUtil.putString(context, PreKeySet.KEY_LOCAL_START_MODEL, "");
        GCmsConfigManager.get().loadStartModel();
        until(() -> !PreferenceUtil.getString(context, PreKeySet.KEY_LOCAL_START_MODEL, "").isEmpty());
        // Proves the stored model came from the backend rather than from an earlier test.
        assertTrue(count("/x/v1/app/config") > 0);
        GCmsConfigManager cms = GCmsConfigManager.get();
        assertEquals("slot_v_10001", cms.getVideoSlotIdByIndex("1"));
        assertEquals(5, cms.getAdRewardConfig(context).get(0).time);
        assertEquals("game", cms.getAdCategory());
    }

    @Test public void loginRunsGTokenThenTicketThenUserInfo() {
        Game game = new Game();
        GCPlatformCallBack.get().init(activity(), game, null);
        // Worked chain: platform token tk1 is sent to /x/user/token, which gives g_tk1. That is
        // sent to /x/open/game, which gives ticket t_g_tk1 to the game.
        GCPlatformCallBack.get().loginCallBack(3000, "ok", new PlatformUserInfo("u1", "tk1", false));
        until(() -> game.code != 0);
        assertEquals(3000, game.code);
        assertEquals("t_g_tk1", game.user.ticket);
        assertEquals("tk1", param("/x/user/token", "token"));
        assertEquals("g_tk1", param("/x/open/game", "g_token"));
        assertEquals("u1", AccountManager.getMemberId());
        assertTrue(GCUserInfoManager.get().isLogin());
        // Account and coin come from a separate user-info load that can finish after the game
        // callback, so it is awaited on its own.
        until(() -> "g_tk1".equals(GCUserInfoManager.get().getAccount()));
        assertEquals(100, GCUserInfoManager.get().getCoin());
    }
}
