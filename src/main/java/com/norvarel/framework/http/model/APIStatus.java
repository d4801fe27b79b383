package com.norvarel.framework.http.model;

/**
 * Failure of a request: the HTTP code, or -10000 (local failure) / NO_NETWORK.
 */
public class APIStatus {
    public static final int LOCAL_ERROR = -10000;
    public static final int NO_NETWORK = -10001;

    public final int code;
    public final String message;
    public final Throwable exception;
    /** The body that could not be used, if any. */
    public final Object data;

    public APIStatus(int code, Throwable e) {
        this(code, e.getMessage(), e, null);
    }

    public APIStatus(int code, String message) {
        this(code, message, null, null);
    }

    private APIStatus(int code, String message, Throwable e, Object data) {
        this.code = code;
        this.message = message;
        this.exception = e;
        this.data = data;
    }

    /** A body that did not parse. */
    public static APIStatus failed(Object data) {
        return new APIStatus(LOCAL_ERROR, "unparsable response", null, data);
    }

    /** An empty or unparsable body with this HTTP code. */
    public static APIStatus failed(int code) {
        return new APIStatus(code, "HTTP " + code + ": no data", null, null);
    }

    /** A non-2xx reply and its body. */
    public static APIStatus failed(int code, Object body) {
        return new APIStatus(code, "HTTP " + code, null, body);
    }

    @Override
    public String toString() {
        return "APIStatus{" + code + ", " + message + "}";
    }
}
