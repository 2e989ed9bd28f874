/*
 * Drives a registration form. Views come from a data-binding layout when the view is created.
 * Adapters, listeners and branded text are set up once the activity exists. When the register
 * button is clicked, the fields are checked one by one. Validation stops at the first failing
 * field and marks it with an error and focus or with an alert; otherwise it builds a
 * UserRegistrationRequest and hands it to the host activity's AuthListener. Country fields open a
 * country picker, and the address view that owned the tapped field is remembered so the returned
 * country lands there.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.adapter.SpinnerWithEmptyItemAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.databinding.FragmentGlobalRegistrationBinding;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.util.ValidateUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.regex.Pattern;

public class GlobalRegistrationFormFragment extends GlobalRegistrationFragment implements CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Every view field is assigned from the binding in onCreateView. Some uses null-check the
     * title spinner, phone field, shipping switch, billing view and checkboxes, so the layout may
     * lack those; the other fields are used directly.
     */
    public NestedScrollView mScrollView;

    public Spinner mTitleSpinner;

    public AppCompatEditText mFirstNameField;

    public EditText mLastNameField;

    public EditText mEmailField;

    public EditText mPhoneField;

    public EditText mPasswordField;

    public AddressView mShippingAddressView;

    public Switch mUseShippingAddressSwitch;

    public TextView mBillingAddressLabel;

    public AddressView mBillingAddressView;
    public CheckBox mTermsCheckBox;
    public TextView mTermsText;
    public CheckBox mAgeCheckBox;
    public TextView mAgeLabel;

    /**
     * Address view whose country field was tapped most recently. It is set in onClick before the
     * picker starts and read in onActivityResult. It is null when the tapped field had no
     * AddressView ancestor.
     */
    public AddressView mSelectedCountryAddressView;

    public Button mRegisterButton;

    /**
     * Host activity cast in onAttach; it receives the finished request from onClick.
     */
    public AuthListener mRegistrationListener;

    /**
     * Returns the field text. When the text is empty, it sets the given error string on the field,
     * focuses it and returns null, and callers test the result with TextUtils.isEmpty and abort.
     * Text made only of spaces is not empty and passes.
     */
    public final String validateRequiredField(EditText editText, int resErrorId) {
        String errorText = editText.getText().toString();

        if (TextUtils.isEmpty(errorText)) {
            editText.setError(getString(resErrorId));
            editText.requestFocus();
            return null;
        }

        return errorText;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Titles come from a string array, wrapped together with the title prompt string in
        // SpinnerWithEmptyItemAdapter. onClick treats an empty selected item as no title chosen.
        if (this.mTitleSpinner != null) {
            String[] TitleList = getResources().getStringArray(R.array.title_array);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.getBaseActivity(), android.R.layout.simple_spinner_item, TitleList);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            SpinnerWithEmptyItemAdapter dataAdapterTitle = new SpinnerWithEmptyItemAdapter(dataAdapter, getString(R.string.registration_spinner_title));
            this.mTitleSpinner.setAdapter(dataAdapterTitle);
        }
        this.mFirstNameField.addTextChangedListener(new FieldTextWatcher(this.mFirstNameField, 0));
        this.mFirstNameField.requestFocus();
        this.mLastNameField.addTextChangedListener(new FieldTextWatcher(this.mLastNameField, 0));
        this.mEmailField.addTextChangedListener(new FieldTextWatcher(this.mEmailField, 1));
        this.mPhoneField.addTextChangedListener(new FieldTextWatcher(this.mPhoneField, 1));
        this.mPasswordField.addTextChangedListener(new FieldTextWatcher(this.mPasswordField, 1));

        // Resets the typeface before applying the mask, so the password keeps the default font
        // while its characters are hidden.
        this.mPasswordField.setTypeface(Typeface.DEFAULT);
        this.mPasswordField.setTransformationMethod(new PasswordTransformationMethod());

        this.mShippingAddressView.setCountryClickListener(this);

        if (this.mUseShippingAddressSwitch != null) {
            this.mUseShippingAddressSwitch.setOnCheckedChangeListener(this);
        }

        Utils.setBillingAddressSameAs(mBillingAddressLabel, brandingController.getConfigurationManager());

        if (mBillingAddressView != null) {
            mBillingAddressView.setCountryClickListener(this);
        }

        // Terms and age texts are set up only when both checkboxes exist; mTermsText and mAgeLabel
        // are then used without their own null checks.
        if (mTermsCheckBox != null && mAgeCheckBox != null) {

            mTermsText.setMovementMethod(LinkMovementMethod.getInstance());
            final String termText = getString(R.string.terms_and_conditions_checkbox);
            final String linkText = getString(R.string.terms_and_conditions);
            final String fullText = String.format("%s %s",termText, linkText);
            final SpannableStringBuilder sp = new SpannableStringBuilder(fullText);

            if (DefaultBuildRules.getInstance().isTermsAvailable()) {

                // The link runs from the first occurrence of the link text to the end of the
                // joined string. For example, a 10-character term text and a 5-character link text
                // give a 16-character string with the link on indices 11 to 16, end exclusive.
                // This holds as long as the link text does not also appear inside the term text.
                final int linkStart = fullText.indexOf(linkText);
                final int linkEnd = fullText.length();
                sp.setSpan(new TermsLinkListener(this), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_light)), linkStart, linkEnd, 0);
            }

            // When terms are unavailable, the same text is shown with no clickable span and no
            // colour.
            mTermsText.setText(sp);

            final Configurations configurations = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getConfigurations();

            String age;

            // The minimum age comes from the configurations when they are loaded and otherwise
            // from a resource string; it is then formatted into the age checkbox label.
            if (configurations != null) {
                age = configurations.getAuctionRegistrationMinAge();
            } else {
                age = getResources().getString(R.string.min_age_requirement);
            }

            String ageCheck = getResources().getString(R.string.age_checkbox,age);

            mAgeLabel.setText(ageCheck);

            // Hides the age checkbox and its label when the build rules do not ask for age
            // confirmation; the label text has still been set above.
            if (DefaultBuildRules.getInstance().hasUserRegistrationAgeConfirmation() == false) {
                mAgeCheckBox.setVisibility(View.GONE);
                mAgeLabel.setVisibility(View.GONE);
            }

        }

        this.mRegisterButton.setOnClickListener(this);
        this.mScrollView.setOnTouchListener(new TouchDispatchListener(0, this));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, including a cancelled picker, leaves the remembered
        // address view's country unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // The request code must equal the one passed when the picker is started in onClick. The
        // country name and code extras are applied to the address view remembered there, and
        // nothing happens when none was found.
        if (requestCode == 159 && mSelectedCountryAddressView != null) {
            String chosenCountryName = data.getStringExtra("key_country_name");
            String chosenCountryShortName = data.getStringExtra("key_country_code");
            mSelectedCountryAddressView.setCountry(chosenCountryName, chosenCountryShortName);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement AuthListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        mRegistrationListener = (AuthListener) activity;
    }

    @Override
    public final void onClick(View v) {
        int i = v.getId();

        // Checks run in a fixed order: title, first name, last name, phone, email, password,
        // shipping address, then checkboxes. Each failure returns before any request is built.
        if (i == R.id.btnRegister) {
            this.hideKeyboard();
            String strTitle = null;
            if (this.mTitleSpinner != null) {
                strTitle = (String) this.mTitleSpinner.getSelectedItem();
                // An empty selection counts as no title. When titles are required, the form
                // scrolls to the top, an alert is shown and the check below returns. When titles
                // are optional, the title becomes null and is left off the request.
                if (TextUtils.isEmpty(strTitle)) {
                    if (DefaultBuildRules.getInstance().isTitleOptionalDuringRegistration() == false) {
                        mScrollView.scrollTo(0, 0);
                        CroutonWrapper.showAlert(getActivity(), R.string.registration_validate_title_error);
                    }
                    strTitle = null;
                }

                if (DefaultBuildRules.getInstance().isTitleOptionalDuringRegistration() == false && TextUtils.isEmpty(strTitle)) {
                    return;
                }
            }
            String strFirstName = validateRequiredField(this.mFirstNameField, R.string.registration_validate_name_error);
            if (TextUtils.isEmpty(strFirstName)) {
                return;
            }

            String strLastName = validateRequiredField(this.mLastNameField, R.string.registration_validate_name_error);
            if (TextUtils.isEmpty(strLastName)) {
                return;
            }
            String strPhone = null;
            // Phone is required only when the layout has a phone field; otherwise strPhone stays
            // null in the request.
            if (this.mPhoneField != null) {
                strPhone = validateRequiredField(this.mPhoneField, R.string.registration_validate_phone_error);

                if (TextUtils.isEmpty(strPhone)) {
                    return;
                }
            }

            Pattern emailPattern = Patterns.EMAIL_ADDRESS;
            String strEmail = this.mEmailField.getText().toString();
            // matches() requires the whole text to fit Patterns.EMAIL_ADDRESS, so leading or
            // trailing spaces make the address fail.
            if (TextUtils.isEmpty(strEmail) || !emailPattern.matcher(strEmail).matches()) {
                this.mEmailField.setError(getString(R.string.registration_validate_email_error));
                this.mEmailField.requestFocus();
                return;
            }

            String strPassword = this.mPasswordField.getText().toString();
            // Minimum length of 6 is only enforced when the build rules ask for it
            boolean passwordValid = !strPassword.isEmpty()
                    && (!DefaultBuildRules.getInstance().isValidatingPasswordLength() || strPassword.length() >= 6);
            if (!passwordValid) {
                this.mPasswordField.setError(getString(R.string.registration_validate_password_error));
                this.mPasswordField.requestFocus();
                return;
            }

            // Returns with no message of its own when the shipping address view reports invalid
            // fields.
            if (!this.mShippingAddressView.validateFields()) {
                return;
            }

            AddressEntry shippingAddress = this.mShippingAddressView.getAddressEntry();

            AddressEntry billingAddress = null;
            // With the switch on, billing refers to the same AddressEntry object as shipping.
            // Otherwise it is read from the billing view as entered.
            if (this.mUseShippingAddressSwitch.isChecked()) {
                billingAddress = shippingAddress;
            } else {
                billingAddress = this.mBillingAddressView.getAddressEntry();
            }

            int errorMessage = ValidateUtil.validateCheckboxes(mTermsCheckBox, mAgeCheckBox);

            // A non-zero result is a string resource id and becomes the dialog message; only zero
            // lets registration continue.
            if(errorMessage != 0){

                new AlertDialog.Builder(this.getActivity())
                        .setTitle(R.string.error_title_unknown)
                        .setMessage(errorMessage)
                        .setNeutralButton(R.string.btnOK, null)
                        .show();
                return;
            }
            this.hideKeyboard();
            final UserRegistrationRequest request = new UserRegistrationRequest();
            // The title is set only when one was chosen; otherwise the request keeps its own
            // default.
            if (!TextUtils.isEmpty(strTitle)){
                request.title = strTitle;
            }
            request.given_name = strFirstName;
            request.family_name = strLastName;
            request.password = strPassword;
            request.email_address = strEmail;
            request.phone_number = strPhone;
            request.shipping_address = shippingAddress;
            request.billing_address = billingAddress;
            request.opt_in_marketing = null;
            // The listener obtained in onAttach carries out the registration; this fragment keeps
            // nothing from the request afterwards.
            this.mRegistrationListener.registerUser(request);
        } else if (i == R.id.txtCountry) {
            AddressView addressView = null;

            // Walk up the hierarchy to find the address view owning the clicked country field
            while (v.getParent() != null) {
                // Each parent is cast to ViewGroup while climbing. The loop stops at the first
                // AddressView ancestor or at the root; at the root addressView stays null, and the
                // picked country is then ignored.
                v = (ViewGroup) v.getParent();
                if (v instanceof AddressView) {
                    addressView = (AddressView) v;
                    break;
                }
            }
            this.mSelectedCountryAddressView = addressView;
            Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
            // This request code must match the one checked in onActivityResult.
            startActivityForResult(intent, 159);

        }

    }

    /**
     * This method creates the view for this fragment.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before onActivityCreated, which relies on every field assigned here.
        final ColorManager colorManager = brandingController.getColorManager();
        final ConfigurationManager configurationManager = brandingController.getConfigurationManager();

        final FragmentGlobalRegistrationBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_global_registration, container, false, null);
        binding.setColorManager(colorManager);
        binding.setConfigurationManager(configurationManager);

        this.mScrollView = binding.rootScrollView;
        this.mTitleSpinner = binding.spinnerTitle;
        this.mFirstNameField = binding.txtFirstName;
        this.mLastNameField = binding.txtLastName;
        this.mEmailField = binding.txtEmail;
        this.mPhoneField = binding.txtPhoneNumber;
        this.mPasswordField = binding.txtPassword;
        this.mShippingAddressView = binding.regShippingAddressView;
        this.mUseShippingAddressSwitch = binding.registrationUseShippingAddress;
        this.mBillingAddressLabel = binding.lblAddressLabel;
        this.mBillingAddressView = binding.regBillingAddressView;
        this.mTermsCheckBox = binding.checkboxFirst;
        this.mTermsText = binding.labelCheckboxFirst;
        this.mAgeCheckBox = binding.checkboxSecond;
        this.mAgeLabel = binding.labelCheckboxSecond;
        this.mRegisterButton = binding.btnRegister;

        this.getSupportActionBar().setTitle(R.string.send_registration_email_subject);

        return binding.getRoot();
    }

    @Override
    public final String getAnalyticsScreenName() {
        // Analytics report this screen under the simple name of BidderRegistrationStepOneFragment
        // rather than this class's own.
        return BidderRegistrationStepOneFragment.class.getSimpleName();
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Checked means billing equals shipping, so the billing form is hidden; unchecked shows it
        // for separate entry. This runs only when the switch toggles, so the starting visibility
        // comes from the layout.
        final int visibility = (isChecked) ? View.GONE : View.VISIBLE;
        this.mBillingAddressView.setVisibility(visibility);
    }
}
