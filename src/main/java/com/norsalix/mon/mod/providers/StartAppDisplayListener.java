/*
 * Attached when a StartApp ad is shown. It turns the ad being hidden into onAdClosed on the
 * provider's callback and ignores display, click and not-displayed events.
 */
package com.norsalix.mon.mod.providers;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

class StartAppDisplayListener implements AdDisplayListener {
    final StartAppProvider provider;

    StartAppDisplayListener(StartAppProvider provider) {
        this.provider = provider;
    }

    @Override
    public void adHidden(Ad ad) {
        provider.callback.onAdClosed();
    }

    @Override
    public void adDisplayed(Ad ad) {

    }

    @Override
    public void adClicked(Ad ad) {

    }

    @Override
    public void adNotDisplayed(Ad ad) {

    }
}
