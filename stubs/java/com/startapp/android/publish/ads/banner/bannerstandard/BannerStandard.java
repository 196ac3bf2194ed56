// Stand-in for the StartApp SDK (an ad service, not rebuilt here): a banner, a plain view that loads
// when attached to a window with the app id last given to StartAppSDK.init. An empty id fails,
// any other loads; the result reaches the listener on the main looper.
package com.startapp.android.publish.ads.banner.bannerstandard;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class BannerStandard extends View {
    private BannerListener listener;

    public BannerStandard(Context context) {
        super(context);
        // A grey strip of a banner's usual height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
        setBackgroundColor(Color.LTGRAY);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String id = StartAppSDK.appId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(id))
                listener.onFailedToReceiveAd(this);
            else
                listener.onReceiveAd(this);
        });
    }
}
