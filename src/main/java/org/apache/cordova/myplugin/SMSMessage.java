/*
 * For the "send" action, opens the device's messaging app with a recipient and prefilled text; the
 * user sends the message there, not this code.
 */
package org.apache.cordova.myplugin;

import android.content.Intent;
import android.net.Uri;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class SMSMessage extends CordovaPlugin {
	@Override
	public boolean execute(String action, JSONArray args,
			CallbackContext callbackContext) throws JSONException {
		boolean isTrue = true;
		if (action.equals("send")) {
			String smsBody = args.getString(0);
			String tel = args.getString(1);
			this.sendSMS(smsBody, tel);
			// Success is reported as soon as the activity starts, not after the user sends the
			// message.
			callbackContext.success();
		} else {
			isTrue = false;
		}
		return isTrue;
	}

	private void sendSMS(String smsBody, String tel) {
		// Example: tel "5551234" gives the URI "smsto:5551234".
		Uri smsToUri = Uri.parse("smsto:" + tel);
		Intent intent = new Intent(android.content.Intent.ACTION_SENDTO,
				smsToUri);
		intent.putExtra("sms_body", smsBody);
		this.cordova.getActivity().startActivity(intent);
	}
}
