/*
 * Wraps a class and an optional instance so field reads can be chained. Each field(name) read
 * returns a new wrapper around the field's value, typed by its runtime class, while field(name,
 * value) writes the field and returns the same wrapper. find walks up the superclass chain, so
 * inherited private fields can be reached, and get() ends the chain with an unchecked cast.
 */
package com.quaveza.gcenter.base.utils;

import java.lang.reflect.Field;

/**
 * Fluent reflective field access: reflect(...).field(name).get(). Failures throw
 * IllegalStateException.
 */
public class ReflectUtils {

    private final Class<?> type;
    private final Object object;

    private ReflectUtils(Class<?> type, Object object) {
        this.type = type;
        this.object = object;
    }

    /** The class, for its static fields. */
    public static ReflectUtils reflect(String className) {
        try {
            return new ReflectUtils(Class.forName(className), null);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static ReflectUtils reflect(Object object) {
        // Fields are looked up from the object's runtime class, not from the type the caller
        // declared.
        return new ReflectUtils(object.getClass(), object);
    }

    /** The field's value, wrapped. */
    public ReflectUtils field(String name) {
        try {
            Object value = find(name).get(object);
            // A null value is wrapped with Object.class, so a further field(...) on it searches
            // only Object and throws IllegalStateException.
            return new ReflectUtils(value == null ? Object.class : value.getClass(), value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the field; returns this. */
    public ReflectUtils field(String name, Object value) {
        try {
            find(name).set(object, value);
            return this;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }

    private Field find(String name) {
        // The search starts at the runtime class and moves upward, so a subclass field hides a
        // superclass field of the same name; the first match wins.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalStateException("no field " + name + " in " + type.getName());
    }
}
