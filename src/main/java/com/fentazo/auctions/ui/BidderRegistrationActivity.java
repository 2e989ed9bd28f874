/*
 * Runs a bidder's registration for an auction. It shows a progress view until the user profile is
 * loaded, then places a first-step registration fragment and takes card entry, edit and delete
 * requests from its fragments through listener callbacks. Each submitted card goes to Braintree
 * tokenization, a Utils token callback, a Stripe setup intent or a plain registration, depending
 * on what the user controller reports as enabled. Results come back as events on the main thread,
 * which hide the progress view, update the cached profile's cards and step back, or show errors. A
 * successful auction registration starts a profile refresh, and the refreshed-profile event then
 * closes the activity.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.broadcast.BidController;
import app.broadcast.UserController;

import events.CheckErrorEvent;

import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;

import app.registration.RegisterToBidJob;

import com.fentazo.auctions.CardEntryListener;
import com.fentazo.auctions.CreditCardDeleteListener;
import com.fentazo.auctions.CreditCardRegFragment;
import com.fentazo.auctions.DialogButtonClickListener;
import com.fentazo.auctions.DialogClickHandler;
import com.fentazo.auctions.RegisterToBidFirstStepFragment;
import com.fentazo.auctions.RegisterToBidSecondStepFragment;
import com.fentazo.auctions.RegistrationStepListener;
import com.fentazo.auctions.StandardRegisterToBidFirstStepFragment;
import com.fentazo.auctions.event.AuctionRegistrationFailedEvent;
import com.fentazo.auctions.event.AuctionRegistrationSuccessEvent;
import com.fentazo.auctions.event.DeleteCreditCardErrorEvent;
import com.fentazo.auctions.event.DeleteCreditCardSuccessEvent;
import com.fentazo.auctions.event.EditCardFailedEvent;
import com.fentazo.auctions.event.EditCardSuccessEvent;
import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.RegisterCreditCardSuccessEvent;
import com.fentazo.auctions.event.SetupIntentSuccessEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.SpendingRange;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.err.StripeExtraAuthorizationException;
import com.fentazo.auctions.svc.job.user.RefreshUserDetailsJob;
import com.fentazo.auctions.svc.job.user.UpdateCreditCardJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionRegistrationRequest;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.EditCreditCardRequest;
import com.fentazo.auctions.svc.node.ErrorMessage;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.widget.KycModeChangeListener;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageProvider;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.fentazo.auctions.CreditCardEditListener;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;

import io.card.payment.CreditCard;

import java.util.HashSet;

import javax.net.ssl.SSLHandshakeException;

/**
 * Listener for every registration step fragment and for the Braintree nonce and error callbacks,
 * so all asynchronous outcomes meet in this one activity.
 */
public class BidderRegistrationActivity extends ToolbarActivity
	implements RegistrationStepListener, CreditCardEditListener, CreditCardDeleteListener, CardEntryListener,
		KycModeChangeListener, PaymentMethodNonceCreatedListener, BraintreeErrorListener {

	public static final int UNSET_INT = 0;
	/**
	 * Read from the intent's registrationType extra. Value 3 makes Up and Back return to
	 * HomeActivity. Value 2, when the auction has a realtime server URL, opens LiveSalesActivity
	 * after a successful registration.
	 */
	public int registrationType = 1;

	public BidderRegistrationActivity activityInstance;
	/**
	 * Holds either the fragment already in the container or a newly created first step.
	 * onActivityResult only passes card scan results on when this is a CreditCardRegFragment.
	 */
	public Fragment currentFragment;
	public View progressContainer;
	public TextView progressMessage;
	public View fragmentContainer;

	public AuctionSummaryEntry auctionSummary;
	public AuctionRegistrationRequest registrationRequest;

	/**
	 * Card kept between submitCard and the asynchronous nonce, token or setup-intent callback that
	 * finally registers or confirms it.
	 */
	public Card pendingCard;
	/**
	 * Copied into each registration request and reset to null when a registration fails.
	 */
	public String paymentIntentId = null;
	/**
	 * Client secret from the latest SetupIntentSuccessEvent, used to confirm pendingCard through
	 * the payment launcher.
	 */
	public String paymentIntentClientSecret;

	/**
	 * Set by AuctionRegistrationSuccessEvent. It is one of the conditions that let the next
	 * profile refresh finish the activity.
	 */
	public boolean registrationCompleted = false;

	// when set, a profile refresh does not close the activity
	public boolean registrationInProgress;

	/**
	 * Set through setKycMode. While true, a profile refresh keeps the activity open, and a
	 * successful registration deletes temporary images before clearing it.
	 */
	public boolean kycMode = false;

	/**
	 * Both Stripe objects stay null unless Stripe and the SCA feature are enabled. The SCA
	 * branches elsewhere test for null to skip that handling.
	 */
	public PaymentLauncher paymentLauncher = null;
	public com.stripe.android.Stripe stripe;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before content is added to the window, so this call
		// comes ahead of super.onCreate.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Restores the request saved in onSaveInstanceState, so data gathered before recreation
		// survives. A fresh start begins with an empty request.
		if (savedInstanceState != null) {
			registrationRequest = savedInstanceState.getParcelable("registration_request");
		} else {
			registrationRequest = new AuctionRegistrationRequest();
		}

		try {
			// On an invalid token the exception is only printed, and onCreate carries on.
			braintreeFragment = BraintreeFragment.newInstance(this, DefaultBuildRules.getInstance().getBraintreeToken());
		} catch (InvalidArgumentException e) {
			e.printStackTrace();
		}
		fragmentContainer = findViewById(R.id.fragment);
		progressContainer = findViewById(R.id.registration_progress_container);
		progressMessage = (TextView) findViewById(R.id.registration_progress_message);

		// The auction summary is passed through a static holder, not the intent. If the holder is
		// empty, auctionSummary stays null.
		if (AuctionSummaryEntryDataHolder.hasData()) {
			auctionSummary = AuctionSummaryEntryDataHolder.getData();
		}
		Intent intent = getIntent();
		registrationType = intent.getIntExtra("registrationType", 1);
		activityInstance = this;

		// With no profile cached, the progress hint stays up until onUserProfileAvailable calls
		// showRegistrationFragment.
		if (getUserProfile() == null) {
			// wait until the user profile is available
			showProgress(R.string.registration_progress_hint);
		} else {
			// just present the registration fragment
			showRegistrationFragment();
		}

		setTitle(DefaultBuildRules.getInstance().bidderRegistrationActivityToolbarTitle(registrationType));
		colorizeToolbar();

		// Stripe setup for confirming cards with SCA
		UserController uc = getUserController();
		// Stripe objects are only created when both the user controller and the build enable
		// Stripe with SCA.
		if (uc.isStripeEnabled(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA()) {
			// PaymentConfiguration must be initialised before getInstance can return the
			// configuration read just below.
			PaymentConfiguration.init(
					getApplicationContext(),
					DefaultBuildRules.getInstance().getStripeToken()
			);

			PaymentConfiguration config =
					PaymentConfiguration.getInstance(getApplicationContext());

			this.stripe = new com.stripe.android.Stripe(
					BaseApplication.getAppInstance().getApplicationContext(),
					DefaultBuildRules.getInstance().getStripeToken()
			);

			// Confirmation results from the launcher are delivered to a PaymentResultHandler bound
			// to this activity.
			this.paymentLauncher = PaymentLauncher.Companion.create(
					this,
					config.getPublishableKey(),
					config.getStripeAccountId(),
					new PaymentResultHandler(this, 1)
			);
		}
	}


	@Override
	public final int getContentView() {
		return R.layout.activity_bidder_registration;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the partly filled request so onCreate can restore it.
		outState.putParcelable("registration_request", registrationRequest);
	}

	@Override
	public final void onResume() {
		super.onResume();

		// Queues a background refresh whenever the activity resumes without cached customer
		// details. The outcome comes back as UserProfileRefreshedEvent or
		// UserProfileRefreshErrorEvent.
		if (getUserController().customerDetailRecord == null) {
			UserController userController = getUserController();
			RefreshUserDetailsJob job = new RefreshUserDetailsJob();
			userController.jobManager.addJobInBackground(job);
		}
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				try {
					// Hides the soft keyboard before leaving. Any failure here is only printed, so
					// navigation still goes ahead.
					InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					View currentFocus = getCurrentFocus();
					if (currentFocus != null) {
						imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Registration type 3 goes to HomeActivity and clears the activities above it,
				// instead of returning to the previous screen.
				if (registrationType == 3) {
					Intent intent = new Intent(this, HomeActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				} else {
					onBackPressed();
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onBackPressed() {

		if (registrationType == 3) {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		} else {
			// set title
			setTitle(DefaultBuildRules.getInstance().bidderRegistrationActivityToolbarTitle(registrationType));
			super.onBackPressed();
		}
	}

	@Override
	// called by the super class once the user profile is available
	public final void onUserProfileAvailable(CustomerDetailRecord customer) {
		// Called once the profile is loaded, which ends the waiting state started in onCreate.
		super.onUserProfileAvailable(customer);
		showRegistrationFragment();
	}

	/**
	 * Return the Bidder Registration content view to the activity.
	 */
	public final void showContent() {
		progressContainer.setVisibility(View.GONE);
		fragmentContainer.setVisibility(View.VISIBLE);
	}

	public final void showRegistrationFragment() {
		showContent();
		FragmentManager fragmentManager = getSupportFragmentManager();
		// A fragment already in the container, for example after recreation, is kept. Only an
		// empty container gets a new first step.
		currentFragment = fragmentManager.findFragmentById(R.id.fragment);
		if (currentFragment == null) {

			getUserProfile();

			AuctionSummaryEntry auctionSummaryEntry = auctionSummary;

			// a branded first step is used when the build contains one
			RegisterToBidFirstStepFragment fragment;
			// A branded first-step class is loaded by reflection when the build contains it. A
			// missing class or a failed instantiation falls back to the standard fragment.
			try {
				fragment = (RegisterToBidFirstStepFragment) Class.forName("com.fentazo.auctions.branding.RegisterToBidFirstStepFragmentBrandImpl")
						.newInstance();
			} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
				fragment = null;
			}
			if (fragment == null) {
				LogUtil.LOGD("e3", "Using standard impl");
				fragment = new StandardRegisterToBidFirstStepFragment();
			}
			Bundle arguments = new Bundle();
			// The auction summary reaches the fragment as an argument and may be null if the
			// holder had no data.
			arguments.putParcelable(RegisterToBidFirstStepFragment.ARG_AUCTION_SUMMARY, auctionSummaryEntry);
			fragment.setArguments(arguments);
			currentFragment = fragment;

			fragmentManager.beginTransaction()
					.replace(R.id.fragment, currentFragment)
					.commit();
		}
	}

	@Override
	public final void submitCard(AddressEntry billingAddress, Card card) {

		pendingCard = card;
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			View currentFocus = getCurrentFocus();
			if (currentFocus != null) {
				imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Progress stays up until a success or failure event, or the Braintree error callback,
		// calls showContent.
		showProgress(R.string.registration_progress_hint);

		// Processor order is Braintree first, then the Utils token path, then Stripe or a plain
		// registration.
		if (getUserController().isBraintreeEnabled(this)) {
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

			// tokenize the card once the Braintree configuration is available; the nonce comes
			// back through onPaymentMethodNonceCreated
			com.braintreepayments.api.Card.tokenize(braintreeFragment, cardBuilder);
		} else if (getUserController().isCardConnectEnabled(this)) {

			// The token is made asynchronously. The callback object receives this activity and the
			// card.
			Utils.generateCardConnectToken(card, new androidx.profileinstaller.e_2(3, this, card));
		} else {

			pendingCard = card;

			// With Stripe and SCA, the billing country is copied onto the card and a setup intent
			// is requested. Its secret arrives in SetupIntentSuccessEvent, which confirms
			// pendingCard.
			if (getUserController().isStripeEnabled(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA()) {
				pendingCard.setAddressCountry(billingAddress.getCountry());
				UserController.requestSetupIntent();
			} else {
				// submit the card without a nonce
				getUserController().registerCreditCard(card, "", "");
			}
		}
	}

	/**
	 * Display the activity's progress view and indicate to the user that we have started the registration process.
	 */
	public final void showProgress(int stringResouceId) {
		// Views are not swapped while a fragment tagged dialogs is attached, so the form stays
		// visible in that case.
		if (getSupportFragmentManager().findFragmentByTag("dialogs") == null) {
			fragmentContainer.setVisibility(View.GONE);
			progressContainer.setVisibility(View.VISIBLE);
			progressMessage.setText(stringResouceId);
		}
	}

	/**
	 * Display the error of a failed event. A Stripe extra authorization request is handed to Stripe
	 * when SCA is enabled.
	 */
	public final void showRegistrationError(CheckErrorEvent event) {
		// A null event, or an event without an error, shows nothing.
		if (event == null || event.getError() == null) {
			return;
		}

		// if Auth error, check whether we have a handler
		if (event.getError() instanceof StripeExtraAuthorizationException) {

			StripeExtraAuthorizationException exceptionErr = (StripeExtraAuthorizationException) event.getError();
			ErrorMessage errorMessage = exceptionErr.getErrorMsg();

			// Stripe takes over only if the error class matches, SCA is enabled and stripe was
			// created. Otherwise the error message is shown as an alert.
			if (ServerException.ERROR_STRIPE_EXTRA_AUTHORIZATION.equals(errorMessage.errorClass) &&
					DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA() &&
					stripe != null) {
				showProgress(R.string.registration_progress_hint);

				// Stripe carries out the next authentication action for the payment intent. Its
				// result comes back through onActivityResult and onPaymentResult.
				stripe.handleNextActionForPayment(
						this,
						errorMessage.payment_intent_client_secret
				);
				return;
			}
			// otherwise display the generic message
		}
		CroutonWrapper.showAlert(this, event.getError().getMessage());
	}

	public final void submitRegistration(
			CreditCardEntry creditCard,
			AddressEntry verifiedBillingAddress,
			String paymentMethodNonce,
			UpdateCustomerRequest updateCustomerRequest,
			String pickUpLocation,
			SpendingRange preAuthLimitRange) {
		showProgress(R.string.registration_progress_hint);
		// Cleared so that, once registrationCompleted is set, the following profile refresh may
		// finish the activity.
		registrationInProgress = false;
		// Registering without a card sends a null card id.
		registrationRequest.creditCardId = creditCard != null ? creditCard.getCreditCardId() : null;
		registrationRequest.billingAddress = verifiedBillingAddress;
		// auctionSummary and updateCustomerRequest must be non-null here, because both are
		// dereferenced.
		registrationRequest.auctionId = auctionSummary.getId();
		registrationRequest.updateCustomerRequest = updateCustomerRequest;
		// The payment nonce travels on the customer update, not as a field of the registration
		// request itself.
		updateCustomerRequest.preferred_payment_method = paymentMethodNonce;
		registrationRequest.payment_intent_id = paymentIntentId;
		registrationRequest.pickup_location = pickUpLocation;

		if (DefaultBuildRules.getInstance().shouldAllowSpendingLimitToBeSetByCustomer()) {

			CustomerDetailRecord userProfile = getUserController().customerDetailRecord;

			// Customers whose registrations are auto-approved, or calls without a range, leave the
			// spending fields unset. The cached profile must be present here.
			if ((!userProfile.getAutoApproveAuctionRegistrations()) && (preAuthLimitRange != null)) {
				registrationRequest.requested_max_spendable = true;
				// Example: skip true gives null; a maximum of 0 gives "max"; a maximum of 2500
				// gives "2500".
				registrationRequest.max_spendable = preAuthLimitRange.isSkipAuthorization() ?
						null :
						String.valueOf(preAuthLimitRange.getMaxSpendable()).equals("0") ? "max"
								: String.valueOf(preAuthLimitRange.getMaxSpendable());
				registrationRequest.is_pre_auth_skipped_by_user = preAuthLimitRange.isSkipAuthorization();
			}
		}

		// only one registration job per auction at a time
		BidController bidController = getBidController();
		// Ids of auctions with a registration job in flight. A repeated submit for the same
		// auction queues no second job.
		HashSet pendingAuctionIds = bidController.pendingAuctionIds;
		if (!pendingAuctionIds.contains(registrationRequest.auctionId)) {
			pendingAuctionIds.add(registrationRequest.auctionId);
			RegisterToBidJob job = new RegisterToBidJob(registrationRequest);
			bidController.jobManager.addJobInBackground(job);
		}
	}

	public final void refreshVisibleFragment() {
		// Only a visible second-step fragment reloads its card list. Other fragments are left
		// alone.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
		if (fragment instanceof RegisterToBidSecondStepFragment) {
			RegisterToBidSecondStepFragment stepFragment = (RegisterToBidSecondStepFragment) fragment;
			if (stepFragment.isVisible()) {
				stepFragment.refreshCreditCards();
			}
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// update the fragment for card scanning
		if ((data != null) && data.hasExtra("io.card.payment.scanResult")) {

			CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
			if (currentFragment instanceof CreditCardRegFragment) {
				((CreditCardRegFragment) currentFragment).populateCardDetails(scanResult);
			}
		} else if (data != null && !data.hasExtra("key_country_name") &&
				!data.hasExtra("spending_limit_code")) {
			if (DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA() &&
					stripe != null) {
				// Stripe checks the request code itself and reports the outcome to a
				// BidderRegistrationCallback bound to this activity.
				stripe.onPaymentResult(
						requestCode,
						data,
						new BidderRegistrationCallback(this, 0)
				);
			}
		}
	}

	@Override
	public final void updateCreditCard(final EditCreditCardRequest updateRequest, final String creditCartdId) {
		showProgress(R.string.registration_progress_hint);

		// update the card in a background job
		UpdateCreditCardJob job = new UpdateCreditCardJob(updateRequest, creditCartdId);
		// The job goes to the application-wide job manager. Its outcome returns as
		// EditCardSuccessEvent or EditCardFailedEvent.
		BaseApplication.getAppInstance().getJobManager().addJob(job);
	}

	@Override
	public final void confirmDeleteCreditCard(final String creditCard) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		// Yes hands the card id to the positive-button handler. No uses the plain listener.
		builder.setMessage(getString(R.string.credit_card_delete_confirmation))
				.setPositiveButton(getString(R.string.btnYes), new DialogClickHandler(3, this, creditCard))
				.setNegativeButton(getString(R.string.btnNo), new DialogButtonClickListener(4));

		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@Override
	public void onEventMainThread(UserProfileRefreshedEvent e) {
		showContent();
		// RESULT_OK is set on every refresh, even when the activity stays open.
		setResult(RESULT_OK);

		// leave once the registration is done and the profile has been refreshed
		if (!registrationInProgress && !kycMode && registrationType != 3 && registrationCompleted == true) {
			finish();
		}
	}

	@Override
	public void onEventMainThread(UserProfileRefreshErrorEvent e) {
		showContent();
		showRegistrationError(e);
	}

	// confirm the card with the client secret of the setup intent
	public void onEventMainThread(SetupIntentSuccessEvent event) {

		paymentIntentClientSecret = event.clientSecret;

		// Without a launcher or a secret, the content view returns and the card is not confirmed.
		if (paymentLauncher != null && !TextUtils.isEmpty(paymentIntentClientSecret)) {
			Utils.callPaymentLauncherConfirmation(paymentIntentClientSecret,
					paymentLauncher, pendingCard);
		} else {
			showContent();
		}
	}

	// register the newly added credit card
	public void onEventMainThread(RegisterCreditCardSuccessEvent e) {

		// The cached profile is updated before stepping back, so refreshVisibleFragment lists the
		// new card. For type 3, onBackPressed goes home instead.
		getUserProfile().updateCreditCard(e.creditCard);
		showContent();
		onBackPressed();
		refreshVisibleFragment();
	}

	public void onEventMainThread(RegisterCreditCardFailedEvent e) {
		showContent();
		ClientErrorWrapper.showErrorDialog(this, e.getError());
	}

	public void onEventMainThread(EditCardSuccessEvent e) {

		// Same order as a new card: update the cache, then step back, then reload the visible card
		// list.
		getUserProfile().updateCreditCard(e.creditCard);
		showContent();
		onBackPressed();
		refreshVisibleFragment();
	}

	public void onEventMainThread(EditCardFailedEvent e) {
		showContent();
		ClientErrorWrapper.showErrorDialog(this, e.getError());
	}

	public void onEventMainThread(DeleteCreditCardSuccessEvent e) {

		// Removes the card from the cached profile before the list is refreshed.
		getUserProfile().removeCreditCard(e.creditCardId);
		showContent();
		onBackPressed();
		refreshVisibleFragment();
	}

	public void onEventMainThread(DeleteCreditCardErrorEvent e) {
		showContent();
		ClientErrorWrapper.showErrorDialog(this, e.getError());
	}

	// successfully registered
	public void onEventMainThread(AuctionRegistrationSuccessEvent e) {

		// Type 2 with a realtime server URL opens LiveSalesActivity, handing the summary over
		// through the holder. The steps below still run afterwards.
		if ((auctionSummary.getRealtimeServerUrl() != null) && registrationType == 2) {
			Intent intent = new Intent(this, LiveSalesActivity.class);
			AuctionSummaryEntryDataHolder.setData(auctionSummary);
			startActivity(intent);
			setResult(RESULT_OK);
			finish();
		}

		// KYC is finished, remove its temporary images
		if (kycMode) {
			ImageProvider.deleteTempImageFiles(this);
		}

		kycMode = false;

		// Reset before the refresh below, so the job check sees no refresh in progress.
		getUserController().refreshInProgress = false;

		// Track when we've registered
		registrationCompleted = true;

		// refresh the profile
		if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
			UserController userController = getUserController();
			if (!userController.refreshInProgress) {
				RefreshUserDetailsJob job = new RefreshUserDetailsJob(true);
				userController.jobManager.addJobInBackground(job);
			}
		} else {
			getUserController().refreshUserProfile();
		}
	}

	public void onEventMainThread(AuctionRegistrationFailedEvent e) {
		showContent();
		// Cleared so a retried registration does not resend the failed payment intent id.
		paymentIntentId = null;
		showRegistrationError(e);
	}

	@Override
	// KycModeChangeListener
	public final void setKycMode(boolean kycMode) {
		this.kycMode = kycMode;
	}

	@Override
	public final void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
		// Braintree's nonce completes the card registration started in submitCard, using the card
		// stored in pendingCard.
		getUserController().registerCreditCard(pendingCard, paymentMethodNonce.getNonce(), "");
	}

	@Override
	public final void onError(Exception e) {
		showContent();
		// SSL handshake failures can come from a wrong device clock. With automatic time off
		// (AUTO_TIME not 1), the user is asked to enable network-provided time.
		if (e instanceof SSLHandshakeException) {
			int dateSettings = Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0);
			if(dateSettings == 1){
				CroutonWrapper.showAlert(this, getString(R.string.exp_month_invalid));
			}else
				CroutonWrapper.showAlert(this, getString(R.string.enable_network_provided_time));
		} else
			CroutonWrapper.showAlert(this, e.getMessage());
	}

}
