/*
 * Stores and reads single string values in the "ywj" preferences, under a key the caller chooses;
 * FinishApp and ReadApplication use the same file. Each action replies with a one-entry JSON
 * object that maps the key to the value written or read.
 */
package org.apache.cordova.myplugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RememberUser extends CordovaPlugin {
    public SharedPreferences sharedPrefs;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // The preferences are fetched before the action is checked; an unknown action returns
        // false.
        boolean isTrue = true;
        sharedPrefs = this.cordova.getActivity().getSharedPreferences("ywj", Context.MODE_PRIVATE);  
        if (action.equals("getUsername")) {
            JSONObject result = getUsername(args.getString(0));
            echo(result, callbackContext);
        } else if (action.equals("saveUsername")) {
            JSONObject result = saveUsername(args.getString(0), args.getString(1));
            echo(result, callbackContext);
        } else {
            isTrue = false;
        }
        return isTrue;
    }
    
    public JSONObject saveUsername(String name, String value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();  
        // The key is not restricted, so this call can overwrite entries that other plugins read,
        // such as "ywj" or "sysstatus".
        editor.putString(name, value);
        editor.commit();
        Log.i("RememberUser--"+name, "value="+value);
        JSONObject JSONObj = new JSONObject();
        try {
            // JSONObject.put throws for a null name; the exception is printed and an empty object
            // is returned.
            JSONObj.put(name, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONObj;
    }
    
    public JSONObject getUsername(String name) {
        // A missing key reads as "", so the reply is {name: ""} rather than an error.
        String username = sharedPrefs.getString(name, "");
        JSONObject JSONObj = new JSONObject();
        try {
            JSONObj.put(name, username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return JSONObj;
    }
    
    private void echo(JSONObject result, CallbackContext callbackContext) {
        // A JSONObject always serialises to at least "{}", so the reply is sent as success.
        if (result.toString() != null && result.toString().length() > 0) {
            callbackContext.success(result);
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
    }
}
