/*
 * Wraps another ListAdapter and appends one progress row after its rows while loading is on. The
 * wrapper registers with the wrapped adapter, so every change or invalidation there is passed on
 * to the list. setLoading adds or removes the extra row and notifies only when the flag actually
 * changes. Positions below the wrapped count go straight to the wrapped adapter, and the one
 * position equal to that count is the progress row while loading.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

/**
 * Wraps a list adapter and adds a progress row at the end while the next page loads.
 */
public class ItemListAdapterWrapper extends BaseAdapter
{
    private final Context mContext;
    private final ListAdapter mAdapter;
    private boolean mLoading;

    public ItemListAdapterWrapper(Context context, ListAdapter adapter)
    {
        mContext = context;
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(new DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated()
            {
                notifyDataSetInvalidated();
            }
        });
    }

    public void setLoading(boolean loading)
    {
        if (mLoading != loading)
        {
            mLoading = loading;
            notifyDataSetChanged();
        }
    }

    public boolean isLoading()
    {
        return mLoading;
    }

    /**
     * Rows of the wrapped adapter, without the progress row.
     */
    public int getDataCount()
    {
        return mAdapter.getCount();
    }

    /**
     * Empty when the wrapped adapter has no rows, whatever the progress row.
     */
    @Override
    public boolean isEmpty()
    {
        return mAdapter.isEmpty();
    }

    @Override
    public int getCount()
    {
        // With 5 wrapped rows and loading on, the count is 6 and position 5 is the progress row.
        return mAdapter.getCount() + (mLoading ? 1 : 0);
    }

    private boolean isProgressRow(int position)
    {
        return mLoading && position == mAdapter.getCount();
    }

    @Override
    public Object getItem(int position)
    {
        return isProgressRow(position) ? null : mAdapter.getItem(position);
    }

    @Override
    public long getItemId(int position)
    {
        return isProgressRow(position) ? -1 : mAdapter.getItemId(position);
    }

    @Override
    public int getViewTypeCount()
    {
        // One extra view type is always declared, even when not loading, because a ListView reads
        // the type count only once, when the adapter is set.
        return mAdapter.getViewTypeCount() + 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The progress row takes the first unused type. If the wrapped adapter uses types 0 and 1,
        // the progress row gets type 2, so it is never recycled as a data row.
        return isProgressRow(position) ? mAdapter.getViewTypeCount() : mAdapter.getItemViewType(position);
    }

    @Override
    public boolean isEnabled(int position)
    {
        // The progress row is disabled, so it cannot be clicked or selected.
        return !isProgressRow(position) && mAdapter.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (!isProgressRow(position))
        {
            return mAdapter.getView(position, convertView, parent);
        }
        if (convertView != null)
        {
            // A recycled view of the progress type is already a progress row, so it is returned as
            // it is.
            return convertView;
        }
        FrameLayout row = new FrameLayout(mContext);
        row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(mContext);
        row.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return row;
    }
}
