/*
 * Passes on only StartApp banner failures, as onBannerFailed on the provider's callback. Received
 * and click events do nothing.
 */
package com.norsalix.mon.mod.providers;

import android.view.View;

import com.startapp.android.publish.ads.banner.BannerListener;

class StartAppBannerListener implements BannerListener {
    final StartAppProvider provider;

    StartAppBannerListener(StartAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        provider.callback.onBannerFailed();
    }

    @Override
    public void onReceiveAd(View view) {

    }

    @Override
    public void onClick(View view) {

    }
}
