/*
 * Binds saved LoanRecord objects to list rows for db_RecordsActivity. Each row shows a record's
 * five text values and has a delete button whose tag carries the record id. DeleteClickListener
 * later reads that tag, removes the record and calls back into the activity through
 * recordsActivity. Rows are recycled, with their views cached in a RecordViewHolder stored as the
 * row tag.
 */
package com.welbenor.kredihesaplama;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.ArrayList;

public class RecordAdapter extends ArrayAdapter {

    int layoutResource;
    Activity context;
    /**
     * DeleteClickListener calls this activity's onResume after deleting a record.
     */
    final db_RecordsActivity recordsActivity;

    /**
     * The constructor replaces this with the same list given to ArrayAdapter, so getView indexes
     * the list the adapter counts.
     */
    ArrayList records = new ArrayList();

    /**
     * Overwritten on every getView call, so it only ever refers to the last row bound.
     */
    LoanRecord currentRecord;

    public RecordAdapter(db_RecordsActivity activity, Activity context, int layoutResource, ArrayList data) {
        super(context, layoutResource, data);
        this.recordsActivity = activity;
        this.layoutResource = layoutResource;
        this.context = context;
        this.records = data;

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View rowView = convertView;

        final RecordViewHolder holder;
        // A new row is inflated only when no recycled view is offered; its child views are looked
        // up once and kept in a holder attached as the row's tag.
        if (rowView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            rowView = inflater.inflate(layoutResource, parent, false);
            holder = new RecordViewHolder(this);
            holder.nameText = (TextView) rowView.findViewById(R.id.user_name_txt);
            holder.emailText = (TextView) rowView.findViewById(R.id.user_email_txt);
            holder.detailText = (TextView) rowView.findViewById(R.id.user_detay_txt);
            holder.resultText = (TextView) rowView.findViewById(R.id.sonuc_txt);
            holder.phoneText = (TextView) rowView.findViewById(R.id.user_mob_txt);
            holder.deleteButton = (ImageButton) rowView.findViewById(R.id.btn_delete);
            rowView.setTag(holder);
        } else {
            holder = (RecordViewHolder) rowView.getTag();
        }

        // Every element is cast to LoanRecord, so the list must hold only LoanRecord objects.
        currentRecord = (LoanRecord) records.get(position);

        // the record id is read back by the delete listener
        holder.deleteButton.setTag(currentRecord.getRecordId());

        holder.nameText.setText(currentRecord.getTitle());
        holder.emailText.setText(currentRecord.getDuration());
        holder.detailText.setText(currentRecord.getInterest());
        holder.resultText.setText(currentRecord.getNet());
        holder.phoneText.setText(currentRecord.getAmount());

        // A new listener is set on each bind, and the id comes from the tag set just above, so a
        // recycled row deletes the record it currently shows.
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this));

        return rowView;

    }
}
