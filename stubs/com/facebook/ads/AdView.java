/* Stand-in for the Audience Network SDK: no network and no real ad. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** An empty banner of the size's height; loadAd tells its listener the ad loaded. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight((int) (adSize.heightDp * context.getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds at once here; the SDK loads asynchronously.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public void destroy() {
        listener = null;
    }
}
