/*
 * Background job for SplashActivity.DelayTask: it sleeps for the given number of milliseconds,
 * then posts a DelayedStartRunnable to the splash activity's UI thread.
 */
package com.norsalix.mon.mod;

class DelayTaskRunnable implements Runnable {

    final SplashActivity.DelayTask owner;
    final int delayMillis;

    DelayTaskRunnable(SplashActivity.DelayTask owner, int delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(this.delayMillis);
        } catch (Exception error) {
            // An interrupted sleep is only logged; the UI handoff below still runs, just earlier.
            error.printStackTrace();
        }
        this.owner.outer.runOnUiThread(new DelayedStartRunnable(this));
    }
}
