/*
 * Installs a logging proxy in front of the activity-manager object that the framework's singleton
 * hands out, at most once per process. hookAMS reads the singleton's current value through
 * Singleton.get, wraps it in a Hook, and writes the proxy back into mInstance, so later lookups
 * through that singleton return the proxy. Hook passes every call through to the saved real object
 * and unwraps reflection exceptions, so callers see the service's own errors.
 */
package com.quaveza.gcenter.sdk.utils.hook;

import android.content.Intent;
import android.os.Build;

import com.norvarel.platform.log.PlatformLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Hooks the process's ActivityManager service: the cached IActivityManager binder proxy is
 * replaced by a java.lang.reflect.Proxy that forwards every call unchanged and logs each
 * startActivity. Where the platform refuses the reflection, nothing changes.
 */
public class GCAmsHelper {
    private static final String TAG = "GCenterSdkLog-ams";

    public static void hookAMS() {
        try {
            // The singleton that ActivityManager.getService() reads (ActivityManagerNative before 8.0).
            Field holder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? Class.forName("android.app.ActivityManager").getDeclaredField("IActivityManagerSingleton")
                    : Class.forName("android.app.ActivityManagerNative").getDeclaredField("gDefault");
            // Both fields are private framework internals, so access must be forced; anything
            // thrown here lands in the catch and leaves the service as it was.
            holder.setAccessible(true);
            Object singleton = holder.get(null);
            Class<?> singletonClass = Class.forName("android.util.Singleton");
            // Goes through get, so the wrapped value is the same one the framework itself returns.
            Object real = singletonClass.getMethod("get").invoke(singleton);
            // && binds tighter than ||, so this reads as real == null || (a proxy whose handler is
            // a Hook). The second case means an earlier call already installed the hook, so a
            // repeat call does not stack wrappers.
            if (real == null || Proxy.isProxyClass(real.getClass()) && Proxy.getInvocationHandler(real) instanceof Hook) return;
            Class<?> iam = Class.forName("android.app.IActivityManager");
            // The proxy implements only IActivityManager and is defined in that interface's own
            // class loader.
            Object hooked = Proxy.newProxyInstance(iam.getClassLoader(), new Class<?>[]{iam}, new Hook(real));
            Field instance = singletonClass.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(singleton, hooked);
        } catch (Throwable t) {
            // Any failure, such as a field missing on a given platform version, is logged and
            // swallowed, so the game runs on with the unhooked service.
            PlatformLog.debug(TAG, "hookAMS failed: " + t);
        }
    }

    /** Forwards each call to the real service; logs startActivity's Intent. */
    static class Hook implements InvocationHandler {
        final Object real;

        Hook(Object real) {
            this.real = real;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // A reflective proxy receives null args for a method without parameters, so the guard
            // keeps the loop from iterating null.
            if ("startActivity".equals(method.getName()) && args != null) {
                for (Object arg : args) {
                    if (arg instanceof Intent) PlatformLog.debug(TAG, "startActivity " + arg);
                }
            }
            try {
                // Calls the saved real object, not proxy, because invoking on proxy would re-enter
                // this handler.
                return method.invoke(real, args);
            } catch (InvocationTargetException e) {
                // Rethrows the service's own exception instead of the reflective wrapper, so
                // callers see what they would without the hook.
                throw e.getCause();
            }
        }
    }
}
