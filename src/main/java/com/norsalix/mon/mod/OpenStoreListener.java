/*
 * Dialog button handler that opens this app's own store listing, found by package name. It uses
 * the market scheme first, and the store's web address if that launch throws.
 */
package com.norsalix.mon.mod;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenStoreListener implements DialogInterface.OnClickListener {

    final InstallActivity activity;

    OpenStoreListener(InstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        try {
            Uri uri = Uri.parse("market://details?id=" + this.activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // startActivity throws ActivityNotFoundException when no app handles the intent, and
            // that is what sends control to the catch.
            activity.startActivity(intent);
        } catch (Exception error) {
            // Without a store app for the market scheme, the store's web page opens instead.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        }
    }
}
