/*
 * Dialog button handler that cancels the dialog it belongs to, closing it as a cancel rather than
 * a plain dismiss.
 */
package com.norsalix.mon.mod;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final InstallActivity activity;

    CancelDialogListener(InstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
