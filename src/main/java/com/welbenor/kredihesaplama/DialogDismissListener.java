/*
 * Click handler that closes the Dialog it was built with when its view is tapped; it also keeps
 * the Taksitli_ticari activity it was created for.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {

    final Taksitli_ticari activity;
    private final Dialog dialog;

    DialogDismissListener(Taksitli_ticari activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }

}
