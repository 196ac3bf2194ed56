/*
 * Passes AdMob interstitial events to the provider's callback: a failed load becomes
 * onInterstitialFailed, a load onAdLoaded and a close onAdClosed. The callback is read when each
 * event fires, so a replacement set later still gets later events.
 */
package com.norsalix.mon.mod.providers;

import com.google.android.gms.ads.AdListener;

class AdMobInterstitialListener extends AdListener {
    final AdMobProvider provider;

    AdMobInterstitialListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);

        provider.callback.onInterstitialFailed();
    }

    @Override
    public void onAdLoaded() {
        provider.callback.onAdLoaded();
    }

    @Override
    public void onAdClosed() {
        provider.callback.onAdClosed();
    }
}
