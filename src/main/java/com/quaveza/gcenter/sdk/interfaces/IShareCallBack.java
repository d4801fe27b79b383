package com.quaveza.gcenter.sdk.interfaces;

/**
 * Share result; codes are GBaseCode CODE_SHARE_* and ERROR_SHARE_*.
 */
public interface IShareCallBack {
    void shareResult(int index, int code, String msg);

    void shareError(int code, String msg);
}
