/*
 * When its text is clicked, it starts WebViewActivity on the terms page, using the owning fragment
 * as context.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.view.View;

import com.fentazo.auctions.ui.WebViewActivity;

/**
 * Link span over the terms words of the auction info (plain and premium); opens the terms page.
 */
public final class TermsLinkSpan extends NoUnderlineSpan
{
    public final AuctionSummaryInfoFragment fragment;

    public TermsLinkSpan(AuctionSummaryInfoFragment fragment)
    {
        // The fragment is kept so that onClick can reach its activity and start the next screen
        // from it.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget)
    {
        // The fragment must be attached when the span is clicked, because both the Intent context
        // and startActivity depend on its activity.
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
        intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
        fragment.startActivity(intent);
    }
}
