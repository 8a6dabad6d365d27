// Stand-in for the analytics SDK's AppLog: it sends nothing; each event that it receives is
// written to the log.
package com.bytedance.applog;

import android.util.Log;

import org.json.JSONObject;

public class AppLog {

    public static final String TAG = "AppLog";

    public static void onEventV3(String event, JSONObject params) {
        Log.d(TAG, "onEventV3 " + event + " " + params);
    }
}
