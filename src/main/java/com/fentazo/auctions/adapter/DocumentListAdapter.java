/*
 * Supplies rows for a list of document entries, each showing the document's name and description.
 * The layout is chosen when a row is inflated: the hybrid row layout when the real-estate hybrid
 * build rule is on, the standard one otherwise. Descriptions are limited to one line unless the
 * adapter was built with extended descriptions, and each row's id is its position.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentazo.auctions.svc.node.DocumentEntry;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

/**
 * Definition of generic document list adapter
 */
public final class DocumentListAdapter extends BaseAdapter
{

    /**
     * Untyped list whose elements getView casts to DocumentEntry; the caller's list is kept by
     * reference, so later changes appear after a notifyDataSetChanged.
     */
    public final List          items;

    public final Context       context;

    public final boolean       multiline;

    /**
     * Constructor for the list model
     *
     * @param context             Activity context
     * @param items               List containing the document entries
     * @param extendedDescription Whether the description may span more than one line
     */
    public DocumentListAdapter(final Context context, final List items,
                               final boolean extendedDescription)
    {
        super();

        this.items = items;
        this.context = context;
        this.multiline = extendedDescription;
    }

    @Override
    public View getView(final int position, final View convertView,
                        final ViewGroup arg2)
    {
        // A new holder is created on every bind and filled either from the freshly inflated views
        // or from the holder stored in a recycled row's tag.
        final DocumentViewHolder holder = new DocumentViewHolder();
        View _v = convertView;

        if (convertView == null)
        {
            int layoutId = R.layout.row_document_item;

            final LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            DefaultBuildRules buildRules = DefaultBuildRules.getInstance();
            // The layout is fixed at inflation, so a recycled row keeps whichever layout it was
            // first inflated with.
            if (buildRules.isRealEstateHybrid())
            {
                layoutId = R.layout.row_document_hybrid_item;
            }

            _v = inflater.inflate(layoutId, arg2,
                                  false);
            holder.title = (TextView) _v.findViewById(R.id.lblTitle);
            holder.description = (TextView) _v
                    .findViewById(R.id.lblDescription);
            _v.setTag(holder);
        }
        else
        {
            holder.title = ((DocumentViewHolder) _v.getTag()).title;
            holder.description = ((DocumentViewHolder) _v.getTag()).description;
        }

        DocumentEntry document = ((DocumentEntry) this.getItem(position));

        String name = document.getName();
        String description = document.getDescription();
        holder.title.setText(name);

        holder.description.setText(description);

        // Limit the description to a single line unless multiline is enabled
        if (!multiline)
            holder.description.setMaxLines(1);

        return _v;
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(final int position)
    {
        return this.items.get(position);
    }

    @Override
    public long getItemId(final int position)
    {
        // The id is the position itself, so row 3 reports id 3.
        return position;
    }

}
