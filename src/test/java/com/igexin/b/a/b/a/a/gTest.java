/*
 * Checks that when a push connection's callback gets an exception before the main looper runs, the
 * registered service is never started with the client id that a() had posted.
 */
package com.igexin.b.a.b.a.a;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.obrafen.ywj.gtIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class gTest {
    @Test
    public void exceptionClosesTheConnection() {
        Application app = RuntimeEnvironment.getApplication();
        d connection = new d(app);
        // With a service set, any delivery would show up as a started service.
        connection.service = gtIntentService.class;
        connection.a();
        connection.c.a(new Exception("connection lost"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }
}
