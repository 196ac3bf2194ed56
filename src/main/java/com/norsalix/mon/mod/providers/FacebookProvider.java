/*
 * Adapts Facebook ads to AdProvider: load requests an interstitial for the placement id, show
 * displays it once it has loaded, and createBanner builds a banner 50dp high.
 */
package com.norsalix.mon.mod.providers;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.norsalix.mon.mod.ads.AdProvider;

public class FacebookProvider extends AdProvider {

    private InterstitialAd interstitial;

    @Override
    public void load(Activity activity, String interstitialId) {
        interstitial = new InterstitialAd(activity, interstitialId);
        interstitial.loadAd();
        interstitial.setAdListener(new FacebookInterstitialListener(this));
    }

    public View createBanner(Activity activity, String bannerId) {
        AdView mAdView = new AdView(activity, bannerId, AdSize.BANNER_HEIGHT_50);
        // Unlike the interstitial, which waits for show, the banner starts loading here before it
        // is returned.
        mAdView.loadAd();
        mAdView.setAdListener(new FacebookBannerListener(this));

        return mAdView;
    }

    @Override
    public void show() {
        // Does nothing before load or while the ad is still loading.
        if(interstitial != null) {
            if (interstitial.isAdLoaded())
                interstitial.show();
        }
    }
}
