package com.norvarel.framework.core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered request parameter list.
 */
public class NameValueUtils {
    private final List<NameValuePair> list = new ArrayList<>();

    /** A new, empty list. */
    public static NameValueUtils a() {
        return new NameValueUtils();
    }

    public NameValueUtils a(String name, String value) {
        list.add(new NameValuePair(name, value));
        return this;
    }

    public NameValueUtils a(String name, int value) {
        return a(name, String.valueOf(value));
    }

    /** The parameters in the order they were added. */
    public List<NameValuePair> b() {
        return list;
    }

    public static class NameValuePair {
        private final String name;
        private final String value;

        public NameValuePair(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
