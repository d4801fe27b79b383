package com.norvarel.framework.http.callback;

import com.norvarel.framework.http.model.APIStatus;

/**
 * Request callback: String bodies reach onSuccess, other parsed bodies onResponse.
 */
public abstract class HttpCallback {
    public abstract void onSuccess(Object result);

    public abstract void onFailed(APIStatus error);

    /** A parsed, non-String body; goes to onSuccess unless overridden. */
    public void onResponse(Object data) {
        onSuccess(data);
    }

    /** Bytes transferred so far of total (-1 when unknown), for download and upload clients. */
    public void onProgress(long current, long total) {
    }
}
