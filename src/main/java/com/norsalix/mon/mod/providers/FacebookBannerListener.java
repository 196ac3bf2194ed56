/*
 * Passes on only Facebook banner errors, as onBannerFailed on the provider's callback. Load, click
 * and impression events have empty handlers and do nothing.
 */
package com.norsalix.mon.mod.providers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class FacebookBannerListener implements AdListener {
    final FacebookProvider provider;

    FacebookBannerListener(FacebookProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        provider.callback.onBannerFailed();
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
}
