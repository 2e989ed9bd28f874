/*
 * Backs a list of bid amounts for one auction. Each row shows one string from the list, formatted
 * as a percentage or as a price in the auction's currency, and colored to mark the selected row.
 * selectedPosition is set from outside and starts at -1, so no row is highlighted at first; rows
 * take new colors only when getView runs again.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.List;

public final class PlaceBidAmountAdapter extends BaseAdapter {

    public final Context context;

    /**
     * Holds the bid amounts as strings; getView casts each item to String.
     */
    public final List items;

    public final AuctionSummaryEntry auctionSummary;

    /**
     * The row highlighted by getView; -1 matches no row.
     */
    public int selectedPosition = -1;

    public PlaceBidAmountAdapter(FragmentActivity context, AuctionSummaryEntry auctionSummary, ArrayList bidList) {
        super();
        this.context = context;
        this.items = bidList;
        this.auctionSummary = auctionSummary;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        PlaceBidViewHolder viewHolder;

        Context context = this.context;
        if (view == null) {
            viewHolder = new PlaceBidViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_placebid_amount, parent, false);
            viewHolder.textView = (TextView) view.findViewById(R.id.lblText);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PlaceBidViewHolder) view.getTag();
        }

        // The custom bid picker rule chooses between two palettes. Each palette sets background
        // and text colors for selected and unselected rows, and both are set on every bind because
        // rows are recycled.
        int colorResId;
        if (DefaultBuildRules.getInstance().isUsingCustomBidPickerBackground()) {
            if (position == selectedPosition) {
                colorResId = R.color.background_very_light_pink_eight;
                viewHolder.textView.setBackgroundColor(context.getResources().getColor(colorResId));
                colorResId = R.color.theme_color_placebid_price_text;
                viewHolder.textView.setTextColor(context.getResources().getColor(colorResId));
            } else {
                colorResId = R.color.white;
                viewHolder.textView.setBackgroundColor(context.getResources().getColor(colorResId));
                colorResId = R.color.grey_33;
                viewHolder.textView.setTextColor(context.getResources().getColor(colorResId));
            }
        } else {
            if (position == selectedPosition) {
                colorResId = R.color.grey_de;
                viewHolder.textView.setBackgroundColor(context.getResources().getColor(colorResId));
                colorResId = R.color.theme_color_placebid_price_text;
                viewHolder.textView.setTextColor(context.getResources().getColor(colorResId));
            } else {
                colorResId = R.color.grey_f6;
                viewHolder.textView.setBackgroundColor(context.getResources().getColor(colorResId));
                colorResId = R.color.grey_66;
                viewHolder.textView.setTextColor(context.getResources().getColor(colorResId));
            }
        }

        String amount;
        int size = items.size();
        // In percentage bidding, the raw string is formatted by PercentageUtils with 1 as its
        // second argument. Otherwise it is wrapped with the auction's currency code in a
        // CurrencyValue and formatted as a price.
        if (size > 0) {
            boolean percentageBidding = auctionSummary.isPercentageBidding();
            if (percentageBidding) {
                amount = (String) items.get(position);
                amount = PercentageUtils.getPercentageString(amount, 1);
            } else {
                amount = (String) items.get(position);
                String currencyCode = auctionSummary.getCurrencyCode();
                CurrencyValue currencyValue = new CurrencyValue(amount, currencyCode);
                amount = CurrencyUtils.formatPriceString(currencyValue);
            }
            viewHolder.textView.setText(amount);
        }

        return view;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so an id stays tied to an item only while the list is unchanged.
        return position;
    }
}
