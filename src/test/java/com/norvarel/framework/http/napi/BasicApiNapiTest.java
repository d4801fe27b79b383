/*
 * Sends one BasicApi GET for the user token path over the napi transport to the harness backend
 * and checks the JSON it returns. The callback writes its outcome into a one-slot array. The test
 * then alternates idling the Robolectric main looper with short sleeps until that slot is filled.
 */
package com.norvarel.framework.http.napi;

import static org.junit.Assert.*;

import com.norvarel.framework.core.utils.NameValueUtils;
import com.quaveza.gcenter.base.api.base.BasicApi;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.base.common.GCHosts;
import com.telvovex.na.game.Harness;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A BasicApi call through napi reaches the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BasicApiNapiTest {
    @Test
    public void execMethodReachesBackend() throws Exception {
        // The backend has to be running before execMethod fires, or the request has nothing to
        // answer it.
        Harness.startBackend();
        // A one-element array lets the anonymous callback write to a local that must be
        // effectively final.
        String[] reply = new String[1];
        BasicApi.execMethod(Method.Get, GCHosts.getBaseHostUrl("/x/user/token"), new HashMap<>(),
                NameValueUtils.create().add("token", "abc").add("is_guest", "0").toList(), new IRequestCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        reply[0] = response;
                    }

                    @Override
                    public void onFailed(BasicApiException e) {
                        reply[0] = "failed " + e.getMessage();
                    }

                    @Override
                    public void onCancel() {
                        reply[0] = "cancel";
                    }
                });
        // At most 200 rounds of 50 ms each, about 10 s. Idling the main looper lets posted
        // callbacks run, so without it reply[0] could stay null.
        for (int i = 0; i < 200 && reply[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // A timeout leaves null here, and a failure or cancel leaves plain text that is not JSON,
        // so either outcome fails at parsing.
        JSONObject json = new JSONObject(reply[0]);
        assertEquals(0, json.getInt("code"));
        // The backend turns the token "abc" into the g_token "g_abc".
        assertEquals("g_abc", json.getJSONObject("data").getString("g_token"));
    }
}
