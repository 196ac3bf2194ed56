// Stand-in for the StartApp SDK (an ad service, not rebuilt here): an interstitial. An empty app id
// (the one last given to StartAppSDK.init) fails to load, any other loads; the result reaches the
// listener on the main looper.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    /**
     * This does nothing here, while the real SDK turns off its splash ad.
     */
    public static void disableSplash() {
    }

    public void loadAd(AdEventListener listener) {
        String id = StartAppSDK.appId;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !TextUtils.isEmpty(id);
            if (ready)
                listener.onReceiveAd(this);
            else
                listener.onFailedToReceiveAd(this);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public boolean showAd(AdDisplayListener listener) {
        ready = false;
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
