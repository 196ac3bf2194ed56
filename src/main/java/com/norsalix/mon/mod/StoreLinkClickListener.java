/*
 * Click handler on the cross-promotion image. It opens the store listing for the package named in
 * the fetched config, first by the market scheme and, if that launch throws, by the web address.
 */
package com.norsalix.mon.mod;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class StoreLinkClickListener implements View.OnClickListener {

    final SplashActivity.ConfigFetchTask task;

    StoreLinkClickListener(SplashActivity.ConfigFetchTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        try {
            Uri uri = Uri.parse("market://details?id=" + SplashActivity.config.getAppPackageCross());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // The launch goes through the task's enclosing activity, because the task itself has
            // no Context.
            this.task.outer.startActivity(intent);
        } catch (Exception error) {
            // Reached when no installed app handles the market scheme and startActivity throws
            // ActivityNotFoundException.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + SplashActivity.config.getAppPackageCross());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            this.task.outer.startActivity(intent);
        }
    }
}
