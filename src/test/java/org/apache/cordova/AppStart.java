package org.apache.cordova;

import com.obrafen.ywj.MainActivity;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts MainActivity as Android does and runs its plugins as Cordova's bridge does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppStart {
    protected MainActivity activity;
    protected PluginManager plugins;

    @Before
    public void start() {
        // setup runs onCreate through onResume, so the push stub has already posted its client id.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        plugins = activity.appView.getPluginManager();
    }

    /** Calls the plugin named in config.xml and answers what it sent back; as Cordova's PluginManager, an action it refuses answers INVALID_ACTION. */
    protected PluginResult exec(String service, String action, Object... args) throws JSONException {
        // An array holder, because the anonymous callback can only capture a final local.
        final PluginResult[] result = new PluginResult[1];
        CallbackContext callback = new CallbackContext("test", activity.appView) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                result[0] = pluginResult;
            }
        };
        // An unknown service name has no plugin, so getPlugin gives null and this line throws.
        if (!plugins.getPlugin(service).execute(action, new JSONArray(Arrays.asList(args)), callback)) {
            callback.sendPluginResult(new PluginResult(PluginResult.Status.INVALID_ACTION));
        }
        // Null when the plugin sent nothing back.
        return result[0];
    }
}
