package com.norvarel.framework.http.napi.handler;

import com.norvarel.framework.http.napi.HttpRequest;

/**
 * Result of a napi request, called on the main thread.
 */
public interface RequestHandler {
    /** A 2xx reply and its body. */
    void onSuccess(HttpRequest request, int httpCode, String result);

    /** A non-2xx reply ("HTTP code", no exception) or a transport failure. */
    void onFailed(HttpRequest request, String errorMsg, Throwable exception);

    void onCancel(HttpRequest request);
}
