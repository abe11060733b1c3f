/*
 * Handles three exit actions. "finishApp" writes sysstatus "0" to the "ywj" preferences and calls
 * MyApplication.exit. "quitApp" sends the task to the background. "doubleClickQuit" does the same
 * as finishApp, but only on a second call within two seconds. None of the actions sends a callback
 * result.
 */
package org.apache.cordova.myplugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.obrafen.ywj.MyApplication;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.LOG;
import org.json.JSONArray;

public class FinishApp extends CordovaPlugin {
    MyApplication myApp;
    private SharedPreferences sharedPrefs;
    /**
     * Time in milliseconds of the last "doubleClickQuit" toast; it is kept on the plugin instance,
     * so it carries over between calls.
     */
    private long exitTime = 0;
    
    @Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) {
		boolean isTrue = false;
        // The application object and preferences are fetched again on every call, before the
        // action is checked.
        myApp = (MyApplication) this.cordova.getActivity().getApplication();
        sharedPrefs = this.cordova.getActivity().getSharedPreferences("ywj", Context.MODE_PRIVATE);
		if (action.equals("finishApp")) {
			LOG.e("finishiapp-plugin", "!!!!!!!!!!!!!!!!!");
            SharedPreferences.Editor editor = sharedPrefs.edit();  
            editor.putString("sysstatus", "0");
            // commit writes synchronously, so the flag is stored before exit runs.
            editor.commit();
            Log.i("RememberUser--sysstatus", "value=0");
			myApp.exit(this.cordova.getActivity().getApplicationContext());
			isTrue = true;
		}
        else if (action.equals("quitApp")) {
            // With false, Android moves the task back only if this activity is the root of its
            // task.
            this.cordova.getActivity().moveTaskToBack(false);
            isTrue = true;
        }
        else if (action.equals("doubleClickQuit")) {
            // Because exitTime starts at 0, the first call always shows the toast. Example: a
            // toast at 10000 ms, then a call at 11500 gives 1500 and exits; a call at 12500
            // instead gives 2500 and shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(this.cordova.getActivity(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                SharedPreferences.Editor editor = sharedPrefs.edit();  
                editor.putString("sysstatus", "0");
                editor.commit();
                myApp.exit(this.cordova.getActivity().getApplicationContext());
            }
            isTrue = true;
        }
		return isTrue;
	}
}
