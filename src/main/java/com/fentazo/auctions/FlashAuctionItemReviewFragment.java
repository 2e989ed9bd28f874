/*
 * Builds a fixed item-review screen for a flash auction, and nothing is read from arguments or
 * data. It sets a hard-coded title, value range and description, and attaches a WinePagerAdapter
 * to the view pager. The action button, when present, gets a "Join" label and a ClickDispatcher of
 * kind 2 bound to this fragment. The artist, provenance, size, exhibited, literature and condition
 * sections are hidden.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class FlashAuctionItemReviewFragment extends BaseFragment {

    public static final int defaultIndex = 0;

    @Override
    public final String getAnalyticsScreenName() {
        return "FlashAuctionItemReview";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment manager attaches the view itself.
        View v = inflater.inflate(R.layout.fragment_item_review, container, false);

        Button btnAction = (Button) v.findViewById(R.id.btnAction);
        // The layout may lack this button, so it is null-checked. The lookups that follow are not
        // checked, so those ids must exist or a NullPointerException follows.
        if (btnAction != null) {
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText("Join the Flash Auction");
            btnAction.setOnClickListener(new ClickDispatcher(2, this));
        }

        ((TextView) v.findViewById(R.id.lblTitle)).setText("6 Bottles of Dominus 1983");

        ViewPager pager = (ViewPager) v.findViewById(R.id.viewPager);
        // A fresh adapter is created each time the view is created.
        pager.setAdapter(new WinePagerAdapter());

        ((TextView) v.findViewById(R.id.lblValue)).setText("$2000 - $3000");

        View	lblDescriptionHeader			= v.findViewById(R.id.lblDescriptionHeader);
        TextView lblDescription					= (TextView) v.findViewById(R.id.lblDescription);
        View	lblReadMore						= v.findViewById(R.id.lblReadMore);

                 lblDescriptionHeader.setVisibility(View.VISIBLE);
                 lblDescription.setText("6 Bottles of Dominus in excellent condition");
                 lblDescription.setVisibility(View.VISIBLE);
        // Like the action button, the read-more link is optional; the header and description
        // beside it are not checked.
        if (lblReadMore != null) {
                 lblReadMore.setVisibility(View.VISIBLE);
        }


        ((TextView) v.findViewById(R.id.lblTitleArtist)).setVisibility(View.GONE);
                                 v.findViewById(R.id.containerArtist).setVisibility(View.GONE);

        // Each hidden section has its header and body hidden together, so no heading appears
        // without text.
        View	lblProvenanceHeader				= v.findViewById(R.id.lblProvenanceHeader);
        TextView lblProvenance					= (TextView) v.findViewById(R.id.lblProvenance);
                 lblProvenanceHeader.setVisibility(View.GONE);
                 lblProvenance.setVisibility(View.GONE);


        View	lblSizeHeader					= v.findViewById(R.id.lblSizeHeader);
        TextView lblSize						= (TextView) v.findViewById(R.id.lblSize);
                 lblSizeHeader.setVisibility(View.GONE);
                 lblSize.setVisibility(View.GONE);


        View	lblExhibitedHeader				= v.findViewById(R.id.lblExhibitedHeader);
        TextView lblExhibited					= (TextView) v.findViewById(R.id.lblExhibited);
                 lblExhibitedHeader.setVisibility(View.GONE);
                 lblExhibited.setVisibility(View.GONE);

        View	lblLiteratureHeader				= v.findViewById(R.id.lblLiteratureHeader);
        TextView lblLiterature					= (TextView) v.findViewById(R.id.lblLiterature);
                 lblLiteratureHeader.setVisibility(View.GONE);
                 lblLiterature.setVisibility(View.GONE);


        View	lblConditionHeader				= v.findViewById(R.id.lblConditionHeader);
        TextView lblCondition					= (TextView) v.findViewById(R.id.lblCondition);
                 lblConditionHeader.setVisibility(View.GONE);
                 lblCondition.setVisibility(View.GONE);


        return v;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
