/*
 * Collects a bidder's name, title, phone number and shipping address for auction registration,
 * prefilling them from the user controller's customer record. The form then either submits the
 * registration directly or passes the details to a payment step. onCreateView binds the views and
 * applies the build rules. applyInputFilters resets the phone and name input rules whenever the
 * country or the pickup choice changes. onClick validates in a fixed order and then builds an
 * UpdateCustomerRequest and shipping AddressEntry for the host activity, held in callbacks between
 * onAttach and onDetach. EventBus handlers, registered only between onStart and onStop, reveal the
 * shipping and pickup sections once an auction response or request error event arrives.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.adapter.SpinnerWithEmptyItemAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.databinding.FragmentBidderRegistrationBinding;
import com.fentazo.auctions.event.AuctionRequestErrorEvent;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.svc.job.auction.GetAuctionJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionRegistrationRequest;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SpinnerTitleLanguageUtil;
import com.fentazo.auctions.util.TextViewUtils;
import com.fentazo.auctions.util.ValidateUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.hbb20.CountryCodePicker;

import app.broadcast.AuctionController;
import app.broadcast.UserController;

import de.greenrobot.event.EventBus;

import com.hbb20.CountryCodePicker.AutoDetectionPref;

import java.util.Locale;

/**
 * First registration step. It assumes the host activity implements EmptyMarkerC and is a
 * BidderRegistrationActivity, because onClick casts callbacks to that class.
 */
public class BidderRegistrationFragment extends RegisterToBidFirstStepFragment {

    /**
     * The terms and age checkboxes stay null when adding a credit card is enabled, since
     * onCreateView then hides the checkbox block and never looks them up.
     */
    public CheckBox      termsCheckBox;
    public TextView      termsMessageView;
    public CheckBox      ageCheckBox;

    /**
     * Set in onAttach and cleared in onDetach. While it is null, onClick neither submits nor opens
     * the country screen.
     */
    public EmptyMarkerC  callbacks;
    public EditText      firstNameField;
    public EditText      lastNameField;
    public EditText      companyNameField;
    public EditText      phoneNumberField;
    public EditText      postalCodeField;

    public CountryCodePicker countryCodePicker;
    public RelativeLayout    countryPickerLayout;
    public AddressView   addressView;
    public Spinner       titleSpinner;
    public Switch        pickupSwitch;
    public LinearLayout  pickupLayout;
    public LinearLayout  linearPickupOnly;
    public LinearLayout  linearShippingAddress;
    public TextView      lblShippingHeader;
    public TextView      pickupAddressText;
    public CustomerDetailRecord customerRecord;
    /**
     * Read from the fragment arguments under STORAGE_KEY. It is used only to fetch pickup details
     * when the pickup-only feature is on.
     */
    public AuctionSummaryEntry auction;

    /**
     * Read from the build rules in onCreateView. It is unboxed in several places, so nothing that
     * depends on it may run before onCreateView sets it.
     */
    public Boolean countryPickerEnabled;

    /**
     * Used both as the position reference for the span and the title fallback. DEFAULT_VALUE - 1 =
     * -1 is passed as the fallback title position.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Both defaults start from the build rules and are replaced by the country chosen on the
     * country selection screen.
     */
    public String defaultCountryCode      = DefaultBuildRules.getInstance().getDefaultCountryCode();
    public String defaultCountryName      = DefaultBuildRules.getInstance().getDefaultCountry();
    public String shippingMethod          = "";
    public String pendingNote             = "";

    /**
     * Shared by every applyInputFilters call, so it is reused rather than rebuilt each time the
     * filters are reset.
     */
    public final NumericInputFilter phoneInputFilter = new NumericInputFilter();


    @Override
    public String getAnalyticsScreenName() {
        return "Register to bid first step";
    }

    /**
     * The picker's selected name is compared with the display names of Locale.US and
     * Locale.CANADA. Both sides are shown in the device language, so they match only in the same
     * locale.
     */
    public boolean isUsOrCanada() {

        if (countryPickerEnabled) {
            return countryCodePicker.getSelectedCountryName().equals(Locale.US.getDisplayCountry()) ||
                   countryCodePicker.getSelectedCountryName().equals(Locale.CANADA.getDisplayCountry());
        }

        // Without the country picker, the address view decides whether US/Canada rules apply
        return addressView.shouldUseStateSpinner();
    }

    /**
     * Phone length and formatting limits apply only to US/Canada numbers when the bidder has not
     * chosen to pick up their purchase.
     */
    public boolean isPhoneLimited(){

        return isUsOrCanada() && !pickupSwitch.isChecked();
    }

    /**
     * Called from onCreateView, after a country change and on each pickup toggle. Each call
     * replaces the phone field's filter array outright, so switching away from a limited country
     * drops the length limit.
     */
    public void applyInputFilters () {

        FormattingTextWatcher phoneTextWatcher = new FormattingTextWatcher(this);

        if(isPhoneLimited()) {
            // 12 characters is 10 digits plus two dashes, as in 555-123-4567.
            phoneNumberField.setFilters(new InputFilter[]{
                    phoneInputFilter,
                    new InputFilter.LengthFilter(12)
            });
            phoneNumberField.addTextChangedListener(phoneTextWatcher);
        } else {
            phoneNumberField.setFilters(new InputFilter[]{});
        }

        // Replaces the name fields' filter arrays with a single all-caps filter. This matches the
        // uppercase prefill done in onCreateView.
        if (DefaultBuildRules.getInstance().isFeatureEnableUppercaseAuctionRegistrationFields()) {

            firstNameField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            lastNameField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            companyNameField.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // 159 is the request code used when opening the country selection screen
        if (requestCode == 159 && resultCode == Activity.RESULT_OK) {

            // Keeps the chosen country in the default fields. onClick uses them later when the
            // address entry carries no country.
            defaultCountryName = data.getStringExtra("key_country_name");
            defaultCountryCode = data.getStringExtra("key_country_code");

            addressView.setCountry(defaultCountryName, defaultCountryCode);
            // The new country can change isUsOrCanada, so the phone limits are recomputed before
            // the stale fields are cleared.
            applyInputFilters();

            // With the picker on, its own change listener clears the phone field. Here it is
            // cleared only when the country screen is the sole source of the country. The postal
            // code is cleared so a value entered for the old country does not remain.
            if(!countryPickerEnabled) phoneNumberField.setText("");
            if (postalCodeField != null) postalCodeField.setText("");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Registration cannot proceed without a host that receives the request, so any other
        // activity type fails at once.
        if (activity instanceof EmptyMarkerC) {
            callbacks = (EmptyMarkerC) activity;
        }
        else {
            throw new UnsupportedOperationException("Activity must implement BidderRegistrationFragment.Callbacks");
        }
    }

    @Override
    public void onClick(View v) {

        // Two view ids reach this handler: the Next button and the country field that addressView
        // forwards through setCountryClickListener.
        int id = v.getId();
        if (id == R.id.btnNext) {
                boolean phoneValidation = false;

                // Checks run in order and stop at the first failure, so only one field error is
                // shown at a time. For example, an empty last name hides any phone problem until
                // it is fixed.
                if (!ValidateUtil.validateTextFieldNonEmpty(firstNameField))
                {
                    ValidateUtil.setError((Activity) getContext(), firstNameField, getString(R.string.bidder_registration_first_name_required));
                }
                else if (!ValidateUtil.validateTextFieldNonEmpty(lastNameField))
                {
                    ValidateUtil.setError((Activity) getContext(), lastNameField, getString(R.string.bidder_registration_last_name_required));
                }
                else if (!ValidateUtil.validateTextFieldNonEmpty(phoneNumberField))
                {
                    ValidateUtil.setError((Activity) getContext(), phoneNumberField, getString(R.string.bidder_registration_phone_required));
                }
                else if(isUsOrCanada() && phoneNumberField.getText().toString().replace("-","").length() < 10)
                {
                    ValidateUtil.setError((Activity) getContext(), phoneNumberField, getString(R.string.bidder_registration_valid_phone_required));
                }
                else if (!(DefaultBuildRules.getInstance().isFeatureAuctionRegistrationPickup() && pickupSwitch.isChecked())
                        && !addressView.validateFields())
                {
                    // Address validation is skipped only when the pickup feature is on and the
                    // bidder chose pickup. Any other failing address leaves phoneValidation false,
                    // and addressView is left to report its own errors.
                    phoneValidation = false;
                }
                else
                {
                    phoneValidation = true;
                }

                boolean checkBoxesValidation = false;
                // Despite its name, phoneValidation is true only when every field check above
                // passed.
                if (phoneValidation)
                {
                    // The terms and age checkboxes exist only without the credit card step. With
                    // the credit card step they are hidden in onCreateView and treated as passed.
                    if (!DefaultBuildRules.getInstance().isAddingCreditCardEnabled())
                    {
                        boolean shouldConfirmAge = DefaultBuildRules.getInstance().hasAuctionRegistrationAgeConfirmation();
                        // Passes when no checkboxes were found, or when terms are ticked and the
                        // age box is either not required or ticked as well.
                        checkBoxesValidation = (termsCheckBox == null && ageCheckBox == null) // no checkboxes
                                || termsCheckBox.isChecked() && !shouldConfirmAge // test only "Terms and conditions"
                                || termsCheckBox.isChecked() && shouldConfirmAge && ageCheckBox.isChecked(); // test both checkboxes

                        if (!checkBoxesValidation)
                        {
                            showToast(getString(R.string.fill_all_fields));
                        }
                    }
                    else
                    {
                        checkBoxesValidation = true;
                    }
                }

                boolean canProceed = phoneValidation && checkBoxesValidation;

                if (canProceed)
                {
                    AuctionRegistrationRequest registrationRequest = new AuctionRegistrationRequest();
                    UpdateCustomerRequest updateCustomerRequest = new UpdateCustomerRequest();
                    updateCustomerRequest.given_name = firstNameField.getText().toString();
                    updateCustomerRequest.family_name = lastNameField.getText().toString();
                    updateCustomerRequest.company_name = companyNameField.getText().toString();

                    // With the picker, the country code and local number are sent separately.
                    // Without it, a single phone_number is sent. Both have their dashes stripped,
                    // so 555-123-4567 is sent as 5551234567.
                    if (countryPickerEnabled) {
                        updateCustomerRequest.phone_number_country = countryCodePicker.getSelectedCountryNameCode();
                        updateCustomerRequest.phone_number_local_number = phoneNumberField.getText().toString().replace("-", "");
                    } else {
                        updateCustomerRequest.phone_number = phoneNumberField.getText().toString().replace("-", "");
                    }

                    // The spinner position is converted by SpinnerTitleLanguageUtil.getTitle
                    // rather than sent as the displayed text, so the stored title does not depend
                    // on the display language.
                    if (titleSpinner.getSelectedItem() != null) {
                        updateCustomerRequest.title = SpinnerTitleLanguageUtil.getTitle(titleSpinner.getSelectedItemPosition());
                    }

                    // The address entry's name is always overwritten with the first name. When the
                    // entry has no country, it falls back to the country kept in
                    // defaultCountryName.
                    AddressEntry shippingAddress = addressView.getAddressEntry();
                    if (shippingAddress != null) {
                        shippingAddress.setAddressName(firstNameField.getText().toString());
                        if(shippingAddress.getCountry() == null) {
                            shippingAddress.setCountry(defaultCountryName);
                        }
                        if (shippingAddress.getCountry() == null) {
                            shippingAddress.setCountryCode(defaultCountryCode);
                        }
                    }

                    registrationRequest.updateCustomerRequest = updateCustomerRequest;
                    registrationRequest.shippingAddress = shippingAddress;

                    if (callbacks != null) {
                        // The activity's own registrationRequest is updated in place. The local
                        // registrationRequest built above is filled but not passed anywhere in
                        // this method.
                        BidderRegistrationActivity bidderRegistrationActivity = (BidderRegistrationActivity) callbacks;
                        AuctionRegistrationRequest activityRequest = bidderRegistrationActivity.registrationRequest;
                        activityRequest.updateCustomerRequest = updateCustomerRequest;
                        activityRequest.shippingAddress = shippingAddress;
                        activityRequest.shipping_method = shippingMethod;

                        // Without the credit card step, registration is submitted right away,
                        // carrying only the customer update. With it, the collected data is handed
                        // to RegisterToBidSecondStepFragment through its argument keys.
                        if (!DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {
                            bidderRegistrationActivity.submitRegistration(null, null, null, updateCustomerRequest, null, null);
                        } else {
                            // Continue to the payment step with the collected details
                            AuctionSummaryEntry activityAuction = bidderRegistrationActivity.auctionSummary;
                            Fragment paymentFragment = new RegisterToBidSecondStepFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable(RegisterToBidSecondStepFragment.shippingAddressKey, shippingAddress);
                            bundle.putParcelable(RegisterToBidSecondStepFragment.updateCustomerRequestKey, updateCustomerRequest);
                            bundle.putParcelable(RegisterToBidSecondStepFragment.auctionSummaryEntryKey, activityAuction);
                            bundle.putString(RegisterToBidSecondStepFragment.shippingMethodKey, shippingMethod);
                            paymentFragment.setArguments(bundle);
                            // The activity's currentFragment is set before the transaction, so the
                            // activity refers to the payment step as soon as it is committed.
                            bidderRegistrationActivity.currentFragment = paymentFragment;

                            FragmentManager fragmentManager = bidderRegistrationActivity.getSupportFragmentManager();
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            transaction.replace(R.id.fragment, bidderRegistrationActivity.currentFragment, null);
                            // Adding the transaction to the back stack lets Back return to this
                            // filled-in form.
                            transaction.addToBackStack(null);
                            transaction.commit();
                        }
                    }
                }
        } else if (id == R.id.txtCountry) {
                if (callbacks != null) {
                    Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
                    // The result comes back in onActivityResult under the same request code.
                    startActivityForResult(intent, 159);
                }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = com.fentazo.auctions.util.BaseApplication.getAppInstance().getBrandingController().getColorManager();
        ConfigurationManager configurationManager = brandingController
                .getConfigurationManager();
        FragmentBidderRegistrationBinding fragmentBidderRegistrationBinding =
            DataBindingUtil.inflate(
                inflater, R.layout.fragment_bidder_registration, container, false, null
            );

        fragmentBidderRegistrationBinding.setColorManager(colorManager);
        fragmentBidderRegistrationBinding.setConfigurationManager(configurationManager);

        View rootView = fragmentBidderRegistrationBinding.getRoot();
        // Must be read before applyInputFilters or isUsOrCanada run further down, because both
        // unbox this field.
        countryPickerEnabled = DefaultBuildRules.getInstance().isFeatureEnableCountryPickerFields();

        rootView.findViewById(R.id.btnNext).setOnClickListener(this);

        UserController userController = getUserController();
        if (userController != null) {
            customerRecord = userController.customerDetailRecord;
        }

        Bundle args = getArguments();
        if (args != null) {
            auction = (AuctionSummaryEntry) args.get(STORAGE_KEY);
        }

        firstNameField    = rootView.findViewById(R.id.txtFirstName);
        lastNameField     = rootView.findViewById(R.id.txtLastName);
        companyNameField  = rootView.findViewById(R.id.txt_company_name);
        phoneNumberField  = rootView.findViewById(R.id.txtPhoneNumber);
        countryCodePicker = rootView.findViewById(R.id.countryPickerPhone);
        countryPickerLayout = rootView.findViewById(R.id.rlCountryCodePickerLayout);
        addressView     = rootView.findViewById(R.id.addressView);
        titleSpinner    = rootView.findViewById(R.id.spinnerTitle);
        pickupSwitch    = rootView.findViewById(R.id.regSwitchPickMyPurchase);
        pickupLayout    = rootView.findViewById(R.id.regLinearPickupMyPurchase);
        lblShippingHeader = rootView.findViewById(R.id.lblShippingAddressHeader);
        pickupAddressText = rootView.findViewById(R.id.pickupAddressText);
        linearPickupOnly    = rootView.findViewById(R.id.linearPickupOnly);
        linearShippingAddress  = rootView.findViewById(R.id.linearShippingAddress);

        addressView.setCountryClickListener(this);
        // Seeds the address view with the build's default country. A stored address set further
        // down may then replace it.
        addressView.setCountry(defaultCountryName, defaultCountryCode);

        if (addressView != null) {
            postalCodeField = addressView.findViewById(R.id.txtPostalCode);
        }

        // Prefill happens only when the user controller has a customer record. The shipping
        // address is preferred, with the home address used when it is absent.
        if (customerRecord != null) {
            String givenName = customerRecord.getGivenName();
            String familyName = customerRecord.getFamilyName();
            String companyName = customerRecord.getCompanyName();

            if (DefaultBuildRules.getInstance().isFeatureEnableUppercaseAuctionRegistrationFields()) {

                firstNameField.setText((!TextUtils.isEmpty(givenName) ? givenName.toUpperCase() : ""));
                lastNameField.setText((!TextUtils.isEmpty(familyName) ? familyName.toUpperCase() : ""));
                companyNameField.setText((!TextUtils.isEmpty(companyName) ? companyName.toUpperCase() : ""));

            } else {

                firstNameField.setText(givenName);
                lastNameField.setText(familyName);
                companyNameField.setText(companyName);
            }

            AddressEntry shippingAddress;

            if (customerRecord.getShippingAddress() != null) {
                shippingAddress = customerRecord.getShippingAddress();
            } else {
                shippingAddress = customerRecord.getHomeAddress();
            }

            if (shippingAddress != null) {
                addressView.setAddressEntry(shippingAddress);
            }
        }

        String phoneNumber = "";

        // With the picker on, a stored phone country selects the picker and its local number is
        // used. Without one, the picker auto-detects from the device locale only.
        if (countryPickerEnabled) {
            countryPickerLayout.setVisibility(View.VISIBLE);

            if (customerRecord != null && !TextUtils.isEmpty(customerRecord.getPhoneNumberCountry())) {
                countryCodePicker.setCountryForNameCode(customerRecord.getPhoneNumberCountry());
                phoneNumber = customerRecord.getPhoneNumberLocalNumber();
            } else {
                countryCodePicker.setCountryAutoDetectionPref(AutoDetectionPref.LOCALE_ONLY);
                countryCodePicker.setAutoDetectedCountry(true);
            }

            // A country change can switch US/Canada limits on or off, so filters are reset and the
            // now mismatched number is cleared.
            countryCodePicker.setOnCountryChangeListener(() -> {
                applyInputFilters();
                phoneNumberField.setText("");
            });

        } else {

            countryPickerLayout.setVisibility(View.GONE);

            // With the picker off, the local number is preferred when a phone country is stored.
            // Otherwise the full stored phone number is used.
            if (customerRecord != null && !TextUtils.isEmpty(customerRecord.getPhoneNumberCountry())) {
                phoneNumber = customerRecord.getPhoneNumberLocalNumber();
            } else if (customerRecord != null) {
                phoneNumber = customerRecord.getPhoneNumber();
            }
        }

        phoneNumberField.setText(phoneNumber);

        // For US/Canada, only a bare 10-digit number is kept, and it is shown with dashes. For
        // example, 5551234567 becomes 555-123-4567, while +15551234567 or a 9-digit number leaves
        // the field empty.
        if (addressView != null && isUsOrCanada()) {

            if ( !TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 10 && ! phoneNumber.contains("+")) {

                String phoneNumberWithDashes = String.format("%s-%s-%s",
                        phoneNumberField.getText().toString().substring(0,3),
                        phoneNumberField.getText().toString().substring(3,6),
                        phoneNumberField.getText().toString().substring(6,10));

                phoneNumberField.setText(phoneNumberWithDashes);

            } else {
                phoneNumberField.setText("");
            }
        }

        if (DefaultBuildRules.getInstance().isAddingCreditCardEnabled()) {

            View checkboxes = rootView.findViewById(R.id.registration_checkbox_layout);
            if (checkboxes != null) checkboxes.setVisibility(View.GONE);

        } else {

            termsCheckBox = rootView.findViewById(R.id.registration_checkbox_terms);
            ageCheckBox = rootView.findViewById(R.id.registration_checkbox_age);

            String minAge = null;
            Configurations config = BaseApplication.getAppInstance()
                                                   .getBrandingController()
                                                   .getConfigurationManager()
                                                   .getConfigurations();

            // Uses the configured minimum age when configurations are present, otherwise the
            // string resource, and formats it into the age checkbox label.
            if (config != null) minAge = config.getAuctionRegistrationMinAge();
            else minAge = getResources().getString(R.string.min_age_requirement);

            String ageCheckboxText = getResources().getString(R.string.age_checkbox, minAge);
            if (ageCheckBox != null) ageCheckBox.setText(ageCheckboxText);

            LinearLayout termsLayout = rootView.findViewById(R.id.registration_layout_terms);
            termsMessageView = termsLayout.findViewById(R.id.registration_terms_message);
            termsMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            TextView textView = termsMessageView;

            String termsCheckboxText = getString(R.string.terms_and_conditions_checkbox);
            String termsConditionsText = getString(R.string.terms_and_conditions);
            String message = String.format("%s %s", termsCheckboxText, termsConditionsText);

            SpannableStringBuilder messageSpanBuilder = new SpannableStringBuilder(message);

            if (DefaultBuildRules.getInstance().isTermsAvailable()) {
                // The span starts one past the checkbox text to skip the joining space. For
                // example, with a 10-character checkbox text and a 20-character terms text, the
                // message is 31 characters and the link covers positions 11 to 31.
                int start = termsCheckboxText.length() + 1;
                int end = start + termsConditionsText.length();
                messageSpanBuilder.setSpan(new LinkSpan(DEFAULT_VALUE, this)
                        , start
                        , end
                        , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            textView.setText(messageSpanBuilder);

            final Button nextButton = rootView.findViewById(R.id.btnNext);
            nextButton.setText(R.string.registration_btn_register);

            // Hides the age box when age confirmation is off. This mirrors onClick, which then
            // ignores the age box.
            if (ageCheckBox != null && termsCheckBox != null && !DefaultBuildRules.getInstance().hasAuctionRegistrationAgeConfirmation()) {
                ageCheckBox.setVisibility(View.GONE);
            }
        }

        // The stored title is matched against the English title array, so it is found whatever the
        // device language is. The resources are then switched back so the spinner shows titles in
        // the default language.
        setLanguageInResource(Locale.ENGLISH.getLanguage());
        String[] titleArray = getResources().getStringArray(R.array.title_array);
        int selectedTitlePosition = getSelectedTitlePosition(titleArray, customerRecord != null ? customerRecord.getTitle() : "", DEFAULT_VALUE - 1);

        setLanguageInResource(Locale.getDefault().getLanguage());
        titleArray = getResources().getStringArray(R.array.title_array);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getBaseActivity(), android.R.layout.simple_spinner_item, titleArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpinnerWithEmptyItemAdapter spinnerWithEmptyItemAdapter =
                new SpinnerWithEmptyItemAdapter(adapter, getString(R.string.spinner_title));
        titleSpinner.setAdapter(spinnerWithEmptyItemAdapter);
        // The position is shifted by one against the wrapped adapter that carries a leading empty
        // title. With the fallback of -1, the spinner lands on position 0.
        titleSpinner.setSelection(selectedTitlePosition + 1);

        if (DefaultBuildRules.getInstance().isFeatureAuctionRegistrationPickup()) {
            if (pickupLayout != null)
                pickupLayout.setVisibility(View.VISIBLE);

            if (pickupSwitch != null)
                pickupSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    applyInputFilters();
                    Boolean pickup = isChecked;

                    if (pickup) {
                        addressView.setVisibility(View.GONE);
                    } else {
                        addressView.setVisibility(View.VISIBLE);
                    }
                });

        } else {

            if (pickupLayout != null)
                pickupLayout.setVisibility(View.GONE);
        }

        // Applied once after the pickup listener and picker state are set, so the initial limits
        // reflect the prefilled country.
        applyInputFilters();

        if (DefaultBuildRules.getInstance().hasFeaturePickupOnly()) {

            // In pickup-only builds, the shipping section is not shown here. The event handlers
            // below make it visible once an auction response or request error arrives.
            ItemEntry itemEntry = auction;
            BaseApplication application = getBaseApplication();

            if (application != null && itemEntry != null) {
                String itemURL = null;

                // The detail URL is preferred, with the self URL used when the detail URL is
                // empty.
                if (!TextUtils.isEmpty(itemEntry.getDetailUrl())) {
                    itemURL = itemEntry.getDetailUrl();
                } else {
                    itemURL = itemEntry.getSelfUrl();
                }

                AuctionController auctionController = application.getAuctionController();
                String guid = itemEntry.getId();

                // The URL is added to activeDetailUrls before the job is queued.
                auctionController.activeDetailUrls.add(itemURL);

                GetAuctionJob getAuctionJob = new GetAuctionJob(guid, itemURL, true);

                // The job runs in the background, away from the main thread, so onCreateView
                // returns without waiting for it.
                auctionController.jobManager.addJobInBackground(getAuctionJob);
            }

        } else {

            if (linearShippingAddress != null)
                linearShippingAddress.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops onClick from driving an activity that is no longer
        // attached.
        callbacks = null;
    }

    /* event handlers */

    public void onEventMainThread(AuctionResponseEvent event) {

        // Delivered on the main thread, so views can be changed directly.
        AuctionSummaryEntry entry = event.auction;

        if (entry != null) {

            String address = entry.getPickupDetails();

            // The pickup-only block and its address appear only when the auction is pickup-only
            // and has pickup details. In that case, the shipping header is relabelled as the
            // primary address.
            if (entry.isPickupOnly() && !TextUtils.isEmpty(address)) {
                if (linearPickupOnly != null) {
                    linearPickupOnly.setVisibility(View.VISIBLE);

                    if (pickupAddressText != null) {
                        TextViewUtils.setTextViewHTMLLinksWithoutLineBreak(pickupAddressText, address, new androidx.core.util.i_2(6, this));
                    }
                    if (lblShippingHeader != null) {
                        lblShippingHeader.setText(getString(R.string.registration_header_primary_address));
                    }
                }
            }
        }

        // The shipping section is revealed whatever the auction entry holds, including a null
        // entry.
        if (linearShippingAddress != null)
            linearShippingAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Events are received only while the fragment is started, which keeps view updates off
        // stopped fragments.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    } 

    public void onEventMainThread(AuctionRequestErrorEvent event) {
        // A failed request still reveals the shipping section, so the form remains usable without
        // pickup details.
        if (linearShippingAddress != null)
            linearShippingAddress.setVisibility(View.VISIBLE);
    }
}
