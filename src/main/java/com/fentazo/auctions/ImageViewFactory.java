/*
 * A click listener that starts WebViewActivity on the terms page from the auction info fragment.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.view.View;

import com.fentazo.auctions.ui.WebViewActivity;

/**
 * Click on the approved-registration text of the auction info: opens the terms page, as the link
 * inside the text does.
 */
public final class ImageViewFactory implements View.OnClickListener
{
    public final AuctionSummaryInfoFragment fragment;

    public ImageViewFactory(AuctionSummaryInfoFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        // The page is named by this fixed slug, which WebViewActivity receives through ARG_PAGE,
        // together with a top-level flag of false.
        intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
        intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
        fragment.startActivity(intent);
    }
}
