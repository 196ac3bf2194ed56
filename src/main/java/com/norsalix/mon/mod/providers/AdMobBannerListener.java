/*
 * Passes an AdMob banner load failure to the provider's callback as onBannerFailed; that callback
 * must be set before the banner loads.
 */
package com.norsalix.mon.mod.providers;

import com.google.android.gms.ads.AdListener;

class AdMobBannerListener extends AdListener {
    final AdMobProvider provider;

    AdMobBannerListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);

        provider.callback.onBannerFailed();
    }
}
