/*
 * Click handler on the Rotatif screen that dismisses the dialog it was given; nothing else
 * changes.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class RotatifDialogDismissListener implements View.OnClickListener {
    final Rotatif activity;
    private final Dialog dialog;

    RotatifDialogDismissListener(Rotatif activity, Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
