// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): a banner, a plain view. An empty
// placement id fails to load, any other loads; the result reaches the listener on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    private final String placementId;
    private AdListener listener;

    /**
     * The AdSize is ignored here and the height is always 50 dp, whereas the Audience Network SDK
     * sizes the banner from it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        // A grey strip of a banner's usual height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId))
                listener.onError(this, new AdError());
            else
                listener.onAdLoaded(this);
        });
    }
}
