/*
 * Reports any Appnext interstitial error as onInterstitialFailed; the error text passed in is not
 * used.
 */
package com.norsalix.mon.mod.providers;

import com.appnext.core.callbacks.OnAdError;

class AppnextErrorListener implements OnAdError {
    final AppnextProvider provider;

    AppnextErrorListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void adError(String s) {
        provider.callback.onInterstitialFailed();
    }
}
