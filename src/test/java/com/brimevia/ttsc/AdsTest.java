/*
 * Checks that MainActivity, GuideGActivity and DetailActivity each put an AdView first in their
 * banner container. It also checks that, after every start, each screen replaces its interstitial
 * ad exactly at a fixed delay, and that a destroyed DetailActivity never runs its pending request.
 * The two static helpers read the interstitialAd field and advance the main looper, and the other
 * screen tests use them too.
 */
package com.brimevia.ttsc;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** Each interstitial request replaces the activity's interstitialAd field with a new ad. */
    static InterstitialAd interstitial(Activity activity) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class itself, so the screen class must
        // declare the field itself; an inherited field throws NoSuchFieldException.
        java.lang.reflect.Field field = activity.getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    /**
     * Moving the main looper's clock forward runs every task posted for that span. Callers step
     * delay - 1 and then 1, so a delay that is off by one fails.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void everyScreenShowsABannerAndAsksForAnInterstitialAgainAfterEachStart() throws Exception {
        assertBannerAndDelayedInterstitial(MainActivity.class, 5000);
        assertBannerAndDelayedInterstitial(GuideGActivity.class, 5000);
        assertBannerAndDelayedInterstitial(DetailActivity.class, 10800);
    }

    private static void assertBannerAndDelayedInterstitial(Class<? extends Activity> screen, long delay)
            throws Exception {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
        Activity activity = controller.get();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The second pass proves that a stop followed by another start schedules the request
        // again. With delay 5000, the field is unchanged at 4999 ms and replaced at 5000 ms.
        for (int start = 0; start < 2; start++) {
            controller.start();
            InterstitialAd before = interstitial(activity);
            idle(delay - 1);
            assertSame(before, interstitial(activity));
            idle(1);
            assertNotSame(before, interstitial(activity));
            controller.stop();
        }
    }

    @Test
    public void aDestroyedDetailScreenRunsNoPendingRequest() throws Exception {
        ActivityController<DetailActivity> controller =
                Robolectric.buildActivity(DetailActivity.class, new Intent()).create().start();
        InterstitialAd before = interstitial(controller.get());
        controller.stop().destroy();
        // 10800 ms is DetailActivity's full delay, so an unchanged field shows that the request
        // posted at start was dropped.
        idle(10800);
        assertSame(before, interstitial(controller.get()));
    }
}
