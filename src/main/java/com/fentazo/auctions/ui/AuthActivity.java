/*
 * Hosts the sign-in, registration and account screens in one activity. onCreate picks the main
 * fragment from whether the user is registered and from build flags, and the other public methods
 * are callbacks that fragments use to queue background jobs. Results come back through the
 * onEventMainThread overloads, which hide the progress view and then show an error, change
 * fragment or leave the activity. Registration runs through shared fields: submitRegistration
 * stores the request, then asks for a Stripe setup intent, registers directly, or calls
 * tokenizeCard, whose Braintree nonce arrives in onPaymentMethodNonceCreated. showProgress and
 * hideProgress swap the content and status views, so every finishing path needs hideProgress to
 * bring the form back.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapter.KeyBuilder;
import app.broadcast.FcmRegistrar;
import app.broadcast.UserController;

import com.fentazo.auctions.AuthCallbacks;
import com.fentazo.auctions.DialogClickHandler;
import com.fentazo.auctions.AuthHost;
import com.fentazo.auctions.AuthListener;
import com.fentazo.auctions.AzureSignInFragment;
import com.fentazo.auctions.BidderRegistrationCallbacks;
import com.fentazo.auctions.CallbackMarker;
import com.fentazo.auctions.ChangePasswordFragment;
import com.fentazo.auctions.CustomerDetailsCallback;
import com.fentazo.auctions.DeleteAccountDialogFragment;
import com.fentazo.auctions.DialogButtonClickListener;
import com.fentazo.auctions.EmptyMarkerB;
import com.fentazo.auctions.PaymentRegistrationFragment;
import com.fentazo.auctions.RegisteredUserStateFragment;
import com.fentazo.auctions.RegistrationSuccessFragment;
import com.fentazo.auctions.ResendEmailTarget;
import com.fentazo.auctions.SellProcessEventListener;
import com.fentazo.auctions.SellProcessMarker;
import com.fentazo.auctions.SignInFragment;
import com.fentazo.auctions.UserAccountInfoFragment;
import com.fentazo.auctions.UserProfileDetailFragment;
import com.fentazo.auctions.UserProfileFragment;
import com.fentazo.auctions.UserStateFragment;
import com.fentazo.auctions.event.AddAddressFailedEvent;
import com.fentazo.auctions.event.AddAddressSuccessEvent;
import com.fentazo.auctions.event.DeleteAccountErrorEvent;
import com.fentazo.auctions.event.DeleteAccountSuccessEvent;
import com.fentazo.auctions.event.EditCardFailedEvent;
import com.fentazo.auctions.event.EditCardSuccessEvent;
import com.fentazo.auctions.event.LoginEmailVerificationFailureEvent;
import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.event.RegisterCreditCardFailedEvent;
import com.fentazo.auctions.event.RegisterCreditCardSuccessEvent;
import com.fentazo.auctions.event.ResendEmailFailureEvent;
import com.fentazo.auctions.event.ResendEmailSuccessEvent;
import com.fentazo.auctions.event.SetupIntentSuccessEvent;
import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.event.UserChangePasswordErrorEvent;
import com.fentazo.auctions.event.UserChangePasswordSuccessEvent;
import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.event.UserRegistrationFailedEvent;
import com.fentazo.auctions.event.UserRegistrationSuccessEvent;
import com.fentazo.auctions.event.UserResetPasswordErrorEvent;
import com.fentazo.auctions.event.UserResetPasswordSuccessEvent;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.job.user.AddShippingAddressJob;
import com.fentazo.auctions.svc.job.user.RefreshUserDetailsJob;
import com.fentazo.auctions.svc.job.user.UpdateUserJob;
import com.fentazo.auctions.svc.job.user.UserChangePasswordJob;
import com.fentazo.auctions.svc.job.user.UserLoginJob;
import com.fentazo.auctions.svc.job.user.UserResetPasswordJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.ProcessedAppImageCache;
import com.fentazo.auctions.util.StripeTextUtils;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.braintreepayments.api.BraintreeFragment;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.CardBuilder;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;

import java.io.File;

import javax.net.ssl.SSLHandshakeException;

import logging.AppLog;

public class AuthActivity extends MenuDrawerActivity implements AuthListener, CustomerDetailsCallback, BidderRegistrationCallbacks,
		CallbackMarker, SellProcessEventListener, EmptyMarkerB, AuthCallbacks, AuthHost, PaymentMethodNonceCreatedListener, BraintreeErrorListener, SellProcessMarker {

	/**
	 * Intent extra read in onCreate. When true, a finished login returns RESULT_OK to the caller
	 * instead of opening HomeActivity, and isTopLevel reports false.
	 */
	public static final String ARG_RETURN_TO_CALLER =  KeyBuilder.build("AuthActivity", ".argReturnToCaller");
	/**
	 * Intent extra read in onCreate. When true on a fresh launch, stored tokens are cleared and a
	 * SignInFragment is pushed over whichever main fragment was chosen.
	 */
	public static final String ARG_REFRESH_TOKEN = KeyBuilder.build("AuthActivity", ".argRefreshToken");
	/** Started for a result: same meaning as returning to the caller. */
	public static final String ARG_FOR_RESULT = ARG_RETURN_TO_CALLER;
	/**
	 * Saved-state key for blurredBackground, so the blurred image is restored after the activity
	 * is recreated.
	 */
	public static final String ARG_IS_BLURRED = KeyBuilder.build("AuthActivity", ".isBlurred");

	/**
	 * Headless fragment found or added under tag j in onCreate; the tag lookup means a recreated
	 * activity reuses the restored instance instead of adding a second one.
	 */
	public UserStateFragment userStateFragment;
	/**
	 * contentView holds the fragment container and loginStatusView holds the progress label;
	 * showProgress and hideProgress keep only one of the two visible.
	 */
	public View contentView;
	public View loginStatusView;
	public TextView progressLabel;
	/**
	 * Tracks the last value given to setBlurredBackground. onCreate may also set it directly for
	 * sign-in screens, and onSaveInstanceState persists it.
	 */
	public boolean blurredBackground;
    /**
     * Round-tripped through saved instance state under the key arg_user_registration_request.
     */
    public UserRegistrationRequest savedRegistrationRequest;
	/**
	 * Read from ARG_RETURN_TO_CALLER. It decides whether navigateAfterLogin finishes back to the
	 * caller or opens HomeActivity.
	 */
	public boolean returnToCaller;
	/**
	 * Set by submitRegistration before any branch runs. tokenizeCard and the
	 * RegisterCreditCardSuccessEvent handler read its card, so both rely on submitRegistration
	 * having run first.
	 */
	public UserRegistrationRequest pendingRegistrationRequest;
	/**
	 * Created in onCreate from the Braintree token; stays null if BraintreeFragment.newInstance
	 * throws InvalidArgumentException.
	 */
	public BraintreeFragment braintreeClient;
	/**
	 * Card handed to Braintree in tokenizeCard, kept so onPaymentMethodNonceCreated can send it
	 * together with the returned nonce.
	 */
	public Card pendingCard;
	/**
	 * Client secret from the most recent SetupIntentSuccessEvent.
	 */
	public String setupIntentSecret;
	/**
	 * Built only when Stripe, card SCA and unified registration are all enabled.
	 */
	public Stripe stripe;
	/**
	 * Request waiting for a setup intent; its card is confirmed through paymentLauncher once the
	 * secret arrives.
	 */
	public UserRegistrationRequest registrationRequest;
	/**
	 * Stays null unless onCreate built it under the same three conditions as stripe; the
	 * SetupIntentSuccessEvent handler checks for null before using it.
	 */
	public PaymentLauncher paymentLauncher = null;

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final int getContentView() {
		return R.layout.activity_auth;
	}

	@Override
	public final MenuDrawerOption getSelectedMenuDrawerOption() {
		return MenuDrawerOption.LOGIN;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Stays false when the activity was started without extras.
		boolean refreshToken = false;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			returnToCaller = extras.getBoolean(ARG_RETURN_TO_CALLER);
			refreshToken = extras.getBoolean(ARG_REFRESH_TOKEN);
		}

		// Only a recreated activity has saved state. On a fresh launch the blur flag keeps its
		// default of false until a branch below sets it.
		if (savedInstanceState != null) {
			blurredBackground = savedInstanceState.getBoolean(ARG_IS_BLURRED);
			savedRegistrationRequest = savedInstanceState.getParcelable("arg_user_registration_request");
		}

		ActionBar supportActionBar = getSupportActionBar();
		if (supportActionBar != null) {
			supportActionBar.setDisplayHomeAsUpEnabled(true);
		}

		contentView = findViewById(R.id.fragment);
		loginStatusView = findViewById(R.id.containerLoginStatus);
		progressLabel = (TextView) findViewById(R.id.lblProgress);

		// Needs the three views looked up just above. The screen starts with the content visible
		// and the status view gone.
		hideProgress();

		FragmentManager fragmentManager = getSupportFragmentManager();

		// Headless fragment kept under the tag "j"
		userStateFragment = (UserStateFragment) fragmentManager.findFragmentByTag("j");
		// The fragment manager restores added fragments after recreation, so the new instance is
		// added only when the tag lookup finds nothing.
		if (userStateFragment == null) {
			userStateFragment = new UserStateFragment();
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			transaction.add(userStateFragment, "j");
			transaction.commit();
		}

		// Skipped after recreation, when R.id.fragment already holds a restored fragment, so the
		// user's current screen is not replaced.
		if (fragmentManager.findFragmentById(R.id.fragment) == null) {
			FragmentTransaction transaction = fragmentManager.beginTransaction();
			BaseFragment mainFragment;
			// Registered users get the profile screen plus a headless RegisteredUserStateFragment
			// under tag h5. Everyone else gets a sign-in fragment chosen by build flags.
			if (AuthController.getInstance().isRegistered()) {
				if (fragmentManager.findFragmentByTag("h5") == null) {
					AppLog.log("Instantiating User state fragment");
					transaction.add(new RegisteredUserStateFragment(), "h5");
				}
				mainFragment = UserProfileFragment.createInstance();
				setBlurredBackground(true);
			} else {
				// Flags are checked in order, so AzureSignInFragment wins when several sign-in
				// flags are on. Only the isFacebookLoginEnabled branch leaves the background
				// unblurred and the soft input mode untouched.
				if (DefaultBuildRules.getInstance().isAzureLoginEnabled()) {
					mainFragment = new AzureSignInFragment();
					// Sets the flag only; the blurred image itself is applied by the
					// blurredBackground check further down.
					blurredBackground = true;
					// Keeps the soft keyboard from opening over the sign-in screen when the window
					// first takes focus.
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
				} else if (DefaultBuildRules.getInstance().isFacebookLoginEnabled()) {
					mainFragment = SignInFragment.createInstance();
				} else {
					mainFragment = SignInFragment.createInstance();
					blurredBackground = true;
					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
				}
			}
			// No back-stack entry is added, so the home button's popBackStackImmediate finds
			// nothing to pop for this first screen.
			transaction.replace(R.id.fragment, mainFragment);
			transaction.commit();
		}

		// Runs only on a fresh launch, so a rotation does not clear tokens again or push a second
		// SignInFragment on top of the restored one.
		if (refreshToken && savedInstanceState == null) {
            AuthController.getInstance().clearTokens();
			onReplaceFragment(SignInFragment.createInstance(), true);
			setBlurredBackground(true);
		}

		// Applies a blur chosen by a sign-in branch above or restored from saved state. When the
		// registered branch already blurred, this only displays the same image again.
		if (blurredBackground) {
			setBlurredBackground(true);
		}

        showMenuDrawerIndicator();

        // The Braintree client is created in every build. A bad token is only printed, which
        // leaves braintreeClient null.
        try {
            braintreeClient = BraintreeFragment.newInstance(this, DefaultBuildRules.getInstance().getBraintreeToken());
        } catch (InvalidArgumentException e) {
            e.printStackTrace();
        }
        // The Stripe objects exist only when all three conditions hold. submitRegistration tests
        // the same three before requesting a setup intent, so the launcher is present whenever
        // that path runs.
        if (UserController.isStripeEnabled(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA() && DefaultBuildRules.getInstance().useUnifiedRegistration()) {
            // The configuration has to be initialised before getInstance reads the publishable key
            // and account id back from it.
            PaymentConfiguration.init(getApplicationContext(), DefaultBuildRules.getInstance().getStripeToken());
            PaymentConfiguration stripeConfig = PaymentConfiguration.getInstance(getApplicationContext());
            stripe = new Stripe(
                    BaseApplication.getAppInstance().getApplicationContext(),
                    DefaultBuildRules.getInstance().getStripeToken()
            );
            // Created inside onCreate because the launcher registers for activity results, and
            // that registration must happen before the activity starts. Confirmation results go to
            // the PaymentResultHandler passed here.
            paymentLauncher = PaymentLauncher.Companion.create(
                    this,
                    stripeConfig.getPublishableKey(),
                    stripeConfig.getStripeAccountId(),
                    new PaymentResultHandler(this, 0)
            );
        }
	}

	@Override
	public final void onPause() {
		super.onPause();
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final boolean isTopLevel() {
		// A screen started to return to a caller never counts as top level, so the home button
		// acts as back instead of opening the drawer.
		return returnToCaller ? false : super.isTopLevel();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// Stores the same two values that onCreate reads back; a null savedRegistrationRequest is
		// stored as null.
		outState.putBoolean(ARG_IS_BLURRED, blurredBackground);
		outState.putParcelable("arg_user_registration_request", savedRegistrationRequest);
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void confirmDeleteAccount(final String password) {
		// Nothing is sent from here. The password only goes to the DialogClickHandler behind the
		// Yes button, and No gets its own listener.
		new AlertDialog.Builder(AuthActivity.this)
				.setTitle(R.string.delete_account)
				.setMessage(R.string.delete_account_confirmation_message)
				.setPositiveButton(R.string.btnYes, new DialogClickHandler(2, this, password))
				.setNegativeButton(R.string.btnNo, new DialogButtonClickListener(3))
				.show();
	}

	public final void openAccountEdit(int fragmentType, String cardId) {
		Intent intent = new Intent(AuthActivity.this, UserAccountEditActivity.class);
		intent.putExtra("fragmentType", fragmentType);
		// The cardId extra is added only when non-empty, so the edit screen sees no cardId key for
		// null or empty input.
		if (!TextUtils.isEmpty(cardId)) {
			intent.putExtra("cardId", cardId);
		}
		startActivity(intent);
	}

	/**
	 * Turning blur on leaves the current image in place when no processed file exists, yet still
	 * records blur as on. Turning it off always restores bg_login.
	 */
	public final void setBlurredBackground(boolean blur) {
		ImageView imageView = (ImageView) findViewById(R.id.imgBackground);
		if (blur) {
			File blurredImage = ProcessedAppImageCache.getProcessedImageFile(this, 1);
			if (blurredImage != null) {
				ImageLoaderWrapper.getImageLoader().displayImage(blurredImage, imageView, false);
			}
		} else {
			imageView.setImageResource(R.drawable.bg_login);
		}
		blurredBackground = blur;
	}

	public final void showProgress(int progressMsg) {
		// Leaves the screen unchanged while a fragment tagged dialogs is present. The label takes
		// a string resource id, not text.
		if (getSupportFragmentManager().findFragmentByTag("dialogs") == null) {
			contentView.setVisibility(View.GONE);
			loginStatusView.setVisibility(View.VISIBLE);
			progressLabel.setText(progressMsg);
		}
	}

	public final void hideProgress() {
		// Has no visible effect when progress was not showing, so the event handlers call it
		// freely.
		loginStatusView.setVisibility(View.GONE);
		contentView.setVisibility(View.VISIBLE);
	}

	public final void showAzureLoginError() {
		// Hides the status view but does not make contentView visible. The two
		// AzureLoginDialogListener instances differ only by the int they are given.
		loginStatusView.setVisibility(View.GONE);
		AlertDialog dialog = new AlertDialog.Builder(this, R.style.AppTheme_AlertDialog)
				.setTitle(R.string.error_title_unknown)
				.setMessage(R.string.azure_login_error)
				.setPositiveButton(R.string.btnRetry, new AzureLoginDialogListener(this, 1))
				.setNegativeButton(R.string.btnCancel, new AzureLoginDialogListener(this, 0))
				.show();
		// The dialog buttons exist only after show(), so their colours are set afterwards.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.darker_red));
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.grey_99));
	}

	@Override
	public final void onBackPressed() {
		// A dialog fragment tagged dialogs is dismissed instead of leaving the screen. In both
		// cases progress is hidden and the blur is cleared, which is why the success handlers that
		// call this also reset the view.
		Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag("dialogs");
		if (dialogFragment != null && dialogFragment instanceof DialogFragment) {
			((DialogFragment)dialogFragment).dismiss();
		} else {
			super.onBackPressed();
		}
		hideProgress();
		setBlurredBackground(false);
	}

	@Override
	public final boolean isAuthActivity() {
		return true;
	}

	@Override
	public void onEventMainThread(LoginSuccessEvent event) {
		// Push setup depends on the build. Anonymous notifications register the token saved under
		// key_token, while otherwise FCM is initialised only for a registered user.
		// completeRegistration repeats the same branch.
		AnalyticsUtils.getInstance().trackEvent("App", "UserEvent", "LoginViaEmail", null);
		if (DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications()) {
			FcmRegistrar fcmController = ((BaseApplication) getApplication()).getFcmController();
			String deviceToken = fcmController.prefs.getString("key_token");
			fcmController.registerDevice(deviceToken);
		} else if (AuthController.getInstance().isRegistered()) {
			((BaseApplication) getApplication()).getFcmController().initialize();
		}

		navigateAfterLogin();
	}

	/**
	 * This activity finishes in both branches. CLEAR_TOP closes any activities above an existing
	 * HomeActivity in the task instead of stacking another copy on top of them.
	 */
	public final void navigateAfterLogin() {
		if (returnToCaller) {
			setResult(RESULT_OK);
			finish();
		} else {
			Intent intent = new Intent(this, HomeActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Both outcomes of resending the verification email end in the same OK-only dialog. One shows
	 * the response message and the other shows the error message.
	 */
	public void onEventMainThread(ResendEmailSuccessEvent event) {
		showEmailVerificationDialog(event.response.getMessage());
	}

	public void onEventMainThread(ResendEmailFailureEvent event) {
		showEmailVerificationDialog(event.getError().getMessage());
	}

	public void onEventMainThread(LoginErrorEvent event) {
		// Brings the form back before the error crouton shows, so the user can correct the details
		// and retry.
		hideProgress();
		ClientErrorWrapper.showErrorCrouton(this, event.getError());
	}

	public void onEventMainThread(LoginEmailVerificationFailureEvent event) {
		// The access token from the failed login is passed to ResendEmailTarget in its arguments
		// under .access_token.
		hideProgress();
		String access_token = event.authObject.access_token;
		Fragment resendEmailTarget = new ResendEmailTarget();
		Bundle args = new Bundle();
		args.putString(".access_token", access_token);
		resendEmailTarget.setArguments(args);
		onReplaceFragment(resendEmailTarget, true);
	}

	public final void showEmailVerificationDialog(final String message) {
		// Not cancelable, and the OK listener is empty, so only the button closes it.
		new AlertDialog.Builder(AuthActivity.this)
				.setTitle(getString(R.string.email_verification_dialog_title))
				.setMessage(message)
				.setCancelable(false)
				.setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
					}
				})
				.show();
	}

	public void onEventMainThread(UserRegistrationSuccessEvent event) {
		// With email verification on, handleRegistrationSuccess runs only from the dialog's OK
		// button. Otherwise it runs at once.
		if (DefaultBuildRules.getInstance().isFeatureCustomerEmailVerificationEnabled()) {
			new AlertDialog.Builder(AuthActivity.this)
					.setTitle(R.string.email_verification_dialog_title)
					.setMessage(R.string.email_verification_dialog_message)
					.setNeutralButton(R.string.btnOK, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialogInterface, int i) {
							handleRegistrationSuccess(event);
						}
					})
					.show();
		} else {
			handleRegistrationSuccess(event);
		}
	}

	/**
	 * With auto-login on, tokenizing starts either at once or from the confirm-details popup's
	 * register button. Without auto-login the AuthObject decides the outcome. disallowAutoLogin
	 * shows its message and backs out. No message goes straight to tokenizing. Any other message
	 * completes registration after OK, skipping the card step.
	 */
	public final void handleRegistrationSuccess(UserRegistrationSuccessEvent event) {
        // FCM is initialised before any branch, whatever the later outcome.
        BaseApplication.getAppInstance().getFcmController().initialize();
		if (DefaultBuildRules.getInstance().isUsingAutoLoginAfterRegistration()) {
			if (DefaultBuildRules.getInstance().showConfirmBiddersDetailDialog()) {
				// The popup is not cancelable. Its dismiss text closes it without calling
				// tokenizeCard.
				final Dialog dialig = new Dialog(this);
				dialig.setContentView(R.layout.view_registration_popup);
				dialig.setCancelable(false);

				WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
				// Copies the window's current attributes first so only width, height and gravity
				// change; MATCH_PARENT makes the popup span the screen width.
				lp.copyFrom(dialig.getWindow().getAttributes());
				lp.width = WindowManager.LayoutParams.MATCH_PARENT;
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
				lp.gravity = Gravity.CENTER;
				dialig.getWindow().setAttributes(lp);

				Button btnRegister = (Button) dialig.findViewById(R.id.btnRegister);
				btnRegister.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
                        // Tokenizing starts before the popup closes; the Braintree result arrives
                        // later through its callback.
                        tokenizeCard();
						dialig.dismiss();
					}
				});

				TextView cancel = (TextView) dialig.findViewById(R.id.btnDismiss);
				cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialig.dismiss();
					}
				});

				dialig.show();
            } else {
                tokenizeCard();
            }
		} else {
			// The progress view is hidden before any message dialog, so the dialog is not shown
			// over the status view.
			hideProgress();
			AuthObject authObject = event.authObject;
			if (authObject.disallowAutoLogin()) {
				new AlertDialog.Builder(AuthActivity.this)
						.setMessage(authObject.getMessage())
						.setCancelable(false)
						.setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								onBackPressed();
							}
						})
						.show();
			} else if (!authObject.hasMessage()) {
                tokenizeCard();
			} else {
                new AlertDialog.Builder(AuthActivity.this)
                        .setMessage(authObject.getMessage())
                        .setCancelable(false)
                        .setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                completeRegistration();
                            }
                        })
                        .show();
			}
		}
	}

    // Tokenizes the pending registration card with Braintree, or finishes registration without one
    public final void tokenizeCard() {
        // Relies on pendingRegistrationRequest set by submitRegistration. Expiry numbers are sent
        // as strings, for example month 7 becomes "7". validate(false) asks Braintree not to
        // verify the card while tokenizing.
        if (UserController.isBraintreeEnabled(this) && this.pendingRegistrationRequest.card != null) {
            pendingCard = pendingRegistrationRequest.card;
            CardBuilder cardBuilder = new CardBuilder()
                    .cardNumber(pendingCard.getNumber())
                    .cvv(pendingCard.getCVC())
                    .expirationMonth(pendingCard.getExpMonth().toString())
                    .expirationYear(pendingCard.getExpYear().toString())
                    .cardholderName(pendingCard.getName())
                    .streetAddress(pendingCard.getAddressLine1())
                    .locality(pendingCard.getAddressLine2())
                    .extendedAddress(pendingCard.getAddressCity())
                    .postalCode(pendingCard.getAddressZip())
                    .validate(false);
            // The nonce comes back through onPaymentMethodNonceCreated once Braintree has its
            // configuration.
            com.braintreepayments.api.Card.tokenize(braintreeClient, cardBuilder);
        } else {
            // Without Braintree, or without a card, registration finishes with no card step.
            completeRegistration();
        }
    }

	/**
	 * There are three endings, chosen by build. Without unified registration but with the
	 * account-creation message, RegistrationSuccessFragment shows in mode 1. With unified
	 * registration it shows in mode 0 and analytics are recorded. Otherwise the user details are
	 * refreshed in the background and this method changes no screen.
	 */
	public final void completeRegistration() {
		hideProgress();
		if (DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications()) {
			FcmRegistrar fcmController = ((BaseApplication) getApplication()).getFcmController();
			String deviceToken = fcmController.prefs.getString("key_token");
			fcmController.registerDevice(deviceToken);
		} else if (AuthController.getInstance().isRegistered()) {
			BaseApplication.getAppInstance().getFcmController().initialize();
		}
		if (!DefaultBuildRules.getInstance().useUnifiedRegistration() && DefaultBuildRules.getInstance().isUsingAccountCreationMessage()) {
			final FragmentManager fragmentManager = getSupportFragmentManager();
			// Clears every back-stack entry, so back from the success screen does not return to
			// the registration form. The result is set now, so a caller sees RESULT_OK whenever
			// the activity later finishes.
			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

			setResult(RESULT_OK);
			Fragment fragment = new RegistrationSuccessFragment();
			Bundle args = new Bundle();
			args.putInt(".mode", 1);
			fragment.setArguments(args);
			onReplaceFragment(fragment, false);
		} else if (DefaultBuildRules.getInstance().useUnifiedRegistration()){
			final FragmentManager fragmentManager = getSupportFragmentManager();
			fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

			setResult(RESULT_OK);
			AnalyticsUtils.getInstance().trackEvent("App", "UserEvent", "LoginViaEmail", null);
			AnalyticsUtils.getInstance().trackRegistration("email");
			Fragment fragment = new RegistrationSuccessFragment();
			Bundle args = new Bundle();
			args.putInt(".mode", 0);
			fragment.setArguments(args);
			onReplaceFragment(fragment, false);
		} else {
			AnalyticsUtils.getInstance().trackRegistration("email");
			AuthController authController = AuthController.getInstance();
			hideProgress();
			AnalyticsUtils.getInstance().trackEvent("App", "UserEvent", "LoginViaEmail", null);
			UserController userController = getUserController();
			RefreshUserDetailsJob job = new RefreshUserDetailsJob();
			// Queued through the UserController's job manager, unlike the login and password jobs,
			// which use the application's.
			userController.jobManager.addJobInBackground(job);
		}
	}

	public void onEventMainThread(UserRegistrationFailedEvent event) {
		// Brings the form back so the user can edit the entries and submit again.
		hideProgress();
		ClientErrorWrapper.showErrorDialog(this, event.getError());
	}

	@Override
	public void onEventMainThread(UserProfileRefreshedEvent event) {
		// A refresh navigates away only when none of the listed account screens is in
		// R.id.fragment. For example, a refresh while UserProfileDetailFragment is showing keeps
		// the user there, while one during sign-in leaves through navigateAfterLogin.
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment);
		if (!((fragment instanceof UserProfileDetailFragment) || (fragment instanceof UserAccountInfoFragment)
				|| (fragment instanceof ChangePasswordFragment) || (fragment instanceof PaymentRegistrationFragment) || (fragment instanceof DeleteAccountDialogFragment))) {
			navigateAfterLogin();
		}
	}

	@Override
	public void onEventMainThread(UserProfileRefreshErrorEvent event) {
		// Hides progress so the form stays usable when the refresh fails.
		hideProgress();
		ClientErrorWrapper.showErrorCrouton(this, event.getError());
	}

	public void onEventMainThread(UserResetPasswordSuccessEvent event) {
		hideProgress();
		Toast.makeText(AuthActivity.this, R.string.reset_password_success, Toast.LENGTH_LONG).show();
		// onBackPressed closes the reset screen and also clears progress and blur.
		onBackPressed();
	}

	public void onEventMainThread(UserResetPasswordErrorEvent event) {
		hideProgress();
		ClientErrorWrapper.showErrorDialog(this, event.getError());
	}

	public void onEventMainThread(UserChangePasswordSuccessEvent event) {
		hideProgress();
		Toast.makeText(AuthActivity.this, R.string.change_password_success, Toast.LENGTH_LONG).show();
		// Leaves the change-password screen the same way as a reset success.
		onBackPressed();
	}

	public void onEventMainThread(UserChangePasswordErrorEvent event) {
		hideProgress();
		// The dialog title is the change_password string only when isFeatureAuth0Login is on;
		// other builds pass an empty title.
		ClientErrorWrapper.showErrorDialog(this,
				DefaultBuildRules.getInstance().isFeatureAuth0Login() ? getString(R.string.change_password) : "",
				event.getError());
	}

    public void onEventMainThread(RegisterCreditCardSuccessEvent event) {
        // Uses the same test as tokenizeCard. During Braintree registration the card step was the
        // last one, so registration completes. Otherwise the new card goes to the profile
        // fragment. Either way pendingRegistrationRequest must already be set.
        if (UserController.isBraintreeEnabled(this) && this.pendingRegistrationRequest.card != null) {
            completeRegistration();
        } else {
            getUserProfile().updateCreditCard(event.card);
        }
    }

    /**
     * Runs after requestSetupIntent. The payment launcher exists only when onCreate saw Stripe, SCA
     * and unified registration all enabled. If there is no secret or no launcher, the flow stops
     * here and only the progress view is hidden.
     */
    public void onEventMainThread(SetupIntentSuccessEvent event) {
        setupIntentSecret = event.clientSecret;
        if (!TextUtils.isEmpty(setupIntentSecret) && paymentLauncher != null) {
            // The launcher's outcome goes to the PaymentResultHandler given in onCreate, not back
            // to this method.
            Utils.callPaymentLauncherConfirmation(setupIntentSecret, paymentLauncher, registrationRequest.card);
        } else {
            hideProgress();
        }
    }

	public void onEventMainThread(RegisterCreditCardFailedEvent event) {
		// Brings the form back so the card details can be corrected and resent.
		hideProgress();
		ClientErrorWrapper.showErrorDialog(this, event.getError());
	}

	public void onEventMainThread(EditCardSuccessEvent event) {
		// The profile fragment gets the edited card before progress is hidden.
		getUserProfile().updateCreditCard(event.card);
		hideProgress();
	}

	public void onEventMainThread(EditCardFailedEvent event) {
		hideProgress();
		ClientErrorWrapper.showErrorDialog(this, event.getError());
	}

	public void onEventMainThread(AddAddressSuccessEvent event) {
		// Success only hides progress; no message is shown.
		hideProgress();
	}

	public void onEventMainThread(AddAddressFailedEvent event) {
		hideProgress();
		// Same handling as the other failures: restore the form, then show the error dialog.
		ClientErrorWrapper.showErrorDialog(this, event.getError());
	}

	public void onEventMainThread(UpdateUserSuccessEvent event) {
		hideProgress();
		// After a successful update, the UserController is asked to refresh the user profile.
		getUserController().refreshUserProfile();
	}

	public void onEventMainThread(DeleteAccountSuccessEvent event) {
		hideProgress();
		// Not cancelable, so the user must press OK, which leaves through onBackPressed.
		new AlertDialog.Builder(AuthActivity.this)
				.setTitle(R.string.account_deleted)
				.setCancelable(false)
				.setMessage(R.string.account_deleted_success_message)
				.setPositiveButton(R.string.btnOK, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						onBackPressed();
					}
				})
				.show();
	}

	public void onEventMainThread(DeleteAccountErrorEvent event) {
		hideProgress();
		// A null listener lets OK simply close the dialog, leaving the user on the current screen.
		new AlertDialog.Builder(AuthActivity.this)
				.setTitle(R.string.error_dialog_title)
				.setMessage(event.getError().getMessage())
				.setPositiveButton(R.string.btnOK, null)
				.show();
	}

	public void onEventMainThread(UpdateUserFailedEvent event) {
		hideProgress();
		// Reads the error field directly, where the other failure events use getError().
		ClientErrorWrapper.showErrorDialog(this, event.error);
	}

	@Override
	public final void login(String email, String password) {
		// The form is hidden before the job is queued, so it cannot be submitted twice while the
		// request runs.
		showProgress(R.string.progress_signingin);
		UserLoginJob job = new UserLoginJob(email, password);
		BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
	}

	@Override
	public final void registerUser(final UserRegistrationRequest userRegistrationRequest) {
		showProgress(R.string.progress_registering);
		UserController userController = BaseApplication.getAppInstance().getUserController();
		// Builds a fresh request from selected fields only. A null or blank title is left unset,
		// and addresses are copied only with unified registration.
		UserRegistrationRequest request = new UserRegistrationRequest();
		if (! StripeTextUtils.isBlank(userRegistrationRequest.title)) {
			request.title = userRegistrationRequest.title;
		}
		request.given_name = userRegistrationRequest.given_name;
		request.family_name = userRegistrationRequest.family_name;
		request.password = userRegistrationRequest.password;
		request.email_address = userRegistrationRequest.email_address;
		request.phone_number = userRegistrationRequest.phone_number;
		if (DefaultBuildRules.getInstance().useUnifiedRegistration()) {
			request.shipping_address = userRegistrationRequest.shipping_address;
			request.billing_address = userRegistrationRequest.billing_address;
		}
		request.opt_in_marketing = userRegistrationRequest.opt_in_marketing;
		request.card = userRegistrationRequest.card;
		submitRegistration(userController, request);
	}

	@Override
	public final void resetPassword(String email) {
		showProgress(R.string.reset_password_progress);
		UserResetPasswordJob.UserResetPasswordRequest request = new UserResetPasswordJob.UserResetPasswordRequest(email);
		UserResetPasswordJob job = new UserResetPasswordJob(request);
		BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
	}

	@Override
	public final void changePassword(String email, String password, String confirmPassword) {
		showProgress(R.string.changing_password);
		UserChangePasswordJob.UserChangePasswordRequest request = new UserChangePasswordJob.UserChangePasswordRequest(email,
				password, confirmPassword);
		UserChangePasswordJob job = new UserChangePasswordJob(request);
		BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
	}

	@Override
	public final void updateCustomer(UpdateCustomerRequest request) {
		showProgress(R.string.updating_user_information);
		UpdateUserJob job = new UpdateUserJob(request);
		// Queued with addJob, as addShippingAddress is, where login and password changes use
		// addJobInBackground.
		BaseApplication.getAppInstance().getJobManager().addJob(job);
	}

	@Override
	public final void onCustomerDetailsLoaded(CustomerDetailRecord customerDetail) {
		// Details are dropped unless UserProfileDetailFragment is the current fragment.
		Log.i("AuthActivity", "Received new user record info");
		Fragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.fragment);
		if (currentFrag instanceof UserProfileDetailFragment) {
			((UserProfileDetailFragment)currentFrag).showCustomerDetails(customerDetail);
		}
	}

    /**
     * Already registered users skip account creation and go straight to the card step. New users
     * either wait for a setup intent, under the same three Stripe conditions as onCreate, or are
     * registered at once.
     */
    public final void submitRegistration(UserController userController, final UserRegistrationRequest userRegistrationRequest) {
        pendingRegistrationRequest = userRegistrationRequest;
        if (AuthController.getInstance().isRegistered()) {
            tokenizeCard();
        } else {
            if (UserController.isStripeEnabled(this) && DefaultBuildRules.getInstance().isFeatureEnableCreditCardSCA() && DefaultBuildRules.getInstance().useUnifiedRegistration()) {
                registrationRequest = userRegistrationRequest;
                UserController.requestSetupIntent();
            } else {
                UserController.registerUser(this, userRegistrationRequest, "");
            }
        }
    }

	@Override
	public final void addShippingAddress(AddressEntry addressEntry) {
		showProgress(R.string.updating_address);
		AddShippingAddressJob job = new AddShippingAddressJob(addressEntry);
		BaseApplication.getAppInstance().getJobManager().addJob(job);
	}

    @Override
    public final void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {
        // Runs on Braintree's callback after tokenizeCard, so pendingCard is the card that was
        // just tokenized.
        Card card = pendingCard;
        final String nonce = paymentMethodNonce.getNonce();
        UserController.registerCreditCard(card, nonce, "");
    }

    @Override
	public final void onError(Exception result) {
		// Any Braintree error hides progress first. An SSL handshake failure is judged by the
		// AUTO_TIME setting, which reads as 0 when it is absent. Other errors show their own
		// message.
		hideProgress();
		if (result instanceof SSLHandshakeException) {
			// Suggest enabling network-provided time when it is off
			if (Settings.Global.getInt(getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1) {
				CroutonWrapper.showAlert(this, getString(R.string.exp_month_invalid));
			} else {
				CroutonWrapper.showAlert(this, getString(R.string.enable_network_provided_time));
			}
		} else {
			CroutonWrapper.showAlert(this, result.getMessage());
		}
	}

    @Override
    public final void onError2(Throwable error) {
        // Only logs; no view state changes here.
        Log.e("AuthActivity", "Failed to get user record info : " + error);
    }

	/**
	 * Home first pops the fragment back stack. When nothing was popped it
	 * opens the drawer at top level or acts as back.
	 */
	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home: {
				if (!getSupportFragmentManager().popBackStackImmediate()) {
					if (isTopLevel()) {
						super.onOptionsItemSelected(item);
					} else {
						onBackPressed();
					}
				}
				// Home is consumed in every path, so it never falls through to the final super
				// call.
				return true;
			}
		}
		return super.onOptionsItemSelected(item);
	}

}
