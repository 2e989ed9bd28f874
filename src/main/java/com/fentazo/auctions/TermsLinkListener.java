/*
 * Provides a clickable text span built on NoUnderlineSpan. A click starts WebViewActivity from the
 * given fragment, using the fragment's activity as the context. It opens the
 * "terms-and-conditions-root" page as a non-top-level page, with the LOGIN menu drawer option.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.view.View;

import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.MenuDrawerActivity;

public final class TermsLinkListener extends NoUnderlineSpan {
    public final androidx.fragment.app.Fragment fragment;

    public TermsLinkListener(androidx.fragment.app.Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        androidx.fragment.app.Fragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
        intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_OPTION, MenuDrawerActivity.MenuDrawerOption.LOGIN.getValue());
        fragment.startActivity(intent);
    }
}
