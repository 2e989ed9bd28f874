/*
 * Opens WebViewActivity on the "terms-and-conditions-root" page when the span is tapped, launched
 * through the registration fragment given at construction. The intent turns the top-level flag off
 * and passes the LOGIN drawer option as its value.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.view.View;

import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.MenuDrawerActivity;

/**
 * A clickable span for the Terms and Conditions link that brings up a WebView.
 * @see WebViewActivity
 */
public final class TermsClickListener3 extends UnderlinedClickableSpan {
    /**
     * Kept as the concrete RegisterFragmentDefaultImpl so onClick can call getActivity and
     * startActivity on it.
     */
    public final RegisterFragmentDefaultImpl fragment2;

    public TermsClickListener3(RegisterFragmentDefaultImpl fragment) {
        super(fragment);
        this.fragment2 = fragment;
    }

    @Override
    public final void onClick(View widget) {
        final RegisterFragmentDefaultImpl fragment = this.fragment2;
        Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
        intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_OPTION, MenuDrawerActivity.MenuDrawerOption.LOGIN.getValue());
        fragment.startActivity(intent);
    }
}
