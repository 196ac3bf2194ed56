/*
 * Turns an Appnext banner error into onBannerFailed on the provider's callback, after the base
 * listener has handled the error.
 */
package com.norsalix.mon.mod.providers;

import com.appnext.banners.BannerListener;
import com.appnext.core.AppnextError;

class AppnextBannerListener extends BannerListener {
    final AppnextProvider provider;

    AppnextBannerListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onError(AppnextError appnextError) {
        super.onError(appnextError);

        provider.callback.onBannerFailed();
    }
}
