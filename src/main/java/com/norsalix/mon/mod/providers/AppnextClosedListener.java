/*
 * Passes the Appnext interstitial's close event to the provider's callback as onAdClosed.
 */
package com.norsalix.mon.mod.providers;

import com.appnext.core.callbacks.OnAdClosed;

class AppnextClosedListener implements OnAdClosed {
    final AppnextProvider provider;

    AppnextClosedListener(AppnextProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onAdClosed() {
        provider.callback.onAdClosed();
    }
}
