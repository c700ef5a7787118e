/*
 * Shows one of six guide entries, picked by the integer extra "FROM" on the launching intent, and
 * carries two ads: a banner and an interstitial that is displayed as soon as it finishes loading.
 * onCreate inflates the layout, requests both ads and then fills a header text view, a title, an
 * HTML web view and an image for the chosen entry. Each onStart schedules another interstitial
 * request 10.8 seconds later on the activity's handler. onDestroy clears that handler and destroys
 * both ad objects. The interstitialAd field is shared by the first request and every delayed one,
 * and each request destroys the instance before it.
 */
package com.brimevia.ttsc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class DetailActivity extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Built with the no-argument constructor while the activity is created on the main thread, so
     * it is bound to the main looper and every runnable posted here runs on the UI thread, where
     * the ad and view calls belong.
     */
    private final Handler handler = new Handler();
    /**
     * Holds only the runnable posted by the latest onStart; onDestroy uses it as a sign that at
     * least one start has posted work.
     */
    private Runnable myRunnable;

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before loadBannerFAN, because that method looks up
        // banner_container in it and adds the banner view there.
        setContentView(R.layout.activity_detail);
        loadBannerFAN();
        loadInterstitialAdFAN();
        // A missing extra defaults to 1, so a launch without "FROM" shows the first entry; any
        // value outside 1 to 6 reaches the default branch and leaves the views as the layout
        // defines them.
        int from = getIntent().getIntExtra("FROM", 1);

        TextView tvDetail = findViewById(R.id.tvDetail);
        TextView tvTitle = findViewById(R.id.tvTitle);
        WebView tvContent = findViewById(R.id.tvContent);
        // JavaScript is turned on, so any script inside the HTML string resources runs when the
        // content is loaded.
        tvContent.getSettings().setJavaScriptEnabled(true);
        ImageView ivDetail = findViewById(R.id.ivDetail);
        // The six cases differ only in their string, color and HTML resources; the icon and the
        // guide1 image are the same in each. For example, "FROM" = 3 shows text3 on color3 with
        // the tip3Cont HTML.
        switch (from) {
            case 1: {
                tvDetail.setText(R.string.text1);
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon, 0, 0, 0);
                tvDetail.setBackgroundResource(R.color.color1);
                tvTitle.setText(R.string.text1);
                // The HTML comes from a string resource rather than a URL, and the "text/html" and
                // "UTF-8" arguments tell the WebView how to parse and decode it.
                tvContent.loadDataWithBaseURL("", getString(R.string.tip1Cont),"text/html", "UTF-8", "");
                ivDetail.setBackgroundResource(R.drawable.guide1);
                break;
            }
            case 2: {
                tvDetail.setText(R.string.text2);
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon, 0, 0, 0);
                tvDetail.setBackgroundResource(R.color.color2);
                tvTitle.setText(R.string.text2);
                tvContent.loadDataWithBaseURL("", getString(R.string.tip2Cont),"text/html", "UTF-8", "");
                ivDetail.setBackgroundResource(R.drawable.guide1);
                break;
            }
            case 3: {
                tvDetail.setText(R.string.text3);
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon, 0, 0, 0);
                tvDetail.setBackgroundResource(R.color.color3);
                tvTitle.setText(R.string.text3);
                tvContent.loadDataWithBaseURL("", getString(R.string.tip3Cont),"text/html", "UTF-8", "");
                ivDetail.setBackgroundResource(R.drawable.guide1);
                break;
            }
            case 4: {
                tvDetail.setText(R.string.text4);
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon, 0, 0, 0);
                tvDetail.setBackgroundResource(R.color.color4);
                tvTitle.setText(R.string.text4);
                tvContent.loadDataWithBaseURL("", getString(R.string.tip4Cont),"text/html", "UTF-8", "");
                ivDetail.setBackgroundResource(R.drawable.guide1);
                break;
            }
            case 5: {
                tvDetail.setText(R.string.text5);
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon, 0, 0, 0);
                tvDetail.setBackgroundResource(R.color.color5);
                tvTitle.setText(R.string.text5);
                tvContent.loadDataWithBaseURL("", getString(R.string.tip5Cont),"text/html", "UTF-8", "");
                ivDetail.setBackgroundResource(R.drawable.guide1);
                break;
            }
            case 6: {
                tvDetail.setText(R.string.text6);
                tvDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon, 0, 0, 0);
                tvDetail.setBackgroundResource(R.color.color6);
                tvTitle.setText(R.string.text6);
                tvContent.loadDataWithBaseURL("", getString(R.string.tip6Cont),"text/html", "UTF-8", "");
                ivDetail.setBackgroundResource(R.drawable.guide1);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start posts on the same handler, so onDestroy also removes a runnable posted on an
        // earlier start.
        myRunnable = new Runnable() {
            @Override
            public void run() {
                loadInterstitialAdFAN();
            }

        };
        // A delay of 10800 ms is 10.8 seconds after each start. When the runnable fires, it calls
        // loadInterstitialAdFAN, which replaces the current interstitial and shows the new one
        // once it loads.
        handler.postDelayed(myRunnable, 10800);
    }

    @Override
    protected void onDestroy() {
        // myRunnable is set in onStart, so it is null only when the activity is destroyed before
        // its first start.
        if (handler != null && myRunnable != null) {
            // removeCallbacks drops only the latest runnable. removeCallbacksAndMessages with a
            // null token then clears every pending callback and message on this handler, so
            // nothing scheduled by this screen fires after destruction.
            handler.removeCallbacks(myRunnable);
            handler.removeCallbacksAndMessages(null);
        }
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        // The framework teardown runs last, after the handler is cleared and the ads are
        // destroyed.
        super.onDestroy();
    }

    /**
     * Creates a 50 dp banner with the placement ID from BuildConfig and attaches it to
     * banner_container. Every listener callback is empty, so a failed or successful load changes
     * nothing else on the screen.
     */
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
     * Each call replaces the interstitialAd field with a new instance, after destroying the
     * previous one.
     */
    public void loadInterstitialAdFAN() {
        // Destroying the previous instance before overwriting the field keeps at most one
        // interstitial owned by this screen, so onDestroy only has to release the one in the
        // field.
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
            // Showing the ad inside onAdLoaded means every call to loadInterstitialAdFAN can put a
            // full-screen ad over this screen with no user action. The cast holds because this
            // listener is set only on an InterstitialAd.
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

        // The listener is set before the request so that the load result is delivered to it,
        // including the onAdLoaded call that shows the ad.
        interstitialAd.loadAd();
    }
}
