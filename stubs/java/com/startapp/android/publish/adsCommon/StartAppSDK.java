// Stand-in for the StartApp SDK (an ad service, not rebuilt here): init only records the app id, which
// the ads then load with.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    /**
     * returnAds is ignored here, unlike the real SDK.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
