/*
 * Click handler for InstallActivity's button: with the label INSTALL it opens the install flow
 * that matches the activity's mod type, and with any other label it tries the current interstitial
 * network.
 */
package com.norsalix.mon.mod;

import android.view.View;

/**
 * Any label other than "INSTALL" shows the interstitial for the current network. An unknown
 * type does nothing.
 */
class InstallButtonListener implements View.OnClickListener {

    final InstallActivity activity;

    InstallButtonListener(InstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The label is compared exactly, so a label that differs only in case takes the
        // interstitial path.
        if (this.activity.buttonLabel.equals("INSTALL")) {
            switch (this.activity.modType) {
                case "BLOCKLAUNCHER":
                    this.activity.openBlockLauncherInstall();
                    break;
                case "MAPA":
                    this.activity.openMapInstall();
                    break;
                case "MOD":
                    this.activity.openModInstall();
                    break;
            }
        } else {
            try {
                this.activity.showInterstitial(this.activity.networkNames[this.activity.networkIndex]);
            } catch (Exception error) {
                // Any exception lands here. Examples are networkNames still being null because no
                // interstitial list was loaded, or networkIndex having run past the end of the
                // list. The click then reports an install error instead.
                this.activity.showInstallError();
            }
        }
    }
}
