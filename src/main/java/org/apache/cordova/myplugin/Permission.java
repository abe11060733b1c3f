/*
 * Builds the list of menu items the JavaScript side shows. ResourceReader loads the resources for
 * the given menu name. getMenus keeps an item only when its itemMark points to a '1' in the
 * permission string stored under "ywj". Each kept item goes back as a JSON object with its mark,
 * page, name and icon. Preferences and context are read again on every call.
 */
package org.apache.cordova.myplugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrafen.ywj.permission.util.Resource;
import com.obrafen.ywj.permission.util.ResourceReader;

import java.util.ArrayList;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Permission extends CordovaPlugin {
    public JSONArray result;
    public ArrayList<Resource> resList;  // menu数据源
    public Context context;
    private SharedPreferences sharedPrefs;
    private String permissionkey;
    
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        boolean isTrue = false;
        sharedPrefs = this.cordova.getActivity().getSharedPreferences("ywj", Context.MODE_PRIVATE);
        // The leading "0" makes position 1 map to the first stored character and keeps position 0
        // always denied. Example: stored "101" gives "0101", so marks "1" and "3" pass and "2"
        // fails.
        permissionkey = "0"+sharedPrefs.getString("ywj", "");
        System.out.println("Permission-permissionkey" + permissionkey);
        context = this.cordova.getActivity().getApplicationContext();
        if (action.equals("getMenus")) {
            result = this.getMenus(args.getString(0));
            echo(result, callbackContext);
            isTrue = true;
        }
        return isTrue;
    }
    
    private JSONArray getMenus(String menu) throws JSONException {
        resList = ResourceReader.getResourceData(context, menu);
        
        ArrayList<Resource> arr = new ArrayList<Resource>();
        for(int i=0;i<resList.size();i++){
            // A non-numeric itemMark throws NumberFormatException, and a mark past the end of the
            // key throws StringIndexOutOfBoundsException; neither is caught here.
            int temp = Integer.parseInt(resList.get(i).getItemMark());
            char te = permissionkey.charAt(temp);
            if(te == '1'){
                arr.add(resList.get(i));
            }
        }
        JSONArray jsonArr = new JSONArray();
        // The output keeps the order of resList.
        for(int j=0;j<arr.size();j++){
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("itemMark", arr.get(j).getItemMark());
            jsonObj.put("itemPage", arr.get(j).getItemPage());
            jsonObj.put("itemName", arr.get(j).getItemName());
            jsonObj.put("itemIcon", arr.get(j).getItemIcon());
            jsonArr.put(jsonObj);
        }
        System.out.println(jsonArr.toString());
        return jsonArr;
    }
    
    private void echo(JSONArray result, CallbackContext callbackContext) {
        // An empty list serialises as "[]", so it still goes back as success.
        if (result.toString() != null && result.toString().length() > 0) {
            callbackContext.success(result);
        } else {
            callbackContext.error("Expected one non-empty string argument.");
        }
    }
}
