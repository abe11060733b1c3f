/*
 * Loads Cordova's start page, then starts push registration. registerPushIntentService must follow
 * initialize, because it sets the service on the connection that initialize creates.
 */
package com.obrafen.ywj;

import android.os.Bundle;

import com.igexin.sdk.PushManager;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadUrl(launchUrl);
        PushManager.getInstance().initialize(this.getApplicationContext());
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), gtIntentService.class);
    }
}
