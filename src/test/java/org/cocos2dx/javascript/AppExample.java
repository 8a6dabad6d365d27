package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app on Robolectric and makes the calls that the game's scripts make; the log shows
 * what reached the scripts and the analytics. Run it with: mvn test -Dtest=AppExample
 */
@RunWith(RobolectricTestRunner.class)
public class AppExample {

    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(AppActivity.class).setup();

        WDNativePlatform.login("player1", "1");
        WDNativePlatform.showAd();
        shadowOf(Looper.getMainLooper()).idle();
        WDNativePlatform.showAd();
        WDNativePlatform.customEvent("openShop");
        WDNativePlatform.missionIdEvent("3");
        WDNativePlatform.onEventUpdateLevel(2);
    }
}
