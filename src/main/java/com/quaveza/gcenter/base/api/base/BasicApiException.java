package com.quaveza.gcenter.base.api.base;

/**
 * A failed call: the server's non-zero code (10001 = token expired), or 0 for transport and parse
 * failures.
 */
public class BasicApiException extends Exception {
    public int code;

    public BasicApiException(String message) {
        super(message);
    }

    public BasicApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    @Override
    public String toString() {
        return "BasicApiException{code=" + code + ", message=" + getMessage() + "}";
    }
}
