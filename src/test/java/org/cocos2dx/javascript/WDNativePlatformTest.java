/*
 * Drives WDNativePlatform's static entry points against the SDK stubs, which log instead of
 * sending. Each assertion reads Robolectric's ShadowLog by a stub's tag, giving the scripts sent
 * to the JavaScript bridge and the analytics events. Before each test the statics are reset and
 * the cached ad is cleared, and then a new AppActivity is set up. Its onCreate calls
 * WDNativePlatform.init. The LGSDK stub finishes init, and the LGAdManager stub delivers ads, only
 * as posted main-looper messages, so tests idle the looper wherever they need the result.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import com.ss.union.sdk.ad.dto.LGRewardVideoAdDTO;
import com.ss.union.sdk.ad.type.LGRewardVideoAd;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WDNativePlatformTest {

    private AppActivity activity;

    @Before
    public void startApp() throws Exception {
        // WDNativePlatform keeps its state in statics, which outlive each test's activity.
        WDNativePlatform.isCanLoad = false;
        WDNativePlatform.userNameBk = "";
        WDNativePlatform.rewardAdState = "";
        // The cached ad is a private static field; clearing it makes showAd start each test with
        // no ad.
        cacheAd(null);
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /**
     * Sets the private static rewardVideoAd by reflection, so a test can hand showAd an ad without
     * a load. The target is null because the field is static.
     */
    private static void cacheAd(LGRewardVideoAd cached) throws Exception {
        Field ad = WDNativePlatform.class.getDeclaredField("rewardVideoAd");
        ad.setAccessible(true);
        ad.set(null, cached);
    }

    /** An ad whose reward the ad server rejects. */
    private static class RejectedRewardAd extends LGRewardVideoAd {
        private InteractionCallback callback;

        /**
         * The superclass requires a request; this ad never reads it.
         */
        RejectedRewardAd() {
            super(new LGRewardVideoAdDTO());
        }

        @Override
        public void setInteractionCallback(InteractionCallback callback) {
            this.callback = callback;
        }

        /**
         * Reports an invalid reward and then closes, skipping onAdShow and onVideoComplete, which
         * the stub ad calls.
         */
        @Override
        public void showRewardVideoAd(Activity activity) {
            callback.onRewardVerify(false, 0, "");
            callback.onAdClose();
        }
    }

    /**
     * Collects the messages logged under one tag in the order they were logged.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The bridge stub logs each script it is given, so this list is every script that would have
     * reached the game.
     */
    private static List<String> scriptResults() {
        return logs(Cocos2dxJavascriptJavaBridge.TAG);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startInitialisesTheSdkAndAsksForTheAgreedPermissions() {
        // Right after setup() the test expects init to have completed: the activity is stored and
        // isCanLoad is set.
        assertSame(activity, WDNativePlatform.app);
        assertTrue(WDNativePlatform.isCanLoad);
        // The LGSDK stub requests exactly the list that WDNativePlatform's privacy callback
        // returns, in the same order.
        assertArrayEquals(new String[] {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void loginOfANewUserLoadsTheAdAndReportsLoginAndRegistration() {
        // "1" marks a new user. idle() lets the posted ad load deliver its ad before showAd.
        WDNativePlatform.login("player", "1");
        idle();
        WDNativePlatform.showAd();

        assertEquals("player", WDNativePlatform.userNameBk);
        // '1' is the result for a shown ad whose reward was verified.
        assertEquals(Arrays.asList("window.wdNativeVideoResult('1')"), scriptResults());
        // The double space shows that the login method passed to the helper is empty.
        assertEquals(Arrays.asList("onEventLogin  true", "onEventRegister RegisterSuccse true"),
                logs(GameReportHelper.TAG));
    }

    @Test
    public void loginOfAReturningUserReportsNoRegistration() {
        // With "0" only the login is reported, with no registration.
        WDNativePlatform.login("player", "0");

        assertEquals(Arrays.asList("onEventLogin  true"), logs(GameReportHelper.TAG));
    }

    @Test
    public void loginBeforeInitLoadsTheAdOnceInitSucceeds() {
        // Only create() runs here, and isCanLoad is cleared after buildActivity; the test expects
        // the login to end with a loaded ad once the main looper is idled.
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        WDNativePlatform.isCanLoad = false;
        controller.create();
        WDNativePlatform.login("player", "0");
        idle();
        WDNativePlatform.showAd();

        assertEquals(Arrays.asList("window.wdNativeVideoResult('1')"), scriptResults());
    }

    /**
     * A show with no ad gives -1 and starts a load, which idle() delivers. A successful show uses
     * up the cached ad, so the third call gives -1 again until the next idle.
     */
    @Test
    public void showAdWithNoAdReportsMinusOneAndLoadsOneForTheNextShow() {
        WDNativePlatform.showAd();
        idle();
        WDNativePlatform.showAd();
        WDNativePlatform.showAd();
        idle();
        WDNativePlatform.showAd();

        assertEquals(Arrays.asList(
                "window.wdNativeVideoResult('-1')",
                "window.wdNativeVideoResult('1')",
                "window.wdNativeVideoResult('-1')",
                "window.wdNativeVideoResult('1')"), scriptResults());
    }

    @Test
    public void showAdWithARejectedRewardReportsZero() throws Exception {
        // The cached ad skips loading; a rejected reward gives '0'.
        cacheAd(new RejectedRewardAd());
        WDNativePlatform.showAd();

        assertEquals(Arrays.asList("window.wdNativeVideoResult('0')"), scriptResults());
    }

    @Test
    public void customAndMissionEventsAreReportedAsEvents() {
        WDNativePlatform.customEvent("shop");
        WDNativePlatform.missionIdEvent("12");

        // A custom event uses its name both as the event and as the JSON key; a mission event uses
        // the key missionIdEvent, with the id kept as a string.
        assertEquals(Arrays.asList("onEventV3 shop {\"event\":\"shop\"}",
                "onEventV3 missionIdEvent {\"missionIdEvent\":\"12\"}"), logs(AppLog.TAG));
    }

    @Test
    public void levelUpIsReported() {
        // The level goes to the helper unchanged.
        WDNativePlatform.onEventUpdateLevel(7);

        assertEquals(Arrays.asList("onEventUpdateLevel 7"), logs(GameReportHelper.TAG));
    }
}
