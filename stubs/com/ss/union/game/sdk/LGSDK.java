// Stand-in for the ads and sign-in SDK's entry point. Init completes after the current main-thread
// message: the user agrees to the privacy policy, the permissions that the privacy callback names
// are requested from the activity that init was given, then each init callback is called once.
package com.ss.union.game.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.gamecommon.LGConfig;
import com.ss.union.login.sdk.callback.LGPrivacyPolicyCallback;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;
import com.ss.union.sdk.ad.LGAdManager;

import java.util.ArrayList;
import java.util.List;

public class LGSDK {

    private static LGPrivacyPolicyCallback privacyPolicyCallback;

    private static final List<LGSdkInitCallback> initCallbacks = new ArrayList<>();

    private static final LGAdManager adManager = new LGAdManager();

    public static void init(final Context context, LGConfig config) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (privacyPolicyCallback != null) {
                    List<String> permissions = privacyPolicyCallback.onUserAgree();
                    ((Activity) context).requestPermissions(permissions.toArray(new String[0]), 0);
                }
                List<LGSdkInitCallback> callbacks = new ArrayList<>(initCallbacks);
                initCallbacks.clear();
                for (LGSdkInitCallback callback : callbacks) {
                    callback.onInitSuccess();
                }
            }
        });
    }

    /**
     * The stand-in's user agrees during init, and the permissions are requested then.
     */
    public static void requestPermissionIfNecessary(Activity activity) {
    }

    public static void setPrivacyPolicyCallback(LGPrivacyPolicyCallback callback) {
        privacyPolicyCallback = callback;
    }

    public static void addSdkInitCallback(LGSdkInitCallback callback) {
        initCallbacks.add(callback);
    }

    public static LGAdManager getAdManager() {
        return adManager;
    }
}
