/*
 * Wraps a caller's pay callback so that each payment result goes to that callback first and then,
 * when order details come with it, is reported to the server through GBaseApi.OrderSyncNotice. The
 * four-argument payResult does the work. The three-argument form forwards with no request
 * callback, so the sync still runs but its outcome is dropped. syncOrder copies five map entries
 * into the post body and passes success, failure or cancel on to the optional request callback.
 */
package com.quaveza.gcenter.sdk.impl;

import android.content.Context;

import com.quaveza.gcenter.base.api.GBaseApi;
import com.quaveza.gcenter.base.api.base.BasicApiException;
import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBack;
import com.quaveza.gcenter.sdk.interfaces.IPayCallBackInner;

import java.util.HashMap;

/**
 * description: Gc支付回调封装
 */
public class PayCallBackWrap implements IPayCallBackInner {

    private IPayCallBack iPayCallBack;
    private Context context;

    public PayCallBackWrap(Context context, IPayCallBack payCallBack) {
        this.context = context;
        this.iPayCallBack = payCallBack;
    }

    /**
     * 订单同步
     */
    private void syncOrder(String innerTradeNo, String status, String errorCode, String iapData, String iapSign,
                           IRequestCallback<BasicResponse<Object>> callback) {
        // Without a context no request is sent and the request callback is never called, so a
        // caller waiting on it gets no answer.
        if (context == null) {
            return;
        }

        // A key missing from the result map becomes a null value here, because HashMap accepts
        // nulls. For example, a map holding only order_id_inner sends four null fields.
        HashMap<String, String> postData = new HashMap<>();
        postData.put("inner_trade_no", innerTradeNo);
        postData.put("status", status);
        postData.put("resp_code", errorCode);
        postData.put("iap_data", iapData);
        postData.put("iap_sign", iapSign);

        GBaseApi.OrderSyncNotice(context, postData, new IRequestCallback<BasicResponse<Object>>() {
            @Override
            public void onSuccess(BasicResponse<Object> response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailed(BasicApiException e) {
                if (callback != null) {
                    callback.onFailed(e);
                }
            }

            @Override
            public void onCancel() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    @Override
    public void payResult(int resultCode, String msg, HashMap<String, String> map) {
        payResult(resultCode, msg, map, null);
    }

    @Override
    public void payResult(int resultCode, String msg, HashMap<String, String> map, IRequestCallback<BasicResponse<Object>> callback) {
        // The caller's callback hears the result before the sync starts, and it does not depend on
        // whether the sync succeeds.
        if (iPayCallBack != null) {
            iPayCallBack.payResult(resultCode, msg);
        }
        // 订单信息不为null, 则同步订单
        if (map != null) {
            syncOrder(map.get("order_id_inner"), map.get("order_status_inner"), map.get("order_status_code_inner"),
                    map.get("iap_data"), map.get("iap_sign"), callback);
        }
    }
}
