/*
 * Single-method callback carrying a result code and one typed value.
 */
package com.quaveza.gcenter.base.interfaces;

/**
 * One-value callback.
 */
public interface IBase1CallBack<T> {
    void onCallBack(int code, T data);
}
