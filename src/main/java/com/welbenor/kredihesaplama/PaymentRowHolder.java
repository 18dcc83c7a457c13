/*
 * Caches one schedule row's five cell views, so PaymentScheduleAdapter can reuse an inflated row
 * without looking them up again.
 */
package com.welbenor.kredihesaplama;

import android.widget.TextView;

public class PaymentRowHolder {// Holder pattern
    TextView hashCell;
    TextView principalCell;
    TextView monthCell;
    TextView balanceCell;
    TextView interestCell;
    final PaymentScheduleAdapter adapter;
    public PaymentRowHolder(PaymentScheduleAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
