package com.norvarel.framework.http.napi;

/** Get sends the parameters as query string, Post as a form body. */
public enum Method {
    Get, Post
}
