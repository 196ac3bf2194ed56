/*
 * Adapts AdMob to AdProvider: load requests an interstitial for the given unit id, show displays
 * it once it has loaded, and createBanner returns a smart banner. Both kinds of ad report through
 * listeners that forward to the inherited callback.
 */
package com.norsalix.mon.mod.providers;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.norsalix.mon.mod.ads.AdProvider;

public class AdMobProvider extends AdProvider {

    private InterstitialAd interstitial;

    @Override
    public void load(Activity activity, String interstitialId) {

        // Each load replaces the previous interstitial, so show always acts on the latest one.
        interstitial = new InterstitialAd(activity);
        interstitial.setAdUnitId(interstitialId);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdMobInterstitialListener(this));
    }

    public View createBanner(Activity activity, String bannerId) {

        AdView mAdView = new AdView(activity);
        // The banner is only configured here; no ad request is made, so loading it is left to the
        // caller.
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(bannerId);
        mAdView.setAdListener(new AdMobBannerListener(this));

        return mAdView;
    }

    @Override
    public void show() {
        // Does nothing before load or while the ad is still loading, so an early call has no
        // effect.
        if(interstitial != null) {
            if (interstitial.isLoaded())
                interstitial.show();
        }
    }
}
