package com.norsalix.mon.mod.providers;

class AdMobInterstitialListener extends com.google.android.gms.ads.a {
    final AdMobProvider provider;

    AdMobInterstitialListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void a(final int errorCode) {
        super.a(errorCode);

        provider.callback.onInterstitialFailed();
    }

    @Override
    public void d() {
        provider.callback.onAdLoaded();
    }

    @Override
    public void a() {
        provider.callback.onAdClosed();
    }
}
