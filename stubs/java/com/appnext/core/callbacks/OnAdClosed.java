// Stand-in for the Appnext SDK (an ad service, not rebuilt here): an interstitial's close callback.
package com.appnext.core.callbacks;

public interface OnAdClosed {
    void onAdClosed();
}
