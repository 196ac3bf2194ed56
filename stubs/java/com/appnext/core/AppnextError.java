// Stand-in for the Appnext SDK (an ad service, not rebuilt here): why an ad failed.
package com.appnext.core;

public class AppnextError {
}
