/*
 * Shows the email-and-password sign-in screen, picks one of two data-bound layouts by a build
 * rule, and sends each button tap to the right action. onAttach keeps the host activity as the
 * auth callback. onCreateView inflates the layout and keeps the email and password fields.
 * onActivityCreated then wires the click listeners, the branding colour, the forgot-password
 * styling and the password keyboard action, all of which use those fields. Login passes the typed
 * credentials to the host. Register and forgot-password open a configured web page when one is
 * set, or else push an in-app fragment.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.databinding.FragmentSigninBinding;
import com.fentazo.auctions.databinding.FragmentSigninV2Binding;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.EmailUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import extras.CreationExtrasHolder;

public class SignInFragmentDefaultImpl extends SignInFragment
{
    /**
     * Returned by getAnalyticsScreenName as this screen's analytics name.
     */
    public static final String SCREEN_NAME = "LoginViaEmailScreen";

    /**
     * Set in onAttach and cleared in onDetach; login casts it to AuthCallbacks, so the host must
     * implement that type as well as AuthListener.
     */
    private AuthListener mAuthCallback;

    /**
     * Both fields stay null until onCreateView assigns them, so checkEmailHint,
     * preparePasswordField and signUp only work after that point.
     */
    private EditText textEmail;
    private EditText textPassword;

    /**
     * The hint changes only when a configuration manager exists and reports a login title;
     * otherwise the layout's own hint stays.
     */
    private void checkEmailHint() {
        ConfigurationManager configurationManager = BaseApplication.getAppInstance().getBrandingController()
                .getConfigurationManager();

        if (configurationManager != null &&
                configurationManager.hasTitleForLogin()) {

            // The match is case-sensitive: "Email" becomes the localized string resource, while
            // "email" or any other title is shown word for word.
            if (configurationManager.getTitleForLogin().equals("Email")) {
                textEmail.setHint(R.string.signin_email_hint);
            }
            else {
                textEmail.setHint(configurationManager.getTitleForLogin());
            }
        }
    }

    /**
     * The layout's sign-in action id or IME DONE starts login and returns true, which consumes the
     * event; any other action id returns false so the keyboard handles it as usual.
     */
    boolean onPasswordEditorAction(final TextView textView, final int id, final KeyEvent keyEvent) {
        if (id == getResources().getInteger(R.integer.action_sign_in) || id == EditorInfo.IME_ACTION_DONE) {
            login();
            return true;
        }
        return false;
    }

    private void setupBackgroundColor() {
        // The background is set only when this container exists in the inflated layout and a
        // colour manager is available.
        LinearLayout loginLayout = (LinearLayout) findViewById(R.id.loginScreenContainer);
        ColorManager colorManager = com.fentazo.auctions.util.BaseApplication.getAppInstance().getBrandingController().getColorManager();

        if (loginLayout != null && colorManager != null) {
            loginLayout.setBackgroundColor(colorManager.getLoginBackgroundColor());
        }
    }

    private void setupForgotPasswordBtn() {
        // The result is used without a null check, so each layout used here must contain
        // btnForgotPassword.
        TextView btnForgotPassword = (TextView) findViewById(R.id.btnForgotPassword);
        if (DefaultBuildRules.getInstance().isForgotPasswordUnderLined()) {
            // The span runs from 0 to the full text length, so the whole label is underlined; the
            // 0 flags argument sets no special span behaviour.
            SpannableString content = new SpannableString(btnForgotPassword.getText().toString());
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            btnForgotPassword.setText(content);
        }
        // Taps are handled by the btnForgotPassword case in onClick.
        btnForgotPassword.setOnClickListener(this);
    }

    /**
     * Reads the email from the txtEmail view, the same id cached as textEmail, and the password
     * from textPassword, then hands both to the host unvalidated, so empty strings reach the
     * callback as they are.
     */
    public void login() {
        String email = ((TextView) getView().findViewById(R.id.txtEmail)).getText().toString();
        String password = textPassword.getText().toString();

        ((AuthCallbacks) mAuthCallback).login(email, password);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        findViewById(R.id.btnRegister).setOnClickListener(this);
        findViewById(R.id.btnLogin).setOnClickListener(this);

        // A non-null registration email shows the create-account image and label and sets the
        // register label to 13sp. Only imageView is null-checked, so lblCreateAccount and
        // lblRegister must exist wherever btnImage does.
        if (DefaultBuildRules.getInstance().getEmailToRegisterUser() != null)
        {
            ImageView imageView = (ImageView) findViewById(R.id.btnImage);
            View lblCreateAccount = findViewById(R.id.lblCreateAccount);
            TextView lblRegister = (TextView) findViewById(R.id.lblRegister);
            if (imageView != null) {
                // The MULTIPLY filter tints the image's drawable with grey_55 before the image is
                // made visible.
                imageView.getDrawable().setColorFilter (getResources().getColor(
                        R.color.grey_55), PorterDuff.Mode.MULTIPLY);
                imageView.setVisibility(View.VISIBLE);
                lblCreateAccount.setVisibility(View.VISIBLE);
                lblRegister.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f);
            }
        }

        // preparePasswordField reads textPassword, which is set in onCreateView, so this setup has
        // to come after the view exists.
        setupBackgroundColor();
        setupForgotPasswordBtn();
        preparePasswordField();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement AuthListener fails at once with a RuntimeException
            // that names its class, rather than failing later when login runs.
            mAuthCallback = (AuthListener) activity;
        } catch (ClassCastException e) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement " + AuthListener.class.getSimpleName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRegister:
                // TextUtils.isEmpty treats null and "" alike, so either value falls back to the
                // in-app signUp flow.
                if (!TextUtils.isEmpty(DefaultBuildRules.getInstance().getCreateAccountUrl()))
                {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra(WebViewActivity.ARG_PAGE, DefaultBuildRules.getInstance().getCreateAccountUrl());
                    // ARG_TOP_LEVEL is false for both web pages opened from this screen.
                    intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
                    startActivity(intent);
                }
                else
                {
                    signUp();
                }
                break;

            case R.id.btnLogin:
                login();
                break;

            case R.id.btnForgotPassword:
            {
                // As with register: a non-empty reset URL opens in WebViewActivity, otherwise
                // ResetPasswordFragment replaces this one.
                if (!TextUtils.isEmpty(DefaultBuildRules.getInstance().getResetPasswordUrl()))
                {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra(WebViewActivity.ARG_PAGE, DefaultBuildRules.getInstance().getResetPasswordUrl());
                    intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
                    startActivity(intent);
                }
                else
                {
                    replaceFragment(new ResetPasswordFragment(), true);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Sets the toolbar title each time the options menu is built.
        getToolbar().setTitle(R.string.screen_signin_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        ColorManager colorManager = com.fentazo.auctions.util.BaseApplication.getAppInstance().getBrandingController().getColorManager();
        IconManager iconManager = BaseApplication.getAppInstance().getBrandingController().getIconManager();

        // Both layouts get the same colour and icon managers, and both must define txtEmail and
        // txtPassword, because the lookups below are shared.
        if (DefaultBuildRules.getInstance().useUnifiedRegistration())
        {
            FragmentSigninV2Binding fragmentSigninV2Binding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin_v2, container, false, null);
            fragmentSigninV2Binding.setColorManager(colorManager);
            fragmentSigninV2Binding.setIconManager(iconManager);
            view = fragmentSigninV2Binding.getRoot();
        }
        else
        {
            FragmentSigninBinding fragmentSigninBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_signin, container, false, null);
            fragmentSigninBinding.setColorManager(colorManager);
            fragmentSigninBinding.setIconManager(iconManager);
            view = fragmentSigninBinding.getRoot();
        }

        textEmail = view.findViewById(R.id.txtEmail);
        // Must run after textEmail is assigned, because checkEmailHint sets that field's hint.
        checkEmailHint();

        textPassword = view.findViewById(R.id.txtPassword);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment no longer holds the activity once detached.
        mAuthCallback = null;
    }

    /**
     * There are three outcomes. Unified registration pushes RegistrationFirstStepFragment when
     * adding a credit card is enabled and GlobalRegistrationFragment when it is not. With no
     * registration email, RegisterFragment is pushed with the typed email filled in. Otherwise an
     * email is composed to the registration address. For example, unified off with a registration
     * email set sends the email and leaves fragment null, so nothing is replaced.
     */
    public void signUp() {
        final String email = textEmail.getText().toString();
        String emailToRegister =
                DefaultBuildRules.getInstance().getEmailToRegisterUser();
        BaseFragment fragment = null;

        if (DefaultBuildRules.getInstance().useUnifiedRegistration())
        {
            if (DefaultBuildRules.getInstance().isAddingCreditCardEnabled())
            {
                fragment = RegistrationFirstStepFragment.getInstance();
            }
            else
            {
                fragment = GlobalRegistrationFragment.getInstance();
            }
        }
        else if (emailToRegister == null) {
            fragment = RegisterFragment.createInstance(email, null, null, null);
        }
        else {
            EmailUtil.sendEmail(getActivity(), emailToRegister,
                    getString(R.string.send_registration_email_subject), "", getString(R.string.send_registration_email));
        }

        if (fragment != null) {
           replaceFragment(fragment, true);
        }
    }

    private void preparePasswordField() {
        // Sends every editor action on the password field to onPasswordEditorAction.
        textPassword.setOnEditorActionListener(this::onPasswordEditorAction);
    }

    @Override
    public String getAnalyticsScreenName() {
        return SCREEN_NAME;
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        // View models created for this fragment get CreationExtrasHolder.EMPTY instead of the
        // extras built by the base implementation.
        return CreationExtrasHolder.EMPTY;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Only delegates to the base class; the views are set up in onCreateView and
        // onActivityCreated.
        super.onViewCreated(view, savedInstanceState);
    }
}
