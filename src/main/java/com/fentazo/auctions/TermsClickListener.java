/*
 * Provides a clickable span without an underline that, when tapped, opens the terms page in
 * WebViewActivity from the given registration fragment. The page is opened as not top level, with
 * the login entry passed as the menu drawer option, and the fragment's activity is used as the
 * context.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.view.View;

import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.MenuDrawerActivity;

public final class TermsClickListener extends NoUnderlineSpan {
    public final RegisterFragmentDefaultImpl fragment;

    public TermsClickListener(RegisterFragmentDefaultImpl fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
        intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_OPTION, MenuDrawerActivity.MenuDrawerOption.LOGIN.getValue());
        fragment.startActivity(intent);
    }
}
