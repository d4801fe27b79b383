/*
 * Covers the rules the base jobs rely on: which configs pass checkConfig, how needShow reads
 * FLOAT_CONFIG as a bit mask, retries and fallback on a refused config, a load started from inside
 * a load callback, the expired-token path, and watcher bookkeeping in GCUserInfoManager. settle()
 * runs before each test, so backend counts are per test.
 */
package com.quaveza.gcenter.base.manager;

import com.norvarel.open.qbase.account.AccountInfo;
import com.norvarel.open.qbase.account.AccountManager;
import com.quaveza.gcenter.base.bean.ConfigBeen;
import com.quaveza.gcenter.base.interfaces.IBase1CallBack;
import com.quaveza.gcenter.sdk.GCParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.quaveza.gcenter.base.manager.BaseTests.*;
import static org.junit.Assert.*;

/** Rules the base jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseRulesTest {

    @Before public void setUp() {
        settle();
    }

    /**
     * Fills the version and the three ids, so a test can blank one of them and expect checkConfig
     * to reject the bean.
     */
    private static ConfigBeen bean(String floatConfig) {
        ConfigBeen b = new ConfigBeen();
        b.Local_CONFIG_VERSION = "1";
        b.GAME_APP_ID = "10001";
        b.APP_ACCOUNT_ID = "acc";
        b.NATIVE_ID = "n";
        b.FLOAT_CONFIG = floatConfig;
        return b;
    }

    @Test public void checkConfigNeedsTheVersionAndEveryId() {
        assertTrue(GCConfigManager.checkConfig(bean("0")));
        ConfigBeen noVersion = bean("0");
        noVersion.Local_CONFIG_VERSION = "";
        assertFalse(GCConfigManager.checkConfig(noVersion));
        ConfigBeen noNative = bean("0");
        noNative.NATIVE_ID = null;
        assertFalse(GCConfigManager.checkConfig(noNative));
        // The shared Empty bean must fail as well.
        assertFalse(GCConfigManager.checkConfig(ConfigBeen.Empty));
    }

    @Test public void needShowWantsEveryBitOfFloatConfig() {
        // Worked: " 5 " is trimmed to 5, binary 101. 4 (100) and 5 (101) are fully inside it, but
        // 6 (110) needs bit 2, which 5 lacks. A non-number such as "x" shows nothing.
        GCConfigManager.setConfig(bean(" 5 "));
        assertTrue(GCConfigManager.needShow(4));
        assertTrue(GCConfigManager.needShow(5));
        assertFalse(GCConfigManager.needShow(6));
        GCConfigManager.setConfig(bean("x"));
        assertFalse(GCConfigManager.needShow(1));
    }

    /** The backend refuses an empty app id: one request and two retries, then the local answer. */
    @Test public void refusedConfigIsTriedThreeTimesThenFallsBack() {
        // The empty app id is what makes the backend refuse the config request.
        GCConfigManager.setGCParam(new GCParams().setVersionId("1").setNativeId("n").setAppNameEn("t")
                .setAppId("").setClientId("c").setAccountId("acc"));
        assertEquals(Boolean.FALSE, loadConfig());
        // Three requests means the first one plus two retries, before the false answer comes back.
        assertEquals(3, count("/x/gapp/config/info"));
    }

    /** A callback that loads again from its answer is answered too. */
    @Test public void callbackThatLoadsAgainIsAnswered() {
        final Boolean[] again = {null};
        // Cleared so the outer call starts a fresh load, as loadConfig() in the helpers does.
        GCConfigLoader.isConfigLoaded = false;
        // The inner load is started from inside the outer callback. If its callback is never
        // answered, until() times out and the test fails.
        GCConfigLoader.loadConfig((code, ok) -> GCConfigLoader.loadConfig((c, ok2) -> again[0] = ok2));
        until(() -> again[0] != null);
    }

    /** 10001 on the g_token call: the account is dropped and only the SDK's listener hears -10001. */
    @Test public void expiredTokenClearsTheAccountAndTellsTheListener() {
        // A non-empty account is set so that its removal can be seen afterwards.
        AccountInfo account = new AccountInfo();
        account.setMemberId("m1");
        AccountManager.setAccount(account);
        Game game = new Game();
        final int[] heard = {0};
        GCPlatformCallBack.get().init(activity(), game, (code, msg) -> heard[0] = code);
        // An empty token makes the backend answer 10001.
        GCPlatformCallBack.get().getGToken("", false);
        until(() -> heard[0] != 0);
        assertEquals(-10001, heard[0]);
        // A zero code shows that the game's loginCallBack was never called.
        assertEquals(0, game.code);
        // The account is replaced by the shared EMPTY instance itself, not by a copy.
        assertSame(AccountInfo.EMPTY, AccountManager.getAccount());
    }

    @Test public void watchersHearEachLoadedProfileOnce() {
        final int[] calls = {0};
        IBase1CallBack<String> watcher = (code, data) -> calls[0]++;
        IBase1CallBack<String> removed = (code, data) -> calls[0] += 100;
        GCUserInfoManager users = GCUserInfoManager.get();
        users.addWatcher(watcher);
        // The same watcher is added twice but must be notified once. The removed watcher would add
        // 100 if it fired.
        users.addWatcher(watcher);
        users.addWatcher(removed);
        users.removeWatcher(removed);
        try {
            users.setGToken("gw");
            users.loadUserInfo();
            until(() -> calls[0] > 0);
            // Extra pumping gives a second notification time to arrive, in case one would follow.
            pump(200);
            assertEquals(1, calls[0]);
            // A refused load (no g_token: 10001) changes nothing and notifies nobody.
            users.setGToken("");
            users.loadUserInfo();
            // Waits until the second request is recorded, then pumps so its refusal is processed
            // before checking.
            until(() -> count("/x/home-page/gapp/user-info") == 2);
            pump(300);
            assertEquals(1, calls[0]);
            assertEquals("gw", users.getAccount());
        } finally {
            // GCUserInfoManager.get() is shared across tests, so the watcher is removed even when
            // an assert fails.
            users.removeWatcher(watcher);
        }
    }
}
