/*
 * Backs a list of CategorySummaryEntry objects and draws each row as the entry's name, in either a
 * checkable row or a plain text row. The checkable flag is fixed at construction and picks the
 * layout for newly inflated rows, so every view the adapter hands out is of one type. The items
 * list starts empty and nothing in this class adds to it; callers fill it from outside.
 */
package com.fentazo.auctions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Untyped list; every element must be a CategorySummaryEntry because getItem casts each one.
     */
    public final ArrayList items;
    // determines display mode: checkable rows or plain text rows
    public final boolean checkable;

    public CategoryAdapter(FragmentActivity context, boolean checkable) {
        super();
        this.context = (Context) context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.checkable = checkable;
        this.items = new ArrayList();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Throws ClassCastException if another type was added, and IndexOutOfBoundsException for a
        // position outside 0 to size-1.
        return (CategorySummaryEntry) this.items.get(position);
    }

    @Override
    public final long getItemId(int id) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return bindRowView(position, convertView, parent);
    }


    public final View bindRowView(int position, View currentView, ViewGroup parent) {
        View view = null;
        // New rows are inflated with no parent and then given explicit list layout params: full
        // width, with height set to the row_height dimension in pixels.
        if (null == currentView) {
            if (checkable) {

                CheckedTextView check = (CheckedTextView) inflater.inflate(R.layout.row_filter_category_item, null);

                check.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        this.context.getResources().getDimensionPixelSize(R.dimen.row_height)));

                view = check;

            } else {

                TextView tv = (TextView) inflater.inflate(R.layout.row_browse_category_item, null);

                tv.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT,
                        this.context.getResources().getDimensionPixelSize(R.dimen.row_height)));

                view = tv;
            }

        } else {
            // Reusing the recycled view as is works because checkable never changes, so the view
            // is always the type the casts below expect.
            view = currentView;
        }

        CategorySummaryEntry entry = (CategorySummaryEntry) getItem(position);

        // CheckedTextView extends TextView, so both branches set the entry name the same way.
        if (checkable) {
            ((CheckedTextView) view).setText(entry.getName());
        } else {
            ((TextView) view).setText(entry.getName());
        }

        return view;
    }


}
