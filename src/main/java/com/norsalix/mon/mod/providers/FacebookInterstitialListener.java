/*
 * Maps Facebook interstitial events onto the provider's callback: loaded becomes onAdLoaded, an
 * error becomes onInterstitialFailed and dismissal becomes onAdClosed. Click, impression and
 * display events are ignored.
 */
package com.norsalix.mon.mod.providers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FacebookInterstitialListener implements InterstitialAdListener {
    final FacebookProvider provider;

    FacebookInterstitialListener(FacebookProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        provider.callback.onAdLoaded();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Any exception from the callback on this path, including a NullPointerException when no
        // callback is set, is printed and does not reach the SDK.
        try {
            provider.callback.onInterstitialFailed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        provider.callback.onAdClosed();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
}
