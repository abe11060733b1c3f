// Stand-in for the push SDK (it can't be had here): its logger.
package com.igexin.b.a.c;

import android.util.Log;

public class a {
    public static void b(String message) {
        Log.w("PushSDK", message);
    }
}
