/*
 * Calls onAdLoaded on the provider's callback when the Appnext interstitial loads. The reported id
 * and creative type are not used.
 */
package com.norsalix.mon.mod.providers;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

class AppnextLoadedListener implements OnAdLoaded {
    final AppnextProvider provider;

    AppnextLoadedListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
        provider.callback.onAdLoaded();
    }
}
