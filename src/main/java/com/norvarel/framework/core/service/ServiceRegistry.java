package com.norvarel.framework.core.service;

import java.util.HashMap;
import java.util.Map;

/**
 * Service registry: maps a service interface name to its implementation class and hands out
 * instances of it.
 */
public class ServiceRegistry {
    private static final Map<String, Class<?>> impls = new HashMap<>();
    private static final Map<String, Boolean> singletons = new HashMap<>();
    private static final Map<String, Object> instances = new HashMap<>();

    /** Registers impl for serviceName; a singleton service shares one instance. */
    public static synchronized void register(String serviceName, Class<?> impl, boolean singleton) {
        impls.put(serviceName, impl);
        singletons.put(serviceName, singleton);
        instances.remove(serviceName);
    }

    /** The implementation registered for service, created with its no-arg constructor; null when none. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> service) {
        String name = service.getName();
        Class<?> impl = impls.get(name);
        if (impl == null) {
            return null;
        }
        Object obj = instances.get(name);
        if (obj == null) {
            try {
                obj = impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + impl.getName(), e);
            }
            if (singletons.get(name)) {
                instances.put(name, obj);
            }
        }
        return (T) obj;
    }
}
