package com.norvarel.framework.http.callback;

/**
 * Enqueue callback: onSuccess gets the response body as it is.
 */
public abstract class EnqueueCallback extends HttpCallback {
    /** The request stream ended. */
    public void onCompleted() {
    }
}
