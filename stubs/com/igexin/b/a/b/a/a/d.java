// Stand-in for the push SDK (it can't be had here): the connection that obtains this device's client id
// and reports it through its callback c, a g, which hands the result back to deliverResult.
package com.igexin.b.a.b.a.a;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.GTIntentService;

import java.util.UUID;

public class d {
    static String TAG = "PushConnection";
    final Handler o = new Handler(Looper.getMainLooper());
    final com.igexin.b.a.b.a.a.a.c c = new g(this);
    private final Context context;
    public Class<? extends GTIntentService> service;

    public d(Context context) {
        this.context = context;
    }

    // Connects: the client id made for this device is reported once the main looper runs.
    public void a() {
        final String clientId = UUID.randomUUID().toString().replace("-", "");
        o.post(new Runnable() {
            public void run() {
                c.a(new k(clientId));
            }
        });
    }

    // Closes the connection: nothing still pending is reported.
    public void b() {
        o.removeCallbacksAndMessages(null);
    }

    static void deliverResult(d owner, k result) {
        if (owner.service != null) {
            owner.context.startService(new Intent(owner.context, owner.service)
                    .putExtra(GTIntentService.CLIENT_ID, result.a));
        }
    }
}
