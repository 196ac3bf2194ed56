/*
 * Events that every ad provider reports: loaded, interstitial or banner failure, and closed.
 */
package com.norsalix.mon.mod.ads;

public interface AdCallback {
    void onAdLoaded();

    void onInterstitialFailed();

    void onBannerFailed();

    void onAdClosed();
}
