/*
 * Install-button handler for ItemActivity. It shows the interstitial at the current index; if that
 * throws, it opens the install screen directly.
 */
package com.norsalix.mon.mod;

import android.view.View;

class ItemInstallListener implements View.OnClickListener {

    final ItemActivity activity;

    ItemInstallListener(ItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            this.activity.showInterstitial(this.activity.networkNames[this.activity.networkIndex]);
        } catch (Exception error) {
            this.activity.openInstallScreen();
        }
    }
}
