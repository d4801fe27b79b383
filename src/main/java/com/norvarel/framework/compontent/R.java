package com.norvarel.framework.compontent;

public final class R {
    public final static class string {
        private string() {
        }

        public static final int cpc_bridge_app_name = 2131623997;
    }
}
