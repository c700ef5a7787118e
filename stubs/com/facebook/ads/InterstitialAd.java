/* Stand-in for the Audience Network SDK: no network and no real ad. */
package com.facebook.ads;

import android.content.Context;

/** loadAd tells its listener the ad loaded, show that it was displayed; nothing is drawn. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    /**
     * Draws nothing and never dismisses, unlike the SDK.
     */
    public void show() {
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
    }

    public void destroy() {
        listener = null;
    }
}
