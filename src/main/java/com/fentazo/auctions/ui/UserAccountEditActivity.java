/*
 * Shows one account-editing form, picked by an integer in the launching intent, and hands that
 * form's requests to background jobs or the user controller. onCreate reads the fragmentType and
 * cardId extras and places the matching fragment. It also sets up Braintree and, when Stripe and
 * its SCA flag are both on, a Stripe payment launcher. Form callbacks switch to a progress view
 * and start work, and results arrive as main-thread events that restore the form and then show an
 * error or leave. Address and customer updates leave only after a profile refresh, tracked by
 * profileUpdatePending; card results update the cached profile and go back.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.broadcast.UserController;

import com.fentazo.auctions.AuthListener;
import com.fentazo.auctions.CreditCardRegFragment;
import com.fentazo.auctions.EditCardFragment;
import com.fentazo.auctions.EditShippingAddressFragment;
import com.fentazo.auctions.UserProfileListener;
import com.fentazo.auctions.CreditCardEditListener;
import com.fentazo.auctions.event.AddAddressFailedEvent;
import com.fentazo.auctions.event.AddAddressSuccessEvent;
import com.fentazo.auctions.event.DeleteCreditCardErrorEvent;
import com.fentazo.auctions.event.DeleteCreditCardSuccessEvent;
import com.fentazo.auctions.event.EditCardFailedEvent;
import com.fentazo.auctions.event.EditCardSuccessEvent;
import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.RegisterCreditCardSuccessEvent;
import com.fentazo.auctions.event.SetupIntentSuccessEvent;
import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.job.user.AddShippingAddressJob;
import com.fentazo.auctions.svc.job.user.UpdateCreditCardJob;
import com.fentazo.auctions.svc.job.user.UpdateUserJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.EditCreditCardRequest;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;

import javax.net.ssl.SSLHandshakeException;

public class UserAccountEditActivity extends ToolbarActivity implements CreditCardEditListener, UserProfileListener, AuthListener, PaymentMethodNonceCreatedListener, BraintreeErrorListener {

    /**
     * Value of fragmentType that places no fragment; it is also what fragmentType holds when the
     * intent has no extras, since an int field starts at zero.
     */
    public static final int NO_FRAGMENT = 0;
    public LinearLayout loginStatusContainer;
    public FrameLayout fragmentContainer;
    public TextView progressLabel;

    /**
     * Snapshot taken from the user controller in onCreate; it stays null when there are no extras
     * or no controller, and case 3 then passes a null address to the registration form.
     */
    public CustomerDetailRecord customerDetail;

    public String cardId;
    /**
     * Chooses the form in onCreate: 1 edits a card, 3 registers a new card, and 4, 5 and 6 open
     * the shipping address form with the arguments 2, 3 and 4.
     */
    public int fragmentType;
    /**
     * Set by the success handlers for address and customer updates, so that the next profile
     * refresh closes this screen instead of being ignored.
     */
    public boolean profileUpdatePending;
    /**
     * Created only in onCreate when Stripe and its SCA feature are both enabled; while it is null
     * the setup intent handler restores the form and stops.
     */
    public PaymentLauncher paymentLauncher = null;
    public String setupIntentId;
    /**
     * Card from the latest submitCard call, kept so the later asynchronous steps (the Braintree
     * nonce, the Stripe setup intent) can register or confirm it.
     */
    public Card card;

    /**
     * A refresh that arrives while no update is pending only clears the flag; after an address or
     * customer update sets it, the next refresh finishes the activity.
     */
    @Override public void onEventMainThread(UserProfileRefreshedEvent event) {
        if (profileUpdatePending) {
            finish();
        }
        profileUpdatePending = false;
    }

    @Override public int getContentView() {
        return R.layout.activity_account_edit;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without extras nothing is read here, so fragmentType stays 0 and cardId stays null, and
        // no form is placed.
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            UserController controller = getUserController();
            if (controller != null) {
                customerDetail = controller.getCustomerDetailRecord();
            }
            fragmentType = bd.getInt("fragmentType");
            cardId = bd.getString("cardId");
        }

        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction transaction = manager.beginTransaction();
        // The transaction is committed after the switch in every case, including when no fragment
        // was added to it.
        switch (fragmentType) {
            case 4:
                transaction.replace(R.id.fragment, EditShippingAddressFragment.newInstance(2));
                break;
            case 5:
                transaction.replace(R.id.fragment, EditShippingAddressFragment.newInstance(3));
                break;
            case 3:
                AddressEntry addressEntry = null;
                if (customerDetail != null) {
                    // The form is prefilled with the shipping address, falling back to the home
                    // address when the customer has no shipping address.
                    addressEntry = customerDetail.getShippingAddress() == null ?
                        customerDetail.getHomeAddress() :
                        customerDetail.getShippingAddress();
                }
                // new credit card registration form
                transaction.replace(R.id.fragment, CreditCardRegFragment.newInstance(addressEntry, null, null));
                break;
            case 1:
                // retrieved targeted credit card
                CreditCardEntry item = customerDetail.getCreditCard(cardId);
                // retrieve target shipping address
                AddressEntry addr = customerDetail.getShippingAddress();
                // credit card edit form
                Fragment fragment = new EditCardFragment();
                // The card matched by cardId and the current shipping address go to the edit
                // fragment as parcelable arguments under these two keys.
                Bundle args = new Bundle();
                args.putParcelable("key_credit_card", item);
                args.putParcelable("key_shipping_address", addr);
                fragment.setArguments(args);
                transaction.replace(R.id.fragment, fragment);
                break;
            case 6:
                transaction.replace(R.id.fragment, EditShippingAddressFragment.newInstance(4));
                break;
            case NO_FRAGMENT:
            default:
                break;
        }
        transaction.commit();

        setToolbarVisible(true);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        try {
            // If the token is rejected, the exception is only printed and onCreate carries on
            // without assigning the Braintree fragment.
            braintreeFragment = BraintreeFragment.newInstance(this, DefaultBuildRules.getInstance().getBraintreeToken());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        // These views are looked up once here; showProgress and showContent swap their visibility.
        fragmentContainer = findViewById(R.id.fragment);
        progressLabel = findViewById(R.id.lblProgress);
        loginStatusContainer = findViewById(R.id.containerLoginStatus);

        colorizeToolbar();

        // Both checks must pass; init stores the Stripe key so that getInstance right after can
        // read it back for the launcher.
        if (UserController.isStripeEnabled(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA()) {
            PaymentConfiguration.init(getApplicationContext(), DefaultBuildRules.getInstance().getStripeToken());
            final PaymentConfiguration paymentConfiguration = PaymentConfiguration.getInstance(getApplicationContext());
            // Confirmations started by the setup intent handler report their outcome to a
            // PaymentResultHandler built with this activity.
            paymentLauncher = PaymentLauncher.Companion.create(
                    this,
                    paymentConfiguration.getPublishableKey(),
                    paymentConfiguration.getStripeAccountId(),
                    new PaymentResultHandler(this, 2)
            );
        }
    }

    @Override
    public void onError(Exception e) {
        // The form is shown again first so the alert appears over usable content rather than the
        // progress view.
        showContent();

        // For a TLS handshake failure the message depends on the device's automatic time setting,
        // read with 0 as the default when the setting is absent; any other exception shows its own
        // message.
        if (e instanceof SSLHandshakeException) {
            if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1) {
                CroutonWrapper.showAlert(this, getString(R.string.exp_month_invalid));
            } else {
                CroutonWrapper.showAlert(this, getString(R.string.enable_network_provided_time));
            }
        } else {
            CroutonWrapper.showAlert(this, e.getMessage());
        }
    }

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     *   ~  Menu Interactions  ~
     * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes the screen; every other item is left to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     *   ~  CreditCardEditListener  ~
     * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */

    @Override public void updateCreditCard(EditCreditCardRequest rq, final String cardId) {
        // The job runs on the application's job manager, so this returns at once; the progress
        // view stays until one of the event handlers calls showContent.
        showProgress(R.string.progress_registering);
        // send updated credit card info
        UpdateCreditCardJob job = new UpdateCreditCardJob(rq, cardId);
        BaseApplication.getAppInstance().getJobManager().addJob(job);
    }

    /**
     * Exactly one gateway is used, checked in this order: Braintree, then CardConnect, then Stripe
     * with a setup intent, and plain registration with empty token strings when none of those
     * apply.
     */
    @Override public void submitCard(AddressEntry address, final Card card) {
        this.card = card;

        showProgress(R.string.progress_registering);

        if (UserController.isBraintreeEnabled(this)) {
            CardBuilder cardBuilder = new CardBuilder()
                .cardNumber(card.getNumber())
                .cvv(card.getCVC())
                .expirationMonth(card.getExpMonth().toString())
                .expirationYear(card.getExpYear().toString())
                .cardholderName(card.getName())
                .streetAddress(card.getAddressLine1())
                .locality(card.getAddressLine2())
                .extendedAddress(card.getAddressCity())
                .postalCode(card.getAddressZip())
                .validate(false);

            // the nonce comes back through onPaymentMethodNonceCreated
            com.braintreepayments.api.Card.tokenize(braintreeFragment, cardBuilder);
        } else if (UserController.isCardConnectEnabled(this)) {
            Utils.generateCardConnectToken(card, new androidx.profileinstaller.e_2(4, this, card));
        } else {
            this.card = card;

            // For Stripe with SCA, the country from the chosen address is copied onto the stored
            // card before the setup intent is requested, so the later confirmation carries it.
            if (UserController.isStripeEnabled(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA()) {
                this.card.setAddressCountry(address.getCountry());
                UserController.requestSetupIntent();
            } else {
                // Plain registration passes empty strings where the Braintree path passes its
                // nonce.
                getUserController().registerCreditCard(card, "", "");
            }
        }
    }

    @Override public void confirmDeleteCreditCard(String cardId) {
        // Deletion starts only when the user presses Yes; Cancel just dismisses the dialog and
        // sends nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.credit_card_delete_confirmation))
                .setPositiveButton(getString(R.string.btnYes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgress(R.string.progress_registering);
                        getUserController().deleteCreditCard(cardId);
                    }
                })
                .setNegativeButton(getString(R.string.btnCancel), (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    public void showContent() {
        // Inverse of showProgress: hides the progress container and shows the form container.
        loginStatusContainer.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    public void showProgress(int msgRes) {
        // no progress view while a dialog fragment is showing
        if (getSupportFragmentManager().findFragmentByTag("dialogs") == null) {
            fragmentContainer.setVisibility(View.GONE);
            loginStatusContainer.setVisibility(View.VISIBLE);
            progressLabel.setText(msgRes);
        }
    }

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     *   ~  UserProfileListener  ~
     * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */

    public void onEventMainThread(AddAddressSuccessEvent event) {
        // The form is restored first; profileUpdatePending is set before the refresh so the
        // refresh handler knows to finish.
        showContent();
        profileUpdatePending = true;
        // reload the profile; the activity finishes once it is refreshed
        getUserController().refreshUserProfile();
    }

    public void onEventMainThread(AddAddressFailedEvent event) {
        showContent();

        ClientErrorWrapper.showErrorDialog(this, event.getError());
    }

    public void onEventMainThread(RegisterCreditCardSuccessEvent event) {
        // The cached profile gets the returned card before going back, so the previous screen can
        // read the new card.
        getUserProfile().updateCreditCard(event.creditCard);
        showContent();
        onBackPressed();
    }

    public void onEventMainThread(SetupIntentSuccessEvent event) {
        // The client secret is stored in setupIntentId; an empty secret or a missing launcher just
        // restores the form, with no error shown.
        setupIntentId = event.clientSecret;
        if (TextUtils.isEmpty(setupIntentId) || (paymentLauncher == null)) {
            showContent();
            return;
        }

        // Confirmation uses the card kept by submitCard, including the country copied onto it
        // there.
        Utils.callPaymentLauncherConfirmation(setupIntentId, paymentLauncher, card);
    }

    public void onEventMainThread(RegisterCreditCardFailedEvent event) {
        showContent();

        ClientErrorWrapper.showErrorDialog(this, event.getError());
    }

    public void onEventMainThread(EditCardSuccessEvent event) {
        // Same pattern as registration: the edited card replaces the cached one, then the screen
        // goes back.
        getUserProfile().updateCreditCard(event.creditCard);
        showContent();
        onBackPressed();
    }

    public void onEventMainThread(EditCardFailedEvent event) {
        showContent();

        ClientErrorWrapper.showErrorDialog(this, event.getError());
    }

    public void onEventMainThread(DeleteCreditCardSuccessEvent event) {
        // The card is removed from the cached profile by the id carried in the event before going
        // back.
        getUserProfile().removeCreditCard(event.cardId);
        showContent();
        onBackPressed();
    }

    public void onEventMainThread(DeleteCreditCardErrorEvent event) {
        showContent();

        ClientErrorWrapper.showErrorDialog(this, event.getError());
    }

    @Override public void updateCustomer(UpdateCustomerRequest rq) {
        // Same flow as addShippingAddress: progress view, then a job on the application's job
        // manager.
        showProgress(R.string.updating_user_information);
        UpdateUserJob job = new UpdateUserJob(rq);
        BaseApplication.getAppInstance().getJobManager().addJob(job);
    }

    @Override public void registerUser(UserRegistrationRequest rq) {
    }

    @Override public void addShippingAddress(AddressEntry address) {
        showProgress(R.string.updating_address);
        AddShippingAddressJob job = new AddShippingAddressJob(address);
        BaseApplication.getAppInstance().getJobManager().addJob(job);
    }

    public void onEventMainThread(UpdateUserSuccessEvent event) {
        showContent();
        // Flag is set before the refresh request so the refresh event closes the activity.
        profileUpdatePending = true;
        // reload the profile; the activity finishes once it is refreshed
        getUserController().refreshUserProfile();
    }

    public void onEventMainThread(UpdateUserFailedEvent event) {
        showContent();

        ClientErrorWrapper.showErrorDialog(this, event.error);
    }

    @Override public void onAuthorizationError(String errorMessage, String message) {
    }

    /* * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * *
     *   ~  Braintree  ~
     * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * * */

    @Override public void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // The nonce is paired with the card stored by submitCard, and the third argument stays
        // empty as in the plain path.
        getUserController().registerCreditCard(card, paymentMethodNonce.getNonce(), "");
    }

    @Override public void onCardTokenReceived(String cardToken) {
    }

    @Override public void onCardConnectSuccess(String cardId, String merchantId, String brand) {
    }

    @Override public void onSessionIdReceived(String sessionId) {
    }

}
