/*
 * Makes a clickable text span whose click action and look depend on an int kind and an untyped
 * target that the caller must pair correctly. Kind 0 opens the terms-and-conditions web page from
 * a BidderRegistrationFragment, kind 1 dials the client phone number from a
 * RegisterToBidSecondStepFragment, and kind 2 queues a job that resends the activation email. Any
 * other kind opens the terms page from a BidderRegistrationActivity. updateDrawState removes the
 * underline for kinds 1 and 2, and other kinds keep the default link style.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.svc.job.user.ResendEmailJob;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PhoneUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class LinkSpan extends ClickableSpan {

    /**
     * Cast in onClick and updateDrawState to the type that kind expects; a mismatched pair throws
     * ClassCastException when the span is clicked or drawn.
     */
    public final Object target;
    public final int kind;

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (kind) {

            case 0:
                // Opens the terms and conditions page from a fragment

                BidderRegistrationFragment fragment = (BidderRegistrationFragment) target;
                // The web view opens with its menu drawer disabled.
                intent = new Intent(fragment.getContext(), WebViewActivity.class);
                intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
                intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
                fragment.startActivity(intent);
                return;

            case 1:
                // Calls the client's phone number

                RegisterToBidSecondStepFragment registrationFragment =
                                                            (RegisterToBidSecondStepFragment) target;

                // registrationInProgress is set on the host before dialing, but only when the host
                // is a BidderRegistrationActivity.
                if (registrationFragment.getActivity() != null &&
                                registrationFragment.getActivity() instanceof BidderRegistrationActivity) {

                    ((BidderRegistrationActivity) registrationFragment.getActivity())
                                    .registrationInProgress = true;
                }

                PhoneUtil.callPhone(registrationFragment.requireContext(),
                                    DefaultBuildRules.getInstance().getClientPhoneNumber(),
                                    registrationFragment.getString(R.string.call));
                return;

            case 2:
                // Queues a job that resends the activation e-mail

                ResendEmailTarget resendTarget = (ResendEmailTarget) target;

                SellProcessMarker sellProcessMarker = resendTarget.callback;

                // When the target has no callback, no job is queued and the click has no effect.
                if (sellProcessMarker != null) {

                    // The email is the current user held by AuthController; the access token comes
                    // from the resend target.
                    String email = com.fentazo.auctions.util.AuthController.getInstance().getUser();

                    ((AuthActivity) sellProcessMarker).getUserController();
                    ResendEmailJob job = new ResendEmailJob(email, resendTarget.accessToken);
                    BaseApplication.getAppInstance().getJobManager().addJob(job);
                }
                return;
        }

        // Opens the terms and conditions page from the registration activity
        BidderRegistrationActivity activity = (BidderRegistrationActivity) target;
        intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, false);
        intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        if (kind == 1) {
            super.updateDrawState(paint);
            paint.setUnderlineText(false);

            RegisterToBidSecondStepFragment registrationFragment =
                                                            (RegisterToBidSecondStepFragment) target;

            // The text is grey_66 when the fragment auto-approves registrations and text_dark
            // otherwise.
            paint.setColor(ContextCompat.getColor(
                                        registrationFragment.requireContext(),
                                        registrationFragment.autoApproveRegistrations ? R.color.grey_66 : R.color.text_dark));

        } else {
            if (kind == 2) {
                // Kind 2 takes the paint's link color without an underline and skips the default
                // styling from super.
                paint.setColor(paint.linkColor);
                paint.setUnderlineText(false);
            } else {
                super.updateDrawState(paint);
            }
        }
    }

    public LinkSpan(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
