/*
 * Collects a new user's registration details, validates them in register(), and hands a
 * UserRegistrationRequest to the hosting activity's AuthListener. onCreate reads prefill values
 * from the arguments, and onCreateView inflates the data-bound layout and fills the fields from
 * those values. onActivityCreated then wires the terms and age checkboxes. Registration starts
 * from the register button or from the password field's done/register keyboard action. Validation
 * stops at the first failing field, setting an error on it and moving focus there, while checkbox
 * failures show a dialog instead.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.databinding.FragmentRegisterBinding;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import extras.CreationExtrasHolder;

public class RegisterFragmentDefaultImpl extends RegisterFragment implements TextView.OnEditorActionListener {
    /**
     * Looked up in prepareCheckboxes. Either checkbox may be null when the layout lacks it, and
     * getCheckBoxesResult treats a null box as passing.
     */
    protected CheckBox checkboxTerms;
    protected CheckBox checkboxAge;
    /**
     * Set from the host activity in onAttach; the cast throws ClassCastException if the activity
     * does not implement AuthListener.
     */
    protected AuthListener authListener;
    /**
     * Prefill values come from the arguments; a null value leaves the field as inflated.
     */
    private String mPrefilledEmail;
    private String mPrefilledFirstName;
    private String mPrefilledLastName;
    private String mPrefilledPhoneNum;
    /**
     * Read in register() without a null check, so the inflated layout must contain
     * cb_email_opt_in.
     */
    private AppCompatCheckBox mMarketingOptInCheckBox;

    /**
     * Copies the already-validated values into the request. Title is set only when non-empty;
     * phone number and the marketing flag may be passed as null.
     */
    private void doRegistration(
            String title,
            String firstName,
            String lastName,
            String phoneNum,
            String email,
            String password,
            Boolean isOptedInMarketing) {
        UserRegistrationRequest request = new UserRegistrationRequest();

        if( !TextUtils.isEmpty(title) ) {
            request.title = title;
        }

        request.given_name = firstName;
        request.family_name = lastName;
        request.password = password;
        request.email_address = email;
        request.phone_number = phoneNum;
        request.opt_in_marketing = isOptedInMarketing;

        authListener.registerUser( request );
    }

    private SpannableStringBuilder getTermsMessage() {
        final String termsDescription = getString(R.string.terms_and_conditions_checkbox);
        final String termsLink = getString(R.string.terms_and_conditions);
        // Description and link are joined by exactly one space, which the span offsets below
        // depend on.
        final SpannableStringBuilder message = new SpannableStringBuilder(String.format("%s %s", termsDescription, termsLink));
        // Without this build rule the message stays plain text with no click target.
        if (DefaultBuildRules.getInstance().isTermsAvailable()) {
            // The span covers only the link text. For example, with a 20-character description the
            // space sits at index 20, so the link runs from 21 to 21 plus the link length.
            final int spanStart = termsDescription.length() + 1;
            final int spanEnd = spanStart + termsLink.length();
            final ClickableSpan termsClickableSpan = new TermsClickListener(this);
            message.setSpan(termsClickableSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue_light));
            message.setSpan(foregroundColorSpan, spanStart, spanEnd, 0);
        }
        return message;
    }

    private void prepareCheckboxes() {
        checkboxTerms = (CheckBox) findViewById(R.id.terms);
        checkboxAge = (CheckBox) findViewById(R.id.age);

        // Layouts without a terms checkbox skip the terms message setup, and getCheckBoxesResult
        // then reports no terms error.
        if (checkboxTerms == null) {
            return;
        }

        // Assumes terms_message exists whenever the terms checkbox does.
        TextView messageView = (TextView) findViewById(R.id.terms_message);
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(getTermsMessage());
    }

    private void setupBackgroundColor(View result) {
        LinearLayout screenContainer = (LinearLayout) result.findViewById(R.id.screenContainer);
        ColorManager colorManager = com.fentazo.auctions.util.BaseApplication.getAppInstance().getBrandingController().getColorManager();
        // The colour is applied only when both the branding colour manager and the container
        // exist.
        if (colorManager != null && screenContainer != null) {
            screenContainer.setBackgroundColor(colorManager.getLoginBackgroundColor());
        }
    }

    /**
     * Returns the string resource id for the first unchecked required box, or 0 when all pass.
     * Terms is checked before age, and age is required only when the build rule asks for it.
     */
    public int getCheckBoxesResult() {
        boolean hasAgeConfirmation = DefaultBuildRules.getInstance().hasUserRegistrationAgeConfirmation();
        if ((null != checkboxTerms) && (!checkboxTerms.isChecked())) {
            return R.string.registration_confirm_terms_and_services;
        }
        if (hasAgeConfirmation && (null != checkboxAge) && (!checkboxAge.isChecked())) {
            return R.string.registration_confirm_age;
        }
        return 0;
    }

    /**
     * Turns the view's existing text into two links. The terms link starts right after the prefix
     * and one space; the privacy link is the text's final characters. Because the offsets come
     * from string resources, the text must begin with the prefix, a space and the terms text, and
     * end with the privacy text. For example, a 10-character prefix puts the terms span at 11 to
     * 11 plus the terms length.
     */
    public void initTerms(TextView tv) {
        final String originalText = tv.getText().toString();
        final String termAndConditions = getString(R.string.terms_prefix_string);
        final String terms = getString(R.string.terms_string);
        final String privacyPolicy = getString(R.string.privacy_String);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Empty text gets the movement method but no spans.
        if (!TextUtils.isEmpty(originalText)) {
            SpannableString spannedText = new SpannableString(originalText);
            final ClickableSpan clickableSpan = new TermsClickListener3(RegisterFragmentDefaultImpl.this);
            spannedText.setSpan(clickableSpan, termAndConditions.length() + 1,
                    termAndConditions.length() + 1 + terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final ClickableSpan policyClickableSpan = new PrivacyPolicyClickListener(RegisterFragmentDefaultImpl.this);
            spannedText.setSpan(policyClickableSpan, spannedText.length() - privacyPolicy.length(),
                    spannedText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannedText);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.activity_title_register);
        // Runs after the view exists, because it looks up views inside it.
        prepareCheckboxes();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        authListener = (AuthListener) activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnRegister) {
            register();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // let's figure out if we have anything to prefill, specifically email
        Bundle b = getArguments();
        // Arguments are optional; without them no field is prefilled.
        if (b != null) {
            mPrefilledEmail = b.getString( ARG_PREFILL_EMAIL );
            mPrefilledFirstName = b.getString( ARG_PREFILL_FIRST_NAME );
            mPrefilledLastName = b.getString( ARG_PREFILL_LAST_NAME );
            mPrefilledPhoneNum = b.getString( ARG_PREFILL_PHONENUM );
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // One brand rule sets the toolbar title; otherwise the action bar gets the short register
        // label.
        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            getToolbar().setTitle(R.string.activity_title_register);
        }
        else {
            getSupportActionBar().setTitle(R.string.register_short);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = brandingController.getColorManager();
        IconManager iconManager = brandingController.getIconManager();

        // Data-bound layout; the colour and icon managers are bound before the root view is used.
        final FragmentRegisterBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register, container, false, null);
        binding.setColorManager(colorManager);
        binding.setIconManager(iconManager);

        final View result = binding.getRoot();
        setupBackgroundColor(result);

        // set up our textviews
        TextView firstNameText = (TextView) result.findViewById(R.id.txtFirstName);
        // First name, email and password get a FieldTextWatcher; last name and phone do not.
        firstNameText.addTextChangedListener(new FieldTextWatcher(firstNameText, 1));
        firstNameText.requestFocus();
        if (null != mPrefilledFirstName) {
            firstNameText.setText(mPrefilledFirstName);
        }
        TextView lastNameText = (TextView) result.findViewById(R.id.txtLastName);
        if (null != mPrefilledLastName) {
            lastNameText.setText(mPrefilledLastName);
        }
        TextView phoneNumberText = (TextView) result.findViewById(R.id.txtPhoneNumber);
        if (null != mPrefilledPhoneNum) {
            phoneNumberText.setText(mPrefilledPhoneNum);
        }
        TextView emailText = (TextView) result.findViewById(R.id.txtEmail);
        emailText.addTextChangedListener(new FieldTextWatcher(emailText, 1));
        if (null != mPrefilledEmail) {
            emailText.setText(mPrefilledEmail);
        }
        TextView passwordText = (TextView) result.findViewById(R.id.txtPassword);
        passwordText.addTextChangedListener(new FieldTextWatcher(passwordText, 1));
        // The password field's keyboard shows a register label. onEditorAction accepts either that
        // custom action id or IME_ACTION_DONE.
        passwordText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        passwordText.setImeActionLabel(getString(R.string.register_short), getResources().getInteger(R.integer.action_register));
        passwordText.setOnEditorActionListener(this);
        mMarketingOptInCheckBox = (AppCompatCheckBox) result.findViewById(R.id.cb_email_opt_in);

        TextView readAndAgreeText = (TextView) result.findViewById(R.id.tv_terms);
        // The terms text view is optional in the layout.
        if (readAndAgreeText != null) {
            initTerms(readAndAgreeText);
        }
        // register button
        result.findViewById(R.id.btnRegister).setOnClickListener(this);
        return result;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the action once registration has been attempted.
        if ((actionId == getResources().getInteger(R.integer.action_register)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
            register();
            return true;
        }
        return false;
    }

    public void register() {
        // The keyboard is hidden before validation and again just before sending.
        hideKeyboard();


        String titleStr = null;
        final Spinner titleSpinner = (Spinner) getView().findViewById(R.id.spinnerTitle);
        // Title is an optional field but still do a check if it's present.
        if (null != titleSpinner) {
            titleStr = (String) titleSpinner.getSelectedItem();
            if (TextUtils.isEmpty(titleStr)) {
                titleSpinner.requestFocus();
                return;
            }
        }

        final EditText firstNameField = (EditText) getView().findViewById(R.id.txtFirstName);
        final EditText lastNameField = (EditText) getView().findViewById(R.id.txtLastName);
        final EditText phoneNumberField = (EditText) getView().findViewById(R.id.txtPhoneNumber);
        final EditText emailField = (EditText) getView().findViewById(R.id.txtEmail);
        final EditText passwordField = (EditText) getView().findViewById(R.id.txtPassword);

        // validate
        String firstName = firstNameField.getText().toString();

        if (TextUtils.isEmpty(firstName)) {
            firstNameField.setError(getString(R.string.registration_validate_name_error));
            firstNameField.requestFocus();
            return;
        }

        String lastName = lastNameField.getText().toString();

        if (TextUtils.isEmpty(lastName)) {
            lastNameField.setError(getString(R.string.registration_validate_name_error));
            lastNameField.requestFocus();
            return;
        }
        String phoneNumber = null;
        // Phone is optional: it stays null when the field is missing or empty, so the request gets
        // null rather than an empty string.
        if(phoneNumberField != null && !TextUtils.isEmpty(phoneNumberField.getText().toString())){
            phoneNumber = phoneNumberField.getText().toString();
        }
        String email = emailField.getText().toString();
        // Empty and malformed addresses share one error message.
        if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError(getString(R.string.registration_validate_email_error));
            emailField.requestFocus();
            return;
        }

        String password = passwordField.getText().toString();

        // The 6-character minimum applies only when the build rule enables it; a 5-character
        // password passes when the rule is off.
        if ((password.length() < 6) && DefaultBuildRules.getInstance().isValidatingPasswordLength()) {
            passwordField.setError(getString(R.string.registration_validate_password_error));
            passwordField.requestFocus();
            return;
        }


        // Checkbox checks run only after every text field has passed.
        int errorStringId = getCheckBoxesResult();
        if (errorStringId != 0) {
            showCheckboxesDialog(errorStringId);
            return;
        }

        hideKeyboard();
        // An unchecked marketing box yields null rather than false, so the request carries only a
        // positive opt-in.
        Boolean isOptedInMarketing = null;
        if (mMarketingOptInCheckBox.isChecked()) {
            isOptedInMarketing = true;
        }
        doRegistration(
                titleStr, firstName, lastName, phoneNumber, email, password, isOptedInMarketing);
    }

    /**
     * The neutral OK button has no listener, so it only dismisses the dialog.
     */
    public void showCheckboxesDialog(@StringRes int errorStringId) {
        FragmentActivity context = getActivity();
        new AlertDialog.Builder(context)
                .setTitle(R.string.error_title_unknown)
                .setMessage(errorStringId)
                .setNeutralButton(R.string.btnOK, null)
                .show();
    }

    /**
     * Returns the shared CreationExtrasHolder value in place of the fragment's default view-model
     * extras.
     */
    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtrasHolder.creationExtras;
    }
}
