/*
 * Adapts StartApp to AdProvider: load initialises the SDK with the given id and requests an ad
 * whose result goes to the callback. show displays the ad with a listener that reports closing,
 * and createBanner returns a standard banner.
 */
package com.norsalix.mon.mod.providers;

import android.app.Activity;
import android.view.View;

import com.norsalix.mon.mod.ads.AdProvider;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.bannerstandard.BannerStandard;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class StartAppProvider extends AdProvider {

    private StartAppAd startAppAd;

    @Override
    public void load(Activity activity, String interstitialId) {
        StartAppSDK.init(activity, interstitialId, true);

        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new StartAppAdListener(this));
    }

    public View createBanner(Activity activity, String bannerId) {
        // The SDK is initialised here as well, using the banner id, so building a banner does not
        // rely on load having run.
        StartAppSDK.init(activity, bannerId, true);

        BannerStandard startAppBanner = new Banner(activity);
        startAppBanner.setBannerListener(new StartAppBannerListener(this));

        return startAppBanner;
    }

    @Override
    public void show() {
        // show must come after load, because startAppAd is only assigned in load.
        if (startAppAd.isReady()) {
            startAppAd.showAd(new StartAppDisplayListener(this));
        }
    }
}
