package com.norvarel.framework.core;

import static org.junit.Assert.*;

import android.app.Application;

import com.norvarel.framework.core.service.d;
import com.norvarel.framework.core.utils.JSONUtils;
import com.norvarel.framework.core.utils.h;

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
        assertNull(d.a(Service.class));
        d.a(Service.class.getName(), Impl.class, true);
        Service s = d.a(Service.class);
        assertTrue(s instanceof Impl);
        assertSame(s, d.a(Service.class));
        d.a(Service.class.getName(), Impl.class, false);
        assertNotSame(d.a(Service.class), d.a(Service.class));
    }

    @Test
    public void emptyOrBadJsonGivesNull() {
        assertNull(JSONUtils.toObj("", CoreTest.class));
        assertNull(JSONUtils.toObj("{\"a\":", Impl.class));
    }

    @Test
    public void mainProcessCheck() {
        assertTrue(h.a(RuntimeEnvironment.getApplication()));
    }
}
