// Stand-in for the Appnext SDK (an ad service, not rebuilt here): a banner, a plain view that loads
// when attached to a window. An empty placement id fails, any other loads; a failure reaches the
// listener on the main looper.
package com.appnext.banners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.appnext.core.AppnextError;

public class BaseBannerView extends View {
    private String placementId;
    private BannerListener listener;

    public BaseBannerView(Context context) {
        super(context);
        // A grey strip of a banner's usual height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
        setBackgroundColor(Color.LTGRAY);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * The size is ignored here, whereas the Appnext SDK sizes the banner from it.
     */
    public void setBannerSize(BannerSize bannerSize) {
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId))
                listener.onError(new AppnextError());
        });
    }
}
