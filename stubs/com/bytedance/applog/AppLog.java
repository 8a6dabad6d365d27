// Stand-in for the analytics SDK's AppLog: it keeps the header and sends nothing; what it receives
// is written to the log.
package com.bytedance.applog;

import android.util.Log;

import java.util.HashMap;

public class AppLog {

    public static final String TAG = "AppLog";

    private static HashMap<String, Object> headerInfo;

    public static void setHeaderInfo(HashMap<String, Object> custom) {
        headerInfo = custom;
        Log.d(TAG, "setHeaderInfo " + headerInfo);
    }
}
