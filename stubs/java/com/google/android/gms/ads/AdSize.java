// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a banner size.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}
