package com.norvarel.framework.http.model;

import retrofit2.Response;

/**
 * Error event: a response whose body was empty, unparsable or not 2xx.
 */
public class JFError {
    public final int code;
    public final String url;
    public final String message;

    public JFError(Response<?> response) {
        this.code = response.code();
        this.url = response.raw().request().url().toString();
        this.message = response.message();
    }
}
