package com.norsalix.mon.mod.providers;

class AdMobBannerListener extends com.google.android.gms.ads.a {
    final AdMobProvider provider;

    AdMobBannerListener(AdMobProvider provider) {
        this.provider = provider;
    }

    @Override
    public void a(final int errorCode) {
        super.a(errorCode);

        provider.callback.onBannerFailed();
    }
}
