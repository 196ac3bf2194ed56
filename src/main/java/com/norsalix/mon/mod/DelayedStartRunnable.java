/*
 * Runs on the UI thread after the splash delay and either shows the interstitial at the splash's
 * current network index or, when monetization is off, opens MainActivity.
 */
package com.norsalix.mon.mod;

class DelayedStartRunnable implements Runnable {

    final DelayTaskRunnable task;

    DelayedStartRunnable(DelayTaskRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (SplashActivity.config.getActiveMonetization())
            task.owner.outer.showInterstitial(this.task.owner.outer.networkNames[this.task.owner.outer.networkIndex]);
        else
            task.owner.outer.openMainScreen();
    }
}
