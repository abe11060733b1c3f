/*
 * Gives JavaScript read and write access to two stores: values held in MyApplication through
 * getData, setData and removeData, and selected entries of the "ywj" preferences. readApplication
 * returns "no" for a missing value. Six push and document keys are removed right after being read,
 * so each can be read once. readSharedPrefs maps request names to stored keys. writeSharedPrefs
 * stores only "permission_key", under the key "ywj" that Permission reads.
 */
package org.apache.cordova.myplugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.obrafen.ywj.MyApplication;
import com.obrafen.ywj.gtIntentService;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class ReadApplication extends CordovaPlugin {
    private MyApplication myApp;
    private SharedPreferences sharedPrefs;
    
    @Override
    public boolean execute(String action, JSONArray args,
            final CallbackContext callbackContext) throws JSONException {
        boolean isTrue = false;
        // Both stores are assigned here on each call, so the public helper methods depend on
        // execute having run first.
        myApp = (MyApplication) this.cordova.getActivity().getApplication();
        sharedPrefs = this.cordova.getActivity().getSharedPreferences("ywj", Context.MODE_PRIVATE);
        if (action.equals("readApplication")) {
            String message = this.readApplication(args.getString(0));
            // The reply is sent before the key is removed, so the caller gets the value and a
            // second read returns "no".
            echo(message, callbackContext);
            //将获取的数据置空
            if (args.getString(0).equals("docUnid")) {
                myApp.removeData("docUnid");
            }
            if (args.getString(0).equals("UID")) {
                myApp.removeData("UID");
            }
            if (args.getString(0).equals("PushType")) {
                myApp.removeData("PushType");
            }
            if (args.getString(0).equals("PushReferenceId")) {
                myApp.removeData("PushReferenceId");
            }
            if (args.getString(0).equals("PushPreUrl")) {
                myApp.removeData("PushPreUrl");
            }
            if (args.getString(0).equals("StartByPush")) {
                myApp.removeData("StartByPush");
            }
            isTrue = true;
        }
        else if (action.equals("writeApplication")) {
            // The reply is always "write success"; the outcome of setData is not checked.
            this.writeApplication(args.getString(0),args.getString(1));
            String message = "write success";
            echo(message, callbackContext);
            isTrue = true;
        }
        else if (action.equals("readSharedPrefs")) {
            String message = this.readSharedPrefs(args.getString(0));
            echo(message, callbackContext);
            isTrue = true;
        }
        else if (action.equals("writeSharedPrefs")) {
            this.writeSharedPrefs(args.getString(0),args.getString(1));
            String message = "write sharedprefs success";
            echo(message, callbackContext);
            isTrue = true;
        }
        return isTrue;
    }
    
    public String readSharedPrefs(String args) {
        String shared = "";
        // An unknown name leaves shared as "", which echo turns into an error. Example: "version"
        // reads "app_version" and falls back to "noapp_version".
        if(args.equals("localhost")){
            shared = sharedPrefs.getString("localhost", "nolocalhost");
        }
        else if(args.equals("version")){
            shared = sharedPrefs.getString("app_version", "noapp_version");
            System.out.println("get current version is: "+shared+"  --");
        }
        else if(args.equals("pnsId")){
            // pnsId comes from a static field of gtIntentService, not from preferences; if that
            // field is null, echo reports an error.
            shared = gtIntentService.channelId_;
            Log.d("channelId_channelId_channelId_channelId_", gtIntentService.channelId_);
        }
        else if (args.equals("permission_key")) {
            shared = sharedPrefs.getString("ywj", "");
        }
        // These two tests are separate ifs rather than else-if branches, but because the names
        // differ, at most one test can match.
        if (args.equals("USEREN")) {
            shared = sharedPrefs.getString("useren", "");
        }
        if (args.equals("PWDEN")) {
            shared = sharedPrefs.getString("pwden", "");
        }
        return shared;
    }
    
    public String readApplication(String args) {
        String data;
        if (myApp.getData(args) != null) {
            System.out.println("myapplication---key:"
                    +args+",value:"+myApp.getData(args));
            data = myApp.getData(args);
        }
        else {
            data = "no";
        }
        return data;
    }
    
    public void writeApplication(String key,String value){
        myApp.setData(key,value);
    }
    
    public void writeSharedPrefs(String key, String value) {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // Any other key is ignored: commit still runs with nothing staged, and execute still
        // replies with success.
        if(key.equals("permission_key")){
            editor.putString("ywj", value);
        }
        editor.commit();
        Log.i("ReadApplication-writeSharedPrefs", "permission_key="+value);
    }
    
    private void echo(String message, CallbackContext callbackContext) {
        if (message != null && message.length() > 0) {
            callbackContext.success(message);
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
    }
}
