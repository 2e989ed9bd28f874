/*
 * Builds a one-button alert that explains percentage bidding, followed by the auction's buyer's
 * premium brackets when it has any. create stores the auction in the fragment arguments, and
 * onCreateDialog reads it back from there, so the framework can rebuild the dialog from the same
 * data.
 */
package com.fentazo.auctions.ui.widget;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.math.BigDecimal;
import java.util.Map;
import java.util.TreeMap;

/**
 * Explains how a percentage-bidding sale is bid: bids are a percentage, and the buyer's premium
 * brackets of the auction apply.
 */
public class BiddingInfoDialog extends DialogFragment {

    private static final String ARG_AUCTION = "arg_auction";

    public static BiddingInfoDialog create(AuctionSummaryEntry auction) {
        BiddingInfoDialog dialog = new BiddingInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_AUCTION, auction);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing auction leaves premium null, so the dialog shows only the percentage
        // explanation.
        AuctionSummaryEntry auction = requireArguments().getParcelable(ARG_AUCTION);
        StringBuilder message = new StringBuilder(getString(R.string.bidding_info_percentage));
        Map<String, String> premium = auction != null ? auction.getDefaultBuyersPremiumAsMap() : null;
        if (premium != null && !premium.isEmpty()) {
            // Keys are parsed to BigDecimal so the TreeMap orders brackets numerically: "500"
            // comes before "1000", which string order would reverse. Keys equal in value, such as
            // "1000" and "1000.00", collapse into one bracket that holds the later value.
            TreeMap<BigDecimal, String> brackets = new TreeMap<>();
            for (Map.Entry<String, String> entry : premium.entrySet()) {
                brackets.put(new BigDecimal(entry.getKey()), entry.getValue());
            }
            message.append("\n\n").append(getString(R.string.bidding_info_premium_title));
            for (Map.Entry<BigDecimal, String> entry : brackets.entrySet()) {
                // toPlainString keeps thresholds out of exponent form, so a key parsed as 1E+3 is
                // still written as 1000.
                message.append('\n').append(getString(R.string.bidding_info_premium_bracket,
                        entry.getKey().toPlainString(), PercentageUtils.getPercentageString(entry.getValue())));
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.bidding_info_title)
                .setMessage(message.toString())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
