/*
 * Keeps the client id that the push service reports in a static field, which stays empty until
 * onReceiveClientId runs.
 */
package com.obrafen.ywj;

import android.content.Context;

import com.igexin.sdk.GTIntentService;

// 推送服务：保存推送SDK分配的client id
public class gtIntentService extends GTIntentService {
    public static String channelId_ = "";

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        channelId_ = clientid;
    }
}
