/*
 * Starts MainActivity through AppStart, then checks the Cordova plugins it loads and the path of
 * the push client id from registration to the ReadApplication plugin.
 */
package com.obrafen.ywj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.apache.cordova.AppStart;
import org.apache.cordova.CordovaPlugin;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppStart {
    @Test
    public void startsWithEachPluginOfConfigXml() {
        // Names as in config.xml; each must map to a class of the same name in
        // org.apache.cordova.myplugin.
        String[] names = {"DES", "FileOpener", "FinishApp", "OpenWebview", "Permission",
                "ReadApplication", "RememberUser", "SMSMessage", "SharePage"};
        for (String name : names) {
            CordovaPlugin plugin = plugins.getPlugin(name);
            assertNotNull(name, plugin);
            assertEquals("org.apache.cordova.myplugin." + name, plugin.getClass().getName());
        }
    }

    @Test
    public void pushRegistrationAnswersPnsId() throws Exception {
        // Running the main looper delivers the id that the push connection posted during onCreate,
        // starting gtIntentService.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(gtIntentService.class.getName(), started.getComponent().getClassName());
        String clientId = started.getStringExtra("clientid");
        // A random UUID is 36 characters, and without its 4 hyphens it is 32.
        assertEquals(32, clientId.length());

        // Starting the service hands the id to onReceiveClientId, and the pnsId read then answers
        // that id.
        Robolectric.buildService(gtIntentService.class, started).create().startCommand(0, 1);
        assertEquals(clientId, exec("ReadApplication", "readSharedPrefs", "pnsId").getStrMessage());
    }
}
