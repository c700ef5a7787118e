/*
 * Checks GuideGActivity's menu. Clicking each of the six entries slides it with a
 * TranslateAnimation, toasts "Loading......." and starts DetailActivity exactly 3000 ms later,
 * with FROM set to the entry's position. The seventh view only replaces the interstitial after
 * 2000 ms. Destroying the screen drops every pending start and request.
 */
package com.brimevia.ttsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuideGActivityTest {
    /**
     * Position n - 1 in ENTRIES corresponds to the FROM value n that the detail screen receives.
     */
    private static final int[] ENTRIES = {
            R.id.tvView1, R.id.tvView2, R.id.tvView3, R.id.tvView4, R.id.tvView5, R.id.tvView6};

    @Test
    public void eachEntryOpensItsDetailAfterThreeSeconds() {
        GuideGActivity activity = Robolectric.buildActivity(GuideGActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // One activity serves all six clicks. getNextStartedActivity consumes each started intent,
        // so every pass sees only the start its own click caused.
        for (int n = 1; n <= ENTRIES.length; n++) {
            View entry = activity.findViewById(ENTRIES[n - 1]);
            entry.performClick();

            assertTrue(entry.getAnimation() instanceof TranslateAnimation);
            assertEquals("Loading.......", ShadowToast.getTextOfLatestToast());
            AdsTest.idle(2999);
            assertNull(shadow.getNextStartedActivity());
            AdsTest.idle(1);
            Intent started = shadow.getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
            // The default 0 makes a missing extra fail the check.
            assertEquals(n, started.getIntExtra("FROM", 0));
        }
    }

    @Test
    public void theSeventhViewOpensNothingAndAsksForAnInterstitialAfterTwoSeconds() throws Exception {
        GuideGActivity activity = Robolectric.buildActivity(GuideGActivity.class).setup().get();
        InterstitialAd before = AdsTest.interstitial(activity);
        activity.findViewById(R.id.tvView7).performClick();

        AdsTest.idle(1999);
        assertSame(before, AdsTest.interstitial(activity));
        AdsTest.idle(1);
        assertNotSame(before, AdsTest.interstitial(activity));
        // At 5000 ms after the click, the seventh view has still started no activity.
        AdsTest.idle(3000);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aDestroyedMenuRunsNoPendingStartOrRequest() throws Exception {
        ActivityController<GuideGActivity> controller = Robolectric.buildActivity(GuideGActivity.class).setup();
        InterstitialAd before = AdsTest.interstitial(controller.get());
        controller.get().findViewById(R.id.tvView1).performClick();
        controller.get().findViewById(R.id.tvView7).performClick();
        controller.pause().stop().destroy();

        // 5000 ms covers the 3000 ms start and the 2000 ms request. It also covers the 5000 ms
        // request posted when the screen started, so an unchanged field and no started intent
        // prove all three were removed.
        AdsTest.idle(5000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertSame(before, AdsTest.interstitial(controller.get()));
    }
}
