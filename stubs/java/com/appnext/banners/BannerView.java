// Stand-in for the Appnext SDK (an ad service, not rebuilt here): the banner view that the app creates.
package com.appnext.banners;

import android.content.Context;

public class BannerView extends BaseBannerView {
    public BannerView(Context context) {
        super(context);
    }
}
