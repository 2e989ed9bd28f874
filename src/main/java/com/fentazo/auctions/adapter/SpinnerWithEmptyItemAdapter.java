/*
 * Wraps another spinner adapter and adds one extra row in front of its items, showing `emptyLabel`
 * in grey. Both position 0 and INVALID_POSITION stand for that row: getItem returns null,
 * getItemId returns -1, and its views are inflated fresh each time. Observers, stable ids, the
 * view type count and isEmpty are passed straight to the delegate, so isEmpty can be true while
 * getCount is 1.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Position 0 shows the empty label; the wrapped adapter's items follow it.
 */
public final class SpinnerWithEmptyItemAdapter implements SpinnerAdapter
{

    /**
     * Held as a SpinnerAdapter, though the constructor accepts only an ArrayAdapter.
     */
    public final SpinnerAdapter delegate;
    public final String emptyLabel;

    public SpinnerWithEmptyItemAdapter(ArrayAdapter delegate, String emptyLabel)
    {
        this.delegate = delegate;
        this.emptyLabel = emptyLabel;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // INVALID_POSITION is -1, so a spinner with nothing selected also shows the empty label.
        if (position == AdapterView.INVALID_POSITION || position == 0)
        {
            TextView view;

            // Uses the framework dropdown layout unless a build rule picks the custom item layout.
            int resource = android.R.layout.simple_spinner_dropdown_item;
            if (DefaultBuildRules.getInstance().shouldUseCustomItemForSpinner())
            {
                resource = R.layout.spinner_custom_item;
            }

            LayoutInflater inflater =
                    (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // convertView is ignored for this row; the cast requires the inflated root to be a
            // TextView.
            view = (TextView) inflater.inflate(resource, parent, false);

            view.setText(emptyLabel);
            view.setTextColor(parent.getResources().getColor(R.color.grey_cc));
            view.setBackgroundColor(parent.getResources().getColor(R.color.background_base_color));
            return view;
        }
        else
        {
            // The delegate sees the position shifted by one, so spinner row 3 is delegate item 2.
            // Black is set on every call, replacing the grey used for the empty row.
            TextView view = (TextView) this.delegate.getDropDownView(position - 1, convertView, parent);
            view.setTextColor(parent.getResources().getColor(R.color.black));
            view.setBackgroundColor(parent.getResources().getColor(R.color.background_base_color));
            return view;
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer)
    {
        this.delegate.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer)
    {
        this.delegate.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount()
    {
        // One more than the delegate: three delegate items give a count of 4.
        return 1 + this.delegate.getCount();
    }

    @Override
    public Object getItem(int position)
    {
        if (position == AdapterView.INVALID_POSITION || position == 0)
        {
            return null;
        }
        else
        {
            return this.delegate.getItem(position - 1);
        }
    }

    @Override
    public long getItemId(int position)
    {
        if (position == AdapterView.INVALID_POSITION || position == 0)
        {
            // The empty row has no item, so it reports -1 as its id.
            return -1L;
        }
        else
        {
            // As with getItem, one is subtracted for the empty row.
            return this.delegate.getItemId(position - 1);
        }
    }

    @Override
    public boolean hasStableIds()
    {
        return this.delegate.hasStableIds();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        if (position == AdapterView.INVALID_POSITION || position == 0)
        {
            TextView view;

            LayoutInflater inflater =
                    (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = (TextView) inflater.inflate(R.layout.view_empty_row_spinner, parent, false);
            view.setText(emptyLabel);
            // Only the left padding is cleared; the top, right and bottom padding keep their
            // layout values.
            view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            view.setTextColor(parent.getResources().getColor(R.color.grey_cc));
            view.setBackgroundColor(parent.getResources().getColor(R.color.background_base_color));
            return view;
        }
        else
        {
            TextView view = (TextView) this.delegate.getView(position - 1, convertView, parent);
            // The same left-padding rule is applied to delegate rows, so they line up with the
            // empty row.
            view.setPadding(0, view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            view.setTextColor(parent.getResources().getColor(R.color.black));
            return view;
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position == AdapterView.INVALID_POSITION || position == 0)
        {
            // -1 equals Adapter.IGNORE_ITEM_VIEW_TYPE, which tells the list not to recycle this
            // row.
            return AdapterView.INVALID_POSITION;
        }
        else
        {
            return this.delegate.getItemViewType(position);
        }
    }

    @Override
    public int getViewTypeCount()
    {
        // The empty row needs no type of its own because it uses the ignore type, so the
        // delegate's count is returned unchanged.
        return this.delegate.getViewTypeCount();
    }

    @Override
    public boolean isEmpty()
    {
        return this.delegate.isEmpty();
    }
}
