/*
 * Connects the Cocos JS game to the LG SDK through static state and methods. init stores the
 * activity and configures the SDK, and login stores the user name. Whichever of SDK init success
 * and login happens second triggers the first reward video load. showAd plays the loaded ad and
 * reports the outcome to JS through window.wdNativeVideoResult, and closing or failing the ad
 * clears it and loads the next one. init must run first, because loading, showing and JS calls all
 * use the stored activity.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.ss.union.game.sdk.LGSDK;
import com.ss.union.gamecommon.LGConfig;
import com.ss.union.gamecommon.model.PrivacyTime;
import com.ss.union.login.sdk.callback.LGPrivacyPolicyCallback;
import com.ss.union.login.sdk.callback.LGSdkInitCallback;
import com.ss.union.sdk.ad.LGAdManager;
import com.ss.union.sdk.ad.dto.LGBaseConfigAdDTO;
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

public class WDNativePlatform{

    /**
     * Set by init. Every SDK call, thread hop and display query goes through it.
     */
    public static AppActivity app;

    /**
     * Reached only through getInstance; all state lives in static fields, so the instance holds
     * none.
     */
    private static WDNativePlatform instance;

    private static LGAdManager lgADManager;

    private static boolean isExpressAd = false;

    /**
     * The loaded ad, or null before the first load completes and after each close or video error
     * until the next load callback.
     */
    private static LGRewardVideoAd rewardVideoAd;

    //用户名，作为广告的userID
    public static String userNameBk = "";

    //SDK初始化和登录中先完成的一方置为true，另一方完成时加载广告
    public static boolean isCanLoad = false;

    /**
     * "" before any show, "0" once a show starts, "1" after a valid reward verification. The value
     * is sent to JS when the ad closes.
     */
    public static String rewardAdState = "";

    public static WDNativePlatform getInstance(){
        //如果control没有初始化实例
        if(instance == null){
            instance = new WDNativePlatform();
        }

        return instance;
    }

    //初始化
    public static void init(AppActivity mAppActivity) {
        Log.d("initWDNativePlatform", "initWDNativePlatform");

        app = mAppActivity;
        initOhayooSdk();
    }

    public static void initOhayooSdk(){
        System.out.println("initOhayooSdk");
        LGConfig lgConfig = new LGConfig.Builder()
                .appID("+UiHTC3aKPkrqAdjmUG7WtQRV7xRnX6HUTTgKME5oQlQr1K2QOouWadGqT2uQyvLSb1G2wJojVm3VtYvbqFasF/QBUKyOcEUjEg8yzT8E4xDHe4w+yyueA7tQIt+wgZBqgrmHox2N9wW7weqeRryAd0Lllgt0jyrWM4Ve5dW7geYUAjiLMI5hVMO9XqLUtAeCb1Stha4elO9WLM67AFSuF/lUN5XaYgCt1mFez2kQalNjF4x8SjBLaQPWZk56g7eVgnlF6op7BdevgCHfo/uA4FABuQH")
                .loginMode(-1)
                .mChannel("jrtt")
                .showFailToast(true)
                .appName("小兵正步走")
                .appCompanyName("示例工作室")
                .appPrivacyTime(new PrivacyTime(2020, 12, 23), new PrivacyTime(2020, 12, 23))
                .appCompanyRegisterAddress("某地")
                .enableFloatBall(true)
                .debug(false)
                .build();
        LGSDK.init(app, lgConfig);//调用LGSDK的init方法
        // Runs right after LGSDK.init on the same activity, before the privacy and init callbacks
        // are registered.
        LGSDK.requestPermissionIfNecessary(app);//调用LGSDK的二方必要的运行时权限申请功能

        LGSDK.setPrivacyPolicyCallback(new LGPrivacyPolicyCallback() {
            @Override
            public List<String> onUserAgree() {
                List<String> privacyPermissions = new ArrayList<>();  //传出用户同意的权限
                privacyPermissions.add(Manifest.permission.READ_PHONE_STATE);
                privacyPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                privacyPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                privacyPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                privacyPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                return privacyPermissions;
            }
        });
        LGSDK.addSdkInitCallback(new LGSdkInitCallback() {
            @Override   //SDK初始化成功回调
            public void onInitSuccess() {
                System.out.println("onInitSuccess");
                // If login already ran, isCanLoad is true and the ad loads now; otherwise this
                // only sets the flag, and login then does the load.
                if(isCanLoad){
                    loadAd();
                }
                isCanLoad = true;
                Log.d("onInitSuccess","onSdkInitSuccess");
            }
        });
    }

    /**
     * isNewUser must not be null, and only the exact string "1" also reports a registration. The
     * stored name becomes the ad userID. Every login after SDK init has succeeded starts another
     * load.
     */
    public static void login(String username, String isNewUser) {
        userNameBk = username;
        if(isCanLoad){
            loadAd();
        }
        isCanLoad = true;

        // Reports a login with an empty method name and success true on every call.
        GameReportHelper.onEventLogin("", true);

        if (isNewUser.equals("1")) {
            GameReportHelper.onEventRegister("RegisterSuccse", true);
        }
    }

    public static void customEvent(String eventName) {
        System.out.println("customEvent"+eventName);
        // The event goes out under its own name with one "event" parameter repeating that name;
        // for example, customEvent("start") sends start with {"event":"start"}.
        Map<String, Object> params = new HashMap<>();
        params.put("event", eventName);
        AppLog.onEventV3(eventName, new JSONObject(params));
    }

    public static void missionIdEvent(String missionId) {
        System.out.println("missionIdEvent"+missionId);
        Map<String, Object> params = new HashMap<>();
        // Unlike customEvent, the event name is fixed and the mission ID is the parameter value.
        params.put("missionIdEvent", missionId);
        AppLog.onEventV3("missionIdEvent", new JSONObject(params));
    }

    public static void onEventUpdateLevel(int level) {
        GameReportHelper.onEventUpdateLevel(level);
    }

    /**
     * Results sent to JS are "-1" when no ad is loaded (a load is then started), "-2" on video
     * error, and rewardAdState on close, which is "1" only after a valid reward verification.
     */
    public static void showAd() {
        System.out.println("showAd====22222");
        if(rewardVideoAd == null){
            callJS("-1");
            loadAd();
            return;
        }
        // Reset before showing, so that a close without a valid verification reports "0" and not a
        // previous ad's "1".
        rewardAdState = "0";
        System.out.println("showAd====33333");
        rewardVideoAd.setInteractionCallback(new LGRewardVideoAd.InteractionCallback() {
            @Override
            public void onAdShow() {
                System.out.println("onAdShow");
            }

            @Override
            public void onAdVideoBarClick() {
                System.out.println("onAdVideoBarClick");
            }

            @Override
            public void onAdClose() {
                System.out.println("onAdClose");
                // Each ad is shown only once; clearing it and loading a new one lets the next
                // showAd find a fresh ad once that load finishes.
                rewardVideoAd = null;
                loadAd();
                callJS(rewardAdState);
            }

            @Override
            public void onVideoComplete() {
                System.out.println("onVideoComplete");
            }

            @Override
            public void onVideoError() {
                System.out.println("onVideoError");
                callJS("-2");
                rewardVideoAd = null;
                loadAd();
            }

            @Override
            public void onRewardVerify(boolean isValid,int rewardAmount,String broadcastRewardMessage) {
                System.out.println("onRewardVerify");
                // An invalid verification sets "0", so a later close reports no reward.
                rewardAdState = isValid ? "1" : "0";
            }

            @Override
            public void onSkippedVideo() {
                System.out.println("onSkippedVideo");
            }
        });
        // Showing is posted to the UI thread, while results reach JS on the GL thread through
        // callJS.
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardVideoAd.showRewardVideoAd(app);
            }
        });
    }

    /**
     * Evaluated on the Cocos GL thread. param is placed between single quotes, so "1" runs
     * window.wdNativeVideoResult('1').
     */
    private static void callJS(String param) {
        System.out.println("callJS");
        app.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.wdNativeVideoResult('"+param+"')");
            }
        });
    }

    /**
     * Same as callJS but calls window.wdNativeFullVideoResult.
     */
    private static void callFullScreenJS(String param) {
        app.runOnGLThread(new Runnable() {
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("window.wdNativeFullVideoResult('"+param+"')");
            }
        });
    }


    /**
     * A failed load only logs, so after a close or error rewardVideoAd stays null until a later
     * load succeeds; a successful load replaces it.
     */
    private static void loadAd(){
        System.out.println("loadAd");
        lgADManager = LGSDK.getAdManager();
        LGRewardVideoAdDTO dto = new LGRewardVideoAdDTO();
        dto.context = app;
        dto.codeID = "YOUR_REWARD_AD_CODE_ID";
        // Empty until login stores the user name.
        dto.userID = userNameBk;
        dto.expectedImageSize = new LGBaseConfigAdDTO.ExpectedImageSize(1080,1920);
        dto.rewardName = "金币";
        dto.rewardAmount = 3;
        dto.videoPlayOrientation = 1;
        dto.isExpressAd = isExpressAd;
        lgADManager.loadRewardVideoAd(dto, new LGAdManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                System.out.println("loadAdError" + message+code);
            }

            @Override
            public void onRewardVideoAdLoad(LGRewardVideoAd ad) {
                System.out.println("onRewardVideoAdLoad" + ad);
                rewardVideoAd = ad;
            }
        });
    }

    /**
     * Reads the default display's width in pixels through the activity's window manager and logs
     * it; getPhoneHeight does the same for the height.
     */
    private static int getPhoneWidth(){
        WindowManager wm = app.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int phoneWidth = dm.widthPixels ;
        Log.d("TT", "---------------------width------------:"+phoneWidth);
        return phoneWidth;
    }

    private static int getPhoneHeight(){
        WindowManager wm = app.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int phoneHeight = dm.heightPixels ;
        Log.d("TT", "---------------------height------------:"+phoneHeight);
        return phoneHeight;
    }
}
