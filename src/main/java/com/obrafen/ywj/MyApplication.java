/*
 * Application-wide store shared by the app's screens: a string map used through setData, getData
 * and removeData, and a list of activities kept by lifecycle callbacks from creation to
 * destruction. exit finishes every activity on that list and then kills the process.
 */
package com.obrafen.ywj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {
    private final Map<String, String> data = new HashMap<String, String>();
    /**
     * Holds each activity between onActivityCreated and onActivityDestroyed. Only activities
     * created after onCreate registers the callbacks are seen.
     */
    private final List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public void setData(String key, String value) {
        data.put(key, value);
    }

    public String getData(String key) {
        return data.get(key);
    }

    public void removeData(String key) {
        data.remove(key);
    }

    // 结束所有打开的页面并退出程序
    public void exit(Context context) {
        // Looping over a copy keeps the loop apart from removals that onActivityDestroyed makes in
        // the list.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
