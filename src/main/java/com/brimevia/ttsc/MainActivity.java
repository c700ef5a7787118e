/*
 * Serves as the start screen: one button, when tapped, plays a rotate animation, shows a toast and
 * opens GuideGActivity three seconds later. The screen carries a 90 dp banner and an interstitial
 * that is requested in onCreate and again 5 seconds after each onStart, and shown as soon as it
 * loads. Both the delayed screen start and the delayed ad request are posted on one handler, and
 * onDestroy removes everything pending on it before destroying the ads.
 */
package com.brimevia.ttsc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;
    private final Handler handler = new Handler();
    private Runnable myRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadBannerFAN();
        loadInterstitialAdFAN();
        // The rotation is loaded once and reused for every tap on the button.
        final Animation anim1 = AnimationUtils.loadAnimation(MainActivity.this, R.anim.anim_rotate);
        Button startButton = findViewById(R.id.gotoguide);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(anim1);

                // A new intent is built on each tap and captured by that tap's runnable.
                final Intent intent = new Intent(MainActivity.this,GuideGActivity.class);
                // A tap replaces the runnable field that onStart set; that earlier runnable stays
                // queued on the same handler.
                myRunnable = new Runnable() {
                    @Override
                    public void run() {

                        startActivity(intent);

                    }

                };
                Toast.makeText(getApplicationContext(), "Loading...",Toast.LENGTH_LONG).show();
                // The 3000 ms delay applies to every tap on its own, so repeated taps each open
                // GuideGActivity once.
                handler.postDelayed(myRunnable, 3000);


            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        myRunnable = new Runnable() {
            @Override
            public void run() {
                loadInterstitialAdFAN();
            }
        };
        // Returning from GuideGActivity runs onStart again and schedules another request 5 seconds
        // later.
        handler.postDelayed(myRunnable, 5000);
    }

    protected void loadBannerFAN(){
        // This screen uses the 90 dp banner size, while the guide and detail screens use 50 dp.
        adView = new AdView(this, BuildConfig.Banner_ID, AdSize.BANNER_HEIGHT_90);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Request an ad
        adView.loadAd();
    }

    /**
     * Destroys the previous interstitial, creates a new one and shows it from onAdLoaded. The
     * field therefore always refers to the latest request, and onDestroy releases only that one.
     */
    public void loadInterstitialAdFAN() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // Create the interstitial unit with a placement ID.
        interstitialAd = new InterstitialAd(this, BuildConfig.Inis_ID);

        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
            @Override
            public void onError(Ad ad, AdError adError) {

            }
            @Override
            public void onAdLoaded(Ad ad) {

                ((InterstitialAd) ad).show();

            }
            @Override
            public void onAdClicked(Ad ad) {

            }
            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Drops the posted runnables, so no pending interstitial request or screen start runs
        // after destruction, and destroys the ads.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

}
