/*
 * Feeds a list view with LoanRow entries for a payment schedule. Each row shows a number, month,
 * principal, interest and balance. setItems replaces the adapter's own list and notifies the view.
 * getView fills rows and uses PaymentRowHolder to reuse views that were already inflated.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PaymentScheduleAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;

	/**
	 * Raw list of LoanRow objects; getItemAt and getView cast each element, so any other element
	 * type fails at the cast.
	 */
	private ArrayList items = new ArrayList();
	DecimalFormat formatter = new DecimalFormat("0.00");

	public PaymentScheduleAdapter(Context context) {
		super();
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
	}

	public LoanRow getItemAt(int position) {
		return (LoanRow) items.get(position);
	}

	public ArrayList getItems() {
		return items;
	}

	public void setItems(ArrayList items) {
		try {
			// Copies elements into the adapter's own list instead of keeping the caller's. If the
			// argument is null, addAll throws after clear, the error is logged, the list stays
			// empty, and the view is still notified.
			this.items.clear();
			this.items.addAll(items);
		} catch (Exception e) {
			AppUtils.logException(e);
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {

		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {

		// The position is used as the id, so an id names a slot and not a particular LoanRow.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PaymentRowHolder holder = null;
		// Only a new row is inflated and has its cells looked up; a recycled convertView carries
		// its holder in the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.loan_payment_tblitem, null);
			holder = new PaymentRowHolder(this);
			holder.hashCell = (TextView) convertView.findViewById(R.id.tvLoanTblHash);
			holder.hashCell.setTypeface(AppUtils.loadRegularFont(context));

			holder.balanceCell = (TextView) convertView.findViewById(R.id.tvLoanTblBalance);
			holder.balanceCell.setTypeface(AppUtils.loadRegularFont(context));
			// Four columns each take 25 percent of the width; the row-number cell keeps its layout
			// width.
			holder.balanceCell.setWidth(AppUtils.getWidthPercent(context, 25));

			holder.interestCell = (TextView) convertView.findViewById(R.id.tvLoanTblIntrest);
			holder.interestCell.setTypeface(AppUtils.loadRegularFont(context));
			holder.interestCell.setWidth(AppUtils.getWidthPercent(context, 25));

			holder.monthCell = (TextView) convertView.findViewById(R.id.tvLoanTblMonth);
			holder.monthCell.setTypeface(AppUtils.loadRegularFont(context));
			holder.monthCell.setWidth(AppUtils.getWidthPercent(context, 25));

			holder.principalCell = (TextView) convertView.findViewById(R.id.tvLoanTblPrincipal);
			holder.principalCell.setTypeface(AppUtils.loadRegularFont(context));

			holder.principalCell.setWidth(AppUtils.getWidthPercent(context, 25));
			convertView.setTag(holder);
		} else {
			holder = (PaymentRowHolder) convertView.getTag();
		}

		try {
			// Row numbers start at one and are zero-padded to two digits: position 0 shows 01, 9
			// shows 10 and 99 shows 100.
			holder.hashCell.setText("" + String.format("%02d", (position + 1)));
			holder.interestCell.setText("" + ((LoanRow) items.get(position)).interest);
			holder.principalCell.setText("" + ((LoanRow) items.get(position)).principal);
			holder.monthCell.setText("" + ((LoanRow) items.get(position)).monthLabel);
			// After minus signs are removed, "0" and "-0" both match and show Completed; any other
			// balance text, such as "0.00", is shown as it is.
			if (((LoanRow) items.get(position)).balance.replace("-", "").equalsIgnoreCase("0")) {
				holder.balanceCell.setText("Completed");
			} else {
				holder.balanceCell.setText("" + ((LoanRow) items.get(position)).balance);
			}
		} catch (Exception e) {
			AppUtils.logException(e);
		}
		return convertView;
	}


}
