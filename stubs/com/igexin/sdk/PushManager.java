// Stand-in for the push SDK (it can't be had here): starts the connection that obtains this device's
// client id and hands it to the app's registered push intent service.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.b.a.b.a.a.d;

public class PushManager {
    private static final PushManager instance = new PushManager();
    private d connection;

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
        connection = new d(context.getApplicationContext());
        connection.a();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        connection.service = service;
    }
}
