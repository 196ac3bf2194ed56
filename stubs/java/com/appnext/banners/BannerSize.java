// Stand-in for the Appnext SDK (an ad service, not rebuilt here): a banner size.
package com.appnext.banners;

public enum BannerSize {
    BANNER
}
