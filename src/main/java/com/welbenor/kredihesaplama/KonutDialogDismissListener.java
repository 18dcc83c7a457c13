/*
 * Click handler that dismisses the Dialog passed to its constructor; it also keeps the
 * TuketiciKredileri_Konut activity it was created with.
 */
package com.welbenor.kredihesaplama;

import android.app.Dialog;
import android.view.View;

class KonutDialogDismissListener implements View.OnClickListener {

    final TuketiciKredileri_Konut activity;
    private final Dialog dialog;

    KonutDialogDismissListener(TuketiciKredileri_Konut activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }

}
