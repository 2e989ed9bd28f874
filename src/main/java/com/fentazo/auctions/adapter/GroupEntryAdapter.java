/*
 * Adapts a list of GroupEntry objects for a list view, one row_group_entry row each. The list is
 * stored as passed, so changes appear only after the caller notifies. getView reuses a recycled
 * row when one is given and sets the group's name and lot count through formatted string
 * resources.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

/**
 * Rows of the bid groups a bidder can put a bid in: the group's name and how many lots it holds.
 */
public final class GroupEntryAdapter extends BaseAdapter {

    public final Context context;
    /**
     * This is a raw list, and every element must be a GroupEntry or the cast in getView fails.
     */
    public final List groups;

    public GroupEntryAdapter(Context context, List groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.row_group_entry, parent, false);
        }
        // The lot count is getLots().size(), so a group with three lots shows the count string
        // with 3.
        GroupEntry group = (GroupEntry) groups.get(position);
        ((TextView) row.findViewById(R.id.lblGroupName)).setText(
                context.getString(R.string.fragment_groupdetails_group, group.getName()));
        ((TextView) row.findViewById(R.id.lblGroupLots)).setText(
                context.getString(R.string.timed_group_bidding_count, group.getLots().size()));
        return row;
    }
}
