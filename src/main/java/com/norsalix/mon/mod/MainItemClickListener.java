/*
 * Mod-list tap handler. It saves the tapped position for openItemScreen, then shows the current
 * interstitial, opening the item screen at once if that throws.
 */
package com.norsalix.mon.mod;

import android.view.View;

import com.norsalix.mon.mod.adapter.ModAdapter;

class MainItemClickListener implements ModAdapter.ItemClickListener {

    final MainActivity activity;

    MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, View view) {
        // Set before the attempt so that both the direct path and the later onAdClosed path open
        // the mod that was tapped.
        this.activity.selectedIndex = position;
        try {
            this.activity.showInterstitial(this.activity.networkNames[this.activity.networkIndex]);
        } catch (Exception error) {
            this.activity.openItemScreen();
        }
    }
}
