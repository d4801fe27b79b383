/*
 * Checks three core utilities. ServiceRegistry gives null for an unregistered interface, one
 * shared instance when registered with true, and a new instance on each lookup with false.
 * JSONUtils.toObj gives null for empty or truncated JSON. ProcessUtil treats the test application
 * as the main process.
 */
package com.norvarel.framework.core;

import static org.junit.Assert.*;

import android.app.Application;

import com.norvarel.framework.core.service.ServiceRegistry;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.ProcessUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreTest {
    public interface Service {
    }

    public static class Impl implements Service {
    }

    @Test
    public void registryHandsOutRegisteredImplementation() {
        // The registry's state is static, so this holds only if no earlier test has registered
        // Service.
        assertNull(ServiceRegistry.getService(Service.class));
        ServiceRegistry.register(Service.class.getName(), Impl.class, true);
        Service s = ServiceRegistry.getService(Service.class);
        assertTrue(s instanceof Impl);
        assertSame(s, ServiceRegistry.getService(Service.class));
        // Registering the same name again replaces the earlier mode, so the next two lookups
        // return different objects.
        ServiceRegistry.register(Service.class.getName(), Impl.class, false);
        assertNotSame(ServiceRegistry.getService(Service.class), ServiceRegistry.getService(Service.class));
    }

    @Test
    public void emptyOrBadJsonGivesNull() {
        assertNull(JSONUtils.toObj("", CoreTest.class));
        // Truncated JSON must also give null rather than throw.
        assertNull(JSONUtils.toObj("{\"a\":", Impl.class));
    }

    @Test
    public void mainProcessCheck() {
        assertTrue(ProcessUtil.isMainProcess(RuntimeEnvironment.getApplication()));
    }
}
