/*
 * Static helpers that open informational web pages and show registration-status dialogs from any
 * Context. The two page helpers start WebViewActivity with the drawer disabled and a page key. The
 * pending-registration dialog's Contact Us button comes back here through DialogClickListener kind
 * 1, which opens the about-us page. The register-to-bid dialog either opens an external
 * registration URL or starts the in-app registration screen.
 */
package com.fentazo.auctions.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class StaticNavigationHandler {
    /**
     * The dialog and button index are ignored; every click opens the about-us page.
     */
    public static void onContactUsClicked(Context context, DialogInterface dialog, int which) {
        showAboutUsView(context);
    }

    public static void showAboutUsView(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_PAGE, "about-us");
        context.startActivity(intent);
    }

    public static void showDeclinedRegistrationDialog(Context context) {
        String title = context.getResources().getString(R.string.registration_declined_title);

        // The neutral OK button has a null listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(Utils.getStringFromHtml(title))
                .setMessage(context.getString(R.string.registration_declined_dialog_message, context.getString(R.string.app_name)))
                .setNeutralButton(R.string.btnOK, null).show();
    }

    public static void showHowBiddingWorksView(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_PAGE, "how-bidding-works");
        context.startActivity(intent);
    }

    public static void showPendingRegistrationDialog(Context context) {
        String title = context.getResources().getString(R.string.registration_pending_msg);

        // Kind 1 routes the Contact Us click to onContactUsClicked rather than to the device-time
        // handler.
        new AlertDialog.Builder(context)
                .setTitle(Utils.getStringFromHtml(title))
                .setMessage(context.getString(R.string.registration_pending_dialog_message, context.getString(R.string.app_name)))
                .setNeutralButton(R.string.btnOK, null)
                .setPositiveButton(R.string.btnContactUs, new DialogClickListener(context, 1))
                .show();
    }

    public static void showRegisterToBidDialog(Context context, AuctionSummaryEntry auction) {
        new AlertDialog.Builder(context)
            .setTitle(R.string.error_title_unknown)
            .setMessage(R.string.dialog_not_registered)
            .setPositiveButton(R.string.btn_register_to_bid, (dialog, which) -> {
                // A non-empty configured URL is formatted with the auction id and opened with
                // ACTION_VIEW in whatever app handles it; otherwise the in-app registration screen
                // is used.
                String registrationUrl = DefaultBuildRules.getInstance().getFeatureAuctionRegistrationUrl();
                if(!TextUtils.isEmpty(registrationUrl)){
                    Intent registrationIntent = new Intent(Intent.ACTION_VIEW);
                    registrationIntent.setData(Uri.parse(String.format(context.getString(R.string.registration_url), registrationUrl, auction.getId())));
                    context.startActivity(registrationIntent);
                } else {
                    Intent intent = new Intent(context, BidderRegistrationActivity.class);
                    // The auction is handed over through a static holder, not the intent, so it is
                    // set before the activity is started.
                    AuctionSummaryEntryDataHolder.setData(auction);
                    intent.putExtra("registrationType", 1);
                    context.startActivity(intent);
                }
            }).setNeutralButton(R.string.btnCancel, null)
            .show();
    }
}
