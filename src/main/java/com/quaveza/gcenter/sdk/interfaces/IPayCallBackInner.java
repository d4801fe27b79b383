package com.quaveza.gcenter.sdk.interfaces;

import com.quaveza.gcenter.base.api.base.BasicResponse;
import com.quaveza.gcenter.base.api.base.IRequestCallback;

import java.util.HashMap;

/**
 * Channel-side pay result. The map carries order_id_inner, order_status_inner,
 * order_status_code_inner, iap_data and iap_sign for the order sync.
 */
public interface IPayCallBackInner {
    void payResult(int resultCode, String msg, HashMap<String, String> map);

    void payResult(int resultCode, String msg, HashMap<String, String> map, IRequestCallback<BasicResponse<Object>> callback);
}
