/*
 * Closes the dialog it is attached to by cancelling it, whichever button index is passed in.
 */
package com.developer.apphub.findplacesarroundme;

import android.content.DialogInterface;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {
    final MainActivity activity;

    CancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
