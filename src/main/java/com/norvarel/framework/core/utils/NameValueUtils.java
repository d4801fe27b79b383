/*
 * Builds an ordered list of name and value pairs with chained add calls; duplicate names are kept,
 * and parameters come out in the order they were added.
 */
package com.norvarel.framework.core.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered request parameter list.
 */
public class NameValueUtils {
    private final List<NameValuePair> list = new ArrayList<>();

    /** A new, empty list. */
    public static NameValueUtils create() {
        return new NameValueUtils();
    }

    public NameValueUtils add(String name, String value) {
        list.add(new NameValuePair(name, value));
        return this;
    }

    public NameValueUtils add(String name, int value) {
        // An int such as 42 is stored as the string "42".
        return add(name, String.valueOf(value));
    }

    /** The parameters in the order they were added. */
    public List<NameValuePair> toList() {
        // Returns the backing list itself, so later add calls also show up in a list that was
        // already handed out.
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
