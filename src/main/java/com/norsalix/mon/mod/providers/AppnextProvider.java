/*
 * Adapts Appnext to AdProvider: load initialises the SDK and requests an interstitial for the
 * placement id, show displays it once it has loaded, and createBanner returns a banner view.
 * Error, load and close events reach the inherited callback through small listener classes.
 */
package com.norsalix.mon.mod.providers;

import android.app.Activity;
import android.view.View;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.banners.BannerSize;
import com.appnext.banners.BannerView;
import com.appnext.banners.BaseBannerView;
import com.appnext.base.Appnext;
import com.norsalix.mon.mod.ads.AdProvider;

public class AppnextProvider extends AdProvider {

    private Interstitial interstitial;

    @Override
    public void load(Activity activity, String interstitialId) {
        // The SDK is initialised on every load, before the interstitial is created.
        Appnext.init(activity);

        // Each load replaces the previous interstitial, so show acts on the latest one.
        interstitial = new Interstitial(activity, interstitialId);
        interstitial.loadAd();

        interstitial.setOnAdErrorCallback(new AppnextErrorListener(this));
        interstitial.setOnAdLoadedCallback(new AppnextLoadedListener(this));
        interstitial.setOnAdClosedCallback(new AppnextClosedListener(this));
    }

    public View createBanner(Activity activity, String bannerId) {
        // The banner is configured but not loaded here.
        BaseBannerView mAdView = new BannerView(activity);
        mAdView.setPlacementId(bannerId);
        mAdView.setBannerSize(BannerSize.BANNER);
        mAdView.setBannerListener(new AppnextBannerListener(this));

        return mAdView;
    }

    @Override
    public void show() {
        // Does nothing until load has run and the ad has finished loading.
        if(interstitial != null) {
            if (interstitial.isAdLoaded())
                interstitial.showAd();
        }
    }
}
