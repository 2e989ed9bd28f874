/*
 * Full-screen, frameless dialog that shows one auction lot's description, either as HTML with
 * links or as plain text, depending on DefaultBuildRules. newInstance packs the lot entry and a
 * card top position into the arguments. onCreate reads the entry back before onCreateView fills
 * the description view.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.adapter.KeyBuilder;

public class LotDetailDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The key is built from the simple class name, so renaming the class changes it.
     */
    public static final String LOT_DETAIL_KEY = KeyBuilder.join(LotDetailDialogFragment.class.getSimpleName(), ".lotDetail");

    public AuctionLotSummaryEntry lotEntry;

    /**
     * Create the dialog through this factory: fragment arguments are restored when the system
     * re-creates the fragment, but field values are not.
     */
    public static LotDetailDialogFragment newInstance(int cardTop, AuctionLotSummaryEntry entry) {

        LotDetailDialogFragment f = new LotDetailDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(LOT_DETAIL_KEY, entry);
        args.putInt("com.fentazo.auctions.topPos", cardTop);
        f.setArguments(args);

        return f;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (null != args) {
            this.lotEntry = args.getParcelable(LOT_DETAIL_KEY);
            args.getInt("com.fentazo.auctions.topPos", -1);
        }

        // STYLE_NO_FRAME with the app theme shows the dialog without the default frame and title.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_description, container, false);
        TextView descriptionView = (TextView) view.findViewById(R.id.lblDescription);

        // Without arguments lotEntry stays null, and the layout is shown with its description left
        // unset.
        if (null != lotEntry) {
            String htmlText = lotEntry.getDescription();
            final DefaultBuildRules rules = DefaultBuildRules.getInstance();
            if (rules.hasHtmlLotDescriptions()) {
                // requireActivity throws when the fragment is not attached; onCreateView only runs
                // while it is attached.
                Utils.setTextViewHTMLLinks(requireActivity(), descriptionView, htmlText);
            } else {
                descriptionView.setText(htmlText);
            }
        }

        return view;
    }

    @Override
    public void onClick(View v) {

    }
}
