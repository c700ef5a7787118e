/*
 * Checks MainActivity as the launcher's target. After setup it has an AdView banner and an
 * interstitial. Its gotoguide button rotates, toasts "Loading..." and opens GuideGActivity exactly
 * 3000 ms after a click, and destroying the screen drops the pending start and ad request.
 */
package com.brimevia.ttsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void theLauncherOpensMainActivityWithItsAds() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's launcher entry, and its component must name
        // MainActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // The interstitial field is already set once setup returns.
        assertNotNull(AdsTest.interstitial(activity));
    }

    @Test
    public void theButtonOpensTheGuideAfterThreeSeconds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View button = activity.findViewById(R.id.gotoguide);
        button.performClick();

        // The animation is attached during the click, before any time passes.
        assertTrue(button.getAnimation() instanceof RotateAnimation);
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        ShadowActivity shadow = shadowOf(activity);
        // Nothing has started at 2999 ms; the one extra millisecond reaches 3000 ms and the start.
        AdsTest.idle(2999);
        assertNull(shadow.getNextStartedActivity());
        AdsTest.idle(1);
        assertEquals(GuideGActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDestroyedMainScreenRunsNoPendingStartOrRequest() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        InterstitialAd before = AdsTest.interstitial(controller.get());
        controller.get().findViewById(R.id.gotoguide).performClick();
        controller.pause().stop().destroy();

        // 5000 ms spans both the 3000 ms start and the 5000 ms interstitial request scheduled at
        // start, so neither may run once the screen is destroyed.
        AdsTest.idle(5000);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertSame(before, AdsTest.interstitial(controller.get()));
    }
}
