/*
 * Links the JavaScript actions "desEnc" and "desDec" to DESUtil. execute reads the first argument
 * string and passes it to getEnc or getDec on a new DESUtil. echo then sends the result back
 * through the callback. Any other action returns false, which Cordova reports as an invalid
 * action.
 */
package org.apache.cordova.myplugin;

import com.obrafen.ywj.DESUtil;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class DES extends CordovaPlugin {
    public static String desEnc = "desEnc";
    public static String desDec = "desDec";
    
    @Override
    public boolean execute(String action, JSONArray data, CallbackContext callbackContext) throws JSONException {
        boolean isTrue = true;
        if (desEnc.equals(action)) {
            // A missing first argument makes getString throw JSONException, which leaves execute
            // before any callback is sent.
            String Encstr = this.desEnc(data.getString(0));
            echo(Encstr, callbackContext);
        } else if (desDec.equals(action)) {
            String Decstr = this.desDec(data.getString(0));
            echo(Decstr, callbackContext);
        } else {
            isTrue = false;
        }
        return isTrue;
    }
    
    //加密
    public String desEnc(String Encstr) {
        DESUtil u = new DESUtil();
        return u.getEnc(Encstr);
    }
    
    //解密
    public String desDec(String Decstr) {
        DESUtil u = new DESUtil();
        return u.getDec(Decstr);
    }
    
    private void echo(String message, CallbackContext callbackContext) {
        // A null or empty result from DESUtil goes back as the fixed error message, not as
        // success.
        if (message != null && message.length() > 0) {
            callbackContext.success(message);
        } else {
            callbackContext.error("加密或解密出错！");
        }
    }
}
