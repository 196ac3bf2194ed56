package com.norsalix.mon.mod.providers;

import android.app.Activity;
import android.view.View;

import com.norsalix.mon.mod.ads.AdProvider;

public class AdMobProvider extends AdProvider {

    private com.google.android.gms.ads.h interstitial;

    @Override
    public void load(Activity activity, String bannerId) {

        interstitial = new com.google.android.gms.ads.h(activity);
        interstitial.a(bannerId);
        com.google.android.gms.ads.c adRequest = new com.google.android.gms.ads.c.a().a();
        interstitial.a(adRequest);
        interstitial.a(new AdMobInterstitialListener(this));
    }

    public View createBanner(Activity activity, String bannerId) {

        com.google.android.gms.ads.e mAdView = new com.google.android.gms.ads.e(activity);
        mAdView.setAdSize(com.google.android.gms.ads.d.g);
        mAdView.setAdUnitId(bannerId);
        mAdView.setAdListener(new AdMobBannerListener(this));

        return mAdView;
    }

    @Override
    public void show() {
        if(interstitial != null) {
            if (interstitial.a())
                interstitial.b();
        }
    }
}
