/*
 * Base for ad networks: load prepares an interstitial, show displays it and createBanner builds a
 * banner view. Events go to callback, which must be set before any ad loads.
 */
package com.norsalix.mon.mod.ads;

import android.app.Activity;
import android.view.View;

public abstract class AdProvider {

    public AdCallback callback = null;

    public abstract void load(Activity activity, String interstitialId);

    public abstract void show();

    public abstract View createBanner(Activity activity, String bannerId);
}
