/*
 * Runs the action for a dialog button press, choosing it by kind and casting target and argument
 * to the types that action expects. Kinds 0 and 1 pass the press on to a fragment or activity
 * method. Kind 2 queues an account deletion job. Kind 3 and every other value queue a credit card
 * deletion job behind a progress message. Each kind must be paired with a matching target and
 * argument type, or the casts in onClick throw ClassCastException.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;

import com.fentazo.auctions.event.UserRegistrationSuccessEvent;
import com.fentazo.auctions.svc.job.user.DeleteAccountJob;
import com.fentazo.auctions.svc.job.user.DeleteCreditCardJob;
import com.fentazo.auctions.svc.node.DeleteAccountRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

// Dialog button handler shared by several screens; kind selects the action.
public final class DialogClickHandler implements DialogInterface.OnClickListener {

        /**
         * Selects the branch in onClick; values 0 to 3 have their own case and any other value
         * falls to the default.
         */
        public final int kind;
        /**
         * Cast per kind: WebViewFragment for 0, AuthActivity for 1 and 2,
         * BidderRegistrationActivity for 3, UserAccountEditActivity otherwise.
         */
        public final Object target;
        /**
         * Cast per kind: a UserRegistrationSuccessEvent for 1 and a String for every other kind.
         */
        public final Object argument;

        public DialogClickHandler(final int kind, final Object target, final Object argument) {
            this.kind = kind;
            this.target = target;
            this.argument = argument;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (kind) {
                case 0:
                    WebViewFragment.openExternalBrowserAndDismiss((WebViewFragment) target, (String) argument, dialog, which);
                    break;

                case 1:
                    ((AuthActivity) target).handleRegistrationSuccess(
                            (UserRegistrationSuccessEvent) argument);
                    break;


                case 2:
                    final AuthActivity authActivity = (AuthActivity) target;
                    authActivity.showProgress(R.string.deleting_account);
                    // Social accounts get the single-flag request; other accounts also carry the
                    // string argument.
                    final DeleteAccountRequest request
                            = authActivity.getUserController().socialAccount
                            ? new DeleteAccountRequest(true)
                            : new DeleteAccountRequest(true, (String) argument);
                    // This job goes through addJob, while both card deletions below use
                    // addJobInBackground.
                    DeleteAccountJob job = new DeleteAccountJob(request);
                    BaseApplication.getAppInstance().getJobManager().addJob(job);
                    break;

                // Kind 3 and the default differ only in which activity shows the progress message.
                case 3: {
                    BidderRegistrationActivity activity = (BidderRegistrationActivity) target;
                    activity.showProgress(R.string.progress_updating_user_data);
                    DeleteCreditCardJob cardJob = new DeleteCreditCardJob((String) argument);
                    BaseApplication.getAppInstance().getJobManager().addJobInBackground(cardJob);
                    break;
                }

                default: {
                    UserAccountEditActivity editActivity = (UserAccountEditActivity) target;
                    editActivity.showProgress(R.string.progress_updating_user_data);
                    DeleteCreditCardJob cardJob = new DeleteCreditCardJob((String) argument);
                    BaseApplication.getAppInstance().getJobManager().addJobInBackground(cardJob);
                    break;
                }
            }
        }

    }
