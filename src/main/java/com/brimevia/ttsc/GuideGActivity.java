/*
 * Presents a menu of six entries that each open DetailActivity three seconds after a tap, with the
 * entry number 1 to 6 in the "FROM" extra, plus a seventh view that only schedules an interstitial
 * request. Ads follow the same pattern as the other screens: a 50 dp banner, and an interstitial
 * requested in onCreate and again 5 seconds after each onStart, shown as soon as it loads. All
 * delayed work goes through one handler. The myRunnable field is overwritten by onStart, by the
 * seventh view and by each menu tap, so only the handler keeps track of the pending work, and
 * onDestroy clears all of it.
 */
package com.brimevia.ttsc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class GuideGActivity extends AppCompatActivity implements View.OnClickListener{

    private AdView adView;
    private InterstitialAd interstitialAd;
    private final Handler handler = new Handler();
    private Runnable myRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_g);
        loadBannerFAN();
        loadInterstitialAdFAN();

        // The activity itself listens on the six entry views, and onClick tells them apart by view
        // id.
        findViewById(R.id.tvView1).setOnClickListener(this);
        findViewById(R.id.tvView2).setOnClickListener(this);
        findViewById(R.id.tvView3).setOnClickListener(this);
        findViewById(R.id.tvView4).setOnClickListener(this);
        findViewById(R.id.tvView5).setOnClickListener(this);
        findViewById(R.id.tvView6).setOnClickListener(this);
        findViewById(R.id.tvView7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This overwrites the runnable field; the runnable posted in onStart stays queued
                // on the same handler.
                myRunnable = new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAdFAN();
                    }

                };
                // Each tap on the seventh view posts its own request 2 seconds later, so three
                // quick taps produce three interstitial reloads, each replacing the one before.
                handler.postDelayed(myRunnable, 2000);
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
        // A request runs 5 seconds after each start, including starts when the user comes back
        // from DetailActivity.
        handler.postDelayed(myRunnable, 5000);
    }

    @Override
    protected void onDestroy() {
        // Pending handler callbacks are removed, so no delayed runnable fires after this point,
        // and both ad objects are destroyed.
        handler.removeCallbacksAndMessages(null);
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            // Earlier instances were destroyed by loadInterstitialAdFAN when it replaced them.
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // If the id matches none of the six cases, from stays 1 and the first entry opens.
        int from = 1;
        final Intent intent = new Intent(GuideGActivity.this,DetailActivity.class);
        // The translate animation is loaded on every tap and played on the tapped view.
        final Animation anim = AnimationUtils.loadAnimation(GuideGActivity.this, R.anim.anim_translate);
        switch (v.getId()) {
            case R.id.tvView1:
                from = 1;
                v.startAnimation(anim);
                break;
            case R.id.tvView2:
                from = 2;
                v.startAnimation(anim);
                break;
            case R.id.tvView3:
                from = 3;
                v.startAnimation(anim);
                break;
            case R.id.tvView4:
                from = 4;
                v.startAnimation(anim);
                break;
            case R.id.tvView5:
                from = 5;
                v.startAnimation(anim);
                break;
            case R.id.tvView6:
                from = 6;
                v.startAnimation(anim);
                break;
            default:
                break;
        }
        // from is reassigned inside the switch, so it is copied into a final local that the
        // anonymous runnable can capture.
        final int finalFrom = from;
        myRunnable = new Runnable() {
            @Override
            public void run() {
                // For example, a tap on tvView4 puts 4 under "FROM", and DetailActivity then takes
                // its case 4 branch.
                intent.putExtra("FROM", finalFrom);
                startActivity(intent);
            }

        };
        Toast.makeText(getApplicationContext(), "Loading.......",Toast.LENGTH_LONG).show();
        // The toast appears at once and the screen opens 3 seconds later. Each tap posts a
        // separate start, so two quick taps open DetailActivity twice.
        handler.postDelayed(myRunnable, 3000);

    }

    protected void loadBannerFAN(){
        adView = new AdView(this, BuildConfig.Banner_ID, AdSize.BANNER_HEIGHT_50);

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
     * Called from onCreate, from the delayed runnable in onStart and from the seventh view. Each
     * call destroys the previous interstitial, creates a new one, and shows it as soon as it
     * loads.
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
}
