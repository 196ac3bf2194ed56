// Stand-in for the Appnext SDK (an ad service, not rebuilt here): an interstitial's error callback.
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
