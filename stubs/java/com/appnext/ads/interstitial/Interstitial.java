// Stand-in for the Appnext SDK (an ad service, not rebuilt here): an empty placement id fails to load,
// any other loads; the result reaches the callbacks on the main looper.
package com.appnext.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

public class Interstitial {
    private final String placementId;
    private OnAdError onAdError;
    private OnAdLoaded onAdLoaded;
    private OnAdClosed onAdClosed;
    private boolean loaded;

    public Interstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !TextUtils.isEmpty(placementId);
            if (loaded)
                onAdLoaded.adLoaded(placementId, AppnextAdCreativeType.STATIC);
            else
                onAdError.adError("No ads");
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Nothing is shown here: the close callback runs at once, whereas the Appnext SDK shows the ad
     * first and reports the close only when the user dismisses it.
     */
    public void showAd() {
        loaded = false;
        onAdClosed.onAdClosed();
    }
}
