package com.quaveza.gcenter.base.api.base;

/**
 * Server envelope {code, message, data}; only code 0 is a success.
 */
public class BasicResponse<T> {
    public int code;
    public String message;
    public T data;
}
