package com.norvarel.framework.http.listener;

import com.norvarel.framework.http.model.JFError;
import com.norvarel.framework.http.model.ResponseInfo;

/**
 * Watches the framework's requests.
 */
public interface HttpListener {
    /** Every response received. */
    void onResponse(ResponseInfo info);

    /** A response with an empty body, an unparsable body or a non-2xx code. */
    void onError(JFError error);
}
