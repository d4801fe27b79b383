package com.quaveza.gcenter.sdk.interfaces;

/**
 * Pay result for the game; codes are GBaseCode CODE_PAY_* and ERROR_PAY_*.
 */
public interface IPayCallBack {
    void payResult(int code, String msg);
}
