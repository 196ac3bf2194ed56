// Stand-in for the Appnext SDK (an ad service, not rebuilt here): an interstitial's load callback.
package com.appnext.core.callbacks;

import com.appnext.core.AppnextAdCreativeType;

public interface OnAdLoaded {
    void adLoaded(String placementId, AppnextAdCreativeType creativeType);
}
