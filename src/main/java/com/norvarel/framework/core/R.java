package com.norvarel.framework.core;

public final class R {
    public final static class string {
        private string() {
        }

        public static final int framework_core_name = 2131624020;
    }

    public final static class xml {
        private xml() {
        }

        public static final int provider_config = 2131820548;
    }

    public final static class drawable {
        private drawable() {
        }

        public static final int toast_bg = 2131230994;
    }

    public final static class mipmap {
        private mipmap() {
        }

        public static final int icon_toast_warning = 2131492883;
    }
}
