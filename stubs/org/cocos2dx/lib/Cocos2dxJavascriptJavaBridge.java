// Stand-in for the Cocos2d-x engine's Java-to-JavaScript bridge: there is no JS engine here, so
// each script that would run is written to the log instead.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String value) {
        Log.d(TAG, value);
    }
}
