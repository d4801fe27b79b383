/*
 * Wraps one shared Gson instance: toObj returns null for null, empty or malformed input, while
 * toJSON serialises with no such handling.
 */
package com.norvarel.framework.core.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson (de)serialisation. Empty or unparsable input gives null.
 */
public class JSONUtils {
    private static final Gson gson = new Gson();

    public static <T> T toObj(String json, Class<T> clazz) {
        return toObj(json, (Type) clazz);
    }

    public static <T> T toObj(String json, Type type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJSON(Object obj) {
        return gson.toJson(obj);
    }
}
