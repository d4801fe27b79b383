package com.quaveza.gcenter.base.api.base;

/**
 * Result of one backend call: the parsed reply on code 0, else the failure or the cancel.
 */
public interface IRequestCallback<T> {
    void onSuccess(T response);

    void onFailed(BasicApiException e);

    void onCancel();
}
