/*
 * For the "openweb" action, starts the Webview activity and passes the first three arguments as
 * the extras "url", "number" and "type"; no result is sent to the callback.
 */
package org.apache.cordova.myplugin;

import android.content.Intent;

import com.obrafen.ywj.Webview;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class OpenWebview extends CordovaPlugin {
    public static String openweb = "openweb";
    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        boolean isTrue = true;
        if (openweb.equals(action)) {
            Intent intent = new Intent(this.cordova.getActivity(), Webview.class);
            // All three arguments must be present; a missing one throws JSONException before the
            // activity is started.
            intent.putExtra("url", data.getString(0));
            intent.putExtra("number", data.getString(1));
            intent.putExtra("type", data.getString(2));
            this.cordova.getActivity().startActivity(intent);
        } else {
            isTrue = false;
        }
        return isTrue;
    }
}
