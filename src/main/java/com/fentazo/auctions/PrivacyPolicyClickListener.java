/*
 * A clickable span that starts WebViewActivity from the register fragment's activity, asking for
 * the privacy_policy page and passing false as the top-level flag.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.view.View;

/**
 * Opens the privacy policy page when clicked
 */
public final class PrivacyPolicyClickListener extends UnderlinedClickableSpan
{

    public final RegisterFragmentDefaultImpl fragment3;

    public PrivacyPolicyClickListener(RegisterFragmentDefaultImpl fragment)
    {
        super(fragment);
        // The fragment is also kept here because onClick needs its activity and its startActivity.
        this.fragment3 = fragment;
    }

    @Override
    public final void onClick(View widget)
    {
        Intent i = new Intent(fragment3.getActivity(), com.fentazo.auctions.ui.WebViewActivity.class);
        i.putExtra(com.fentazo.auctions.ui.WebViewActivity.ARG_PAGE, "privacy_policy");
        i.putExtra(com.fentazo.auctions.ui.WebViewActivity.ARG_TOP_LEVEL, false);
        fragment3.startActivity(i);
    }
}
