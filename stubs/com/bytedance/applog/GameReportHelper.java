// Stand-in for the analytics SDK's game events: nothing is sent; each event is written to the log
// with its values.
package com.bytedance.applog;

import android.util.Log;

public class GameReportHelper {

    public static final String TAG = "GameReportHelper";

    public static void onEventLogin(String method, boolean isSuccess) {
        Log.d(TAG, "onEventLogin " + method + " " + isSuccess);
    }

    public static void onEventRegister(String method, boolean isSuccess) {
        Log.d(TAG, "onEventRegister " + method + " " + isSuccess);
    }

    public static void onEventUpdateLevel(int level) {
        Log.d(TAG, "onEventUpdateLevel " + level);
    }
}
