/*
 * Binds a list of TextRecord items to rows inflated from the given layout, showing each record's
 * title and subtitle and loading its image from the record's image URL.
 */
package com.welbenor.kredihesaplama;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class PersonAdapter extends ArrayAdapter {

    LayoutInflater inflater;
    int layoutRes;
    ArrayList items;
    /**
     * Shared across calls, so it refers only to the row being bound at that moment.
     */
    ListItemViews holder;

    public PersonAdapter(Context context, int layoutResourceId, ArrayList objects) {
        super(context, layoutResourceId, objects);
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.layoutRes = layoutResourceId;
        this.items = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its three child views are cached in its tag; a recycled row
        // reads that holder back and skips the findViewById lookups.
        if (convertView == null){
            holder = new ListItemViews();
            // With a null root, the layout's own root layout parameters are not applied.
            convertView = inflater.inflate(layoutRes, null);
            holder.icon  = (ImageView)convertView.findViewById(R.id.ivImage);
            holder.title = (TextView)convertView.findViewById(R.id.tvName);
            holder.subtitle = (TextView)convertView.findViewById(R.id.tvDateOfBirth);
            convertView.setTag(holder);
        }
        else{
            holder = (ListItemViews)convertView.getTag();
        }
        // The placeholder is set first so a recycled row does not keep showing the previous item's
        // image while the new one loads.
        holder.icon.setImageResource(R.drawable.loancalculator150x);

        // A new ImageLoadTask is executed on every bind, including rebinds of the same position.
        new ImageLoadTask(this, holder.icon).execute(
                ((TextRecord)items.get(position)).getImageUrl());

        holder.title.setText(((TextRecord)items.get(position)).getTitle());

        holder.subtitle.setText(((TextRecord)items.get(position)).getSubtitle());
        return convertView;
    }
}
