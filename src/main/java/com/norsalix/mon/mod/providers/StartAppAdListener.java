/*
 * Reports the result of a StartApp ad request to the provider's callback: a received ad becomes
 * onAdLoaded, a failure becomes onInterstitialFailed.
 */
package com.norsalix.mon.mod.providers;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

class StartAppAdListener implements AdEventListener {
    final StartAppProvider provider;

    StartAppAdListener(StartAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        provider.callback.onInterstitialFailed();
    }

    @Override
    public void onReceiveAd(Ad ad) {
        provider.callback.onAdLoaded();
    }
}
