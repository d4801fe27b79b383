/*
 * Pay and share through the bridge. A pay request answers the game with the platform's message and
 * posts an order sync to the backend. pay rejects bad input with a code for each fault before any
 * order is created. Share launches an Android chooser around a send intent. Broken or incomplete
 * JSON produces no script.
 */
package com.quaveza.gcenter.sdk;

import android.app.Activity;
import android.content.Intent;

import com.norvarel.open.qbase.account.AccountInfo;
import com.norvarel.open.qbase.account.AccountManager;
import com.quaveza.gcenter.base.common.GBaseCode;
import com.quaveza.gcenter.sdk.entities.GCPayEntity;
import com.quaveza.gcenter.sdk.entities.GCPayInfo;
import com.telvovex.na.game.Harness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.quaveza.gcenter.sdk.SdkTests.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Pay and share through the bridge, and the requests they refuse. */
@RunWith(RobolectricTestRunner.class)
public class PayShareTest {
    /**
     * A text share (type 1) with no icon. Ext is a JSON string inside the JSON, so its quotes are
     * escaped twice.
     */
    private static final String SHARE = "{\"index\":\"3\",\"target\":1,\"type\":1,\"title\":\"T\",\"desc\":\"D\",\"iconUrl\":\"\","
            + "\"link\":\"https://game.example/s\",\"Ext\":\"{\\\"activity_id\\\":\\\"a\\\",\\\"button_index\\\":\\\"b\\\"}\"}";

    /** Unpaid order: the game gets the platform's message (its quote escaped), then the order is synced. */
    @Test public void payAnswersUnpaidAndSyncsTheOrder() {
        start();
        login();
        // The order number holds a single quote to test escaping in the reply.
        Harness.call("ChannelPayReq", "{\"money\":6,\"openId\":\"op1\",\"notifyUrl\":\"https://game.example/n\","
                + "\"ext\":\"{\\\"orderNo\\\":\\\"o'1\\\"}\"}");
        // Worked: o'1 gets the prefix gc_, giving gc_o'1. The quote becomes \' inside the
        // single-quoted script argument, after the platform's message.
        assertEquals(NM + "QttPayResult('未支付 gc_o\\'1');", await("QttPayResult"));
        List<Map<String, Object>> sync = requests("/v1/market/order/sync-notice");
        assertEquals(1, sync.size());
        // The backend receives the order number unescaped.
        assertEquals("gc_o'1", ((Map<?, ?>) sync.get(0).get("params")).get("inner_trade_no"));
        assertEquals("unpaid", ((Map<?, ?>) sync.get(0).get("params")).get("status"));
    }

    @Test public void payParamsCarryTheHideTitleFlag() {
        GCPayEntity entity = new GCPayEntity();
        entity.ishidetitle = 1;
        // The & on both sides shows that the flag sits among other parameters in the built query
        // string.
        assertTrue(entity.convent2Param(), entity.convent2Param().contains("&ishidetitle=1&"));
    }

    @Test public void payRefusesBadRequestsWithTheirCodes() {
        Activity a = start().get();
        // An empty account makes the last call fail for lack of a member id.
        AccountManager.setAccount(AccountInfo.EMPTY);
        final List<Integer> codes = new ArrayList<>();
        GCenterSDK sdk = GCenterSDK.getInstance();
        // Each of the five calls has one fault, so each adds exactly one code, in the order
        // asserted below.
        sdk.pay(null, info(6, "https://n"), (code, msg) -> codes.add(code));
        sdk.pay(a, null, (code, msg) -> codes.add(code));
        sdk.pay(a, info(0, "https://n"), (code, msg) -> codes.add(code));
        sdk.pay(a, info(6, ""), (code, msg) -> codes.add(code));
        sdk.pay(a, info(6, "https://n"), (code, msg) -> codes.add(code));
        assertEquals(Arrays.asList(GBaseCode.ERROR_PAY_NO_CONTEXT, GBaseCode.ERROR_PAY_NO_INFO, GBaseCode.ERROR_PAY_MONEY_ZERO,
                GBaseCode.ERROR_PAY_NO_NOTIFY_URL, GBaseCode.ERROR_PAY_NO_MID), codes);
        // None of the refused calls reached order creation.
        assertTrue(requests("/v1/market/order/create").isEmpty());
    }

    /**
     * Builds pay info from an amount and a notice URL, with a fixed open id.
     */
    private static GCPayInfo info(int amount, String url) {
        GCPayInfo p = new GCPayInfo();
        p.setAmount(amount);
        p.setOpenId("op1");
        p.setNoticeUrl(url);
        return p;
    }

    @Test public void shareStartsTheChooserAndAnswers() {
        start();
        Harness.call("ChannelShare", SHARE);
        assertEquals(NM + "QttShareResult('分享已发起');", await("QttShareResult"));
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("T", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the description, a newline, then the link.
        assertEquals("D\nhttps://game.example/s", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test public void sharingAMissingPictureFileIsAnError() {
        start();
        // A picture share (type 0) pointing at a file that does not exist.
        Harness.call("ChannelShare", SHARE.replace("\"type\":1", "\"type\":0,\"imgUrl\":\"/no/such.png\""));
        assertEquals(NM + "QttShareResult('分享失败: 图片不存在');", await("QttShareResult"));
    }

    /** Broken or incomplete JSON is dropped without any answer to the script. */
    @Test public void badJsonGetsNoAnswer() {
        start();
        for (String m : new String[]{"ChannelPayReq", "ChannelShare", "lookAd"}) {
            // Broken JSON for each of the three calls.
            Harness.call(m, "{bad");
        }
        // Incomplete requests: pay without ext, share with Ext renamed, and a reward ad without
        // visible.
        Harness.call("ChannelPayReq", "{\"money\":6,\"openId\":\"op1\",\"notifyUrl\":\"https://n\"}");
        Harness.call("ChannelShare", SHARE.replace(",\"Ext\"", ",\"NoExt\""));
        Harness.call("lookAd", "{\"AdId\":\"1\",\"AdType\":1}");
        // Waits 500 ms for a late answer, then requires that no script was sent at all.
        pump(500);
        assertEquals(new ArrayList<String>(), Harness.js());
    }
}
