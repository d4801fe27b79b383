package com.norvarel.framework.http;

public final class R {
    public final static class string {
        private string() {
        }

        public static final int framework_http_app_name = 2131624021;
    }
}
