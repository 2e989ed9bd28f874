/*
 * Lists auctions with their title, a start and end date line, and the shipping option chosen in
 * the user's registration for that auction. Each row looks up the registration by auction id
 * through the user controller. It then matches the registration's shipping method code against one
 * string array to pick a display name from another. With no registration, the option text is
 * blank.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class ShippingPreferenceAdapter extends AuctionSummaryListAdapter {
    public final Context context;

    public ShippingPreferenceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        // A fresh holder is built on each call but is replaced by the tagged one when a view is
        // reused.
        ShippingPreferenceViewHolder holder = new ShippingPreferenceViewHolder();
        Context context = this.context;
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_item_shipping_preference, parent, false);
            TextView textView = (TextView) view.findViewById(R.id.lblTitle);
            holder.title = textView;
            TextView textView2 = (TextView) view.findViewById(R.id.lblEventDate);
            holder.eventDate = textView2;
            TextView textView3 = (TextView) view.findViewById(R.id.lblShippingOption);
            holder.shippingOption = textView3;
            view.setTag(holder);
        } else {
            holder = (ShippingPreferenceViewHolder) view.getTag();
        }

        AuctionSummaryEntry auction = (AuctionSummaryEntry) getItem(position);

        TextView textView4 = holder.title;
        textView4.setText(auction.getTitle());

        // Start and end are each split into a date and a time. They fill the format resource in
        // the order start date, start time, end date, end time, and the result goes through
        // transformToHybridText.
        String startDate = DateUtils.convertDateToString(auction.getStartTime());
        String startTime = DateUtils.convertDateToTimeString(auction.getStartTime());
        String endDate = DateUtils.convertDateToString(auction.getEndTime());
        String endTime = DateUtils.convertDateToTimeString(auction.getEndTime());

        String infoAndDate = String.format(context.getString(R.string.classic_auction_info_and_date), startDate, startTime, endDate, endTime);
        String formattedText = BrandingController.transformToHybridText(infoAndDate);
        holder.eventDate.setText(formattedText);

        RegistrationEntry registration = BaseApplication.getAppInstance().getUserController().getRegistrationEntry(auction.getId());
        if (registration != null) {
            String shippingMethod = registration.getShippingMethod();

            TextView shippingTextView = holder.shippingOption;
            String[] shippingOptionArray = context.getResources().getStringArray(R.array.shipping_options_array);
            String[] shippingOptionFieldArray = context.getResources().getStringArray(R.array.shipping_options_fields_array);
            int length = shippingOptionFieldArray.length;
            // The first display name is the fallback, used when no field code matches.
            String shippingMethodName = shippingOptionArray[0];
            int index = 0;
            // `index` is raised before the comparison, so a match on field i picks display entry i
            // + 1: a match on field 0 gives shippingOptionArray[1]. The display array must
            // therefore hold at least one more entry than the field array.
            for (int i = 0; i < length; i++) {
                String optionField = shippingOptionFieldArray[i];
                index++;
                // equals is called on the array entry, so a null shipping method matches nothing
                // and keeps the fallback.
                if (optionField.equals(shippingMethod)) {
                    shippingMethodName = shippingOptionArray[index];
                    break;
                }
            }

            shippingTextView.setText(shippingMethodName);
        } else {
            TextView textView = holder.shippingOption;
            textView.setText("");
        }
        return view;
    }
}
