/*
 * Handles the payment step of bidder registration. It collects a card (typed in, or scanned with
 * card.io), CVV, expiry month and year, cardholder name, a billing address or the shipping address
 * from the arguments, a preferred payment method, and the terms and age confirmations. onAttach
 * binds the host callbacks and onActivityCreated wires up views, adapters and listeners.
 * onActivityResult fills fields from the country picker (request 159) and the scanner (request
 * 100). On Next, validateForm checks the fields, then onClick writes the method, billing address
 * and card into the host AuthActivity's registration request. The request then either goes through
 * CardConnect tokenization or is submitted directly.
 */
package com.fentazo.auctions;

import app.broadcast.UserController;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.adapter.SpinnerWithEmptyItemAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.databinding.FragmentRegistrationThirdStepBinding;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PermissionDialog;
import com.fentazo.auctions.util.StripeDateUtils;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.util.ValidateUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;


public class PaymentRegistrationFragment extends BaseFragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Sentinel meaning no error message. Android resource ids are never 0, so it can't clash with
     * a real string id.
     */
    public static final int NO_MESSAGE = 0;

    /**
     * Set in onAttach. onClick casts it to AuthActivity, so in practice the host must be that
     * activity, not just any implementer.
     */
    public BidderRegistrationCallbacks callbacks;
    public EditText cardNumberInput;
    public Spinner paymentMethodSpinner;
    public EditText cvvInput;
    public Spinner expiryMonthSpinner;
    public Spinner expiryYearSpinner;
    public EditText cardholderNameInput;
    public AddressView addressView;
    /**
     * Assigned only from a scan result. Once set, validateForm and onClick take the card number
     * from it rather than from the text field, so later edits to the number field don't change the
     * number used.
     */
    public io.card.payment.CreditCard creditCard;
    public Switch useShippingAddressSwitch;
    public CheckBox ageCheckBox;
    public CheckBox termsCheckBox;

    /**
     * Added to the card number field at the end of onActivityCreated.
     */
    public final FormattingTextWatcher cardNumberWatcher = new FormattingTextWatcher(this, 2);

    /**
     * Starts card.io with request code 100, which onActivityResult matches. Expiry is required,
     * while CVV and postal code are not, and manual entry inside the scanner is suppressed.
     */
    public void launchCardScanner() {
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
        startActivityForResult(scanIntent, 100);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, after showing that field's error.
     * The order is: name (only if visible), CVV, billing address (unless the shipping switch is
     * on), expiry parse, card number, expiry date, then terms and age.
     */
    public boolean validateForm() {
        if (cardholderNameInput.getVisibility() == View.VISIBLE) {
            if (!ValidateUtil.validateTextFieldNonEmpty(cardholderNameInput)) {
                ValidateUtil.setError((Activity) getContext(),
                        cardholderNameInput,
                        getString(R.string.credit_card_registration_card_details_required));
                return false;
            }
        }
        // CVV is only required to be non-empty here; its length is not checked.
        if (!ValidateUtil.validateTextFieldNonEmpty(cvvInput)) {
            ValidateUtil.setError((Activity) getContext(),
                    cvvInput, getString(R.string.credit_card_registration_cvv_required));
            return false;
        }

        if (!useShippingAddressSwitch.isChecked()) {
            final boolean isFormValid = addressView.validateFields();
            if (!isFormValid) {
                return false;
            }
        }

        final String name = cardholderNameInput.getText().toString();
        final String number;
        if (creditCard != null) {
            // card was scanned to prepopulate the form
            // we need to use the original, unmasked number
            number = creditCard.cardNumber;
        } else {
            number = cardNumberInput.getText().toString().replace(" ", "");
        }

        final String cvv = cvvInput.getText().toString();
        final Integer month;
        final Integer year;

        try {
            // A null or non-numeric year string makes Integer.valueOf throw NumberFormatException.
            // That is caught below and reported as an expiry error.
            month = (int) expiryMonthSpinner.getSelectedItemId() + 1;
            year = Integer.valueOf((String) expiryYearSpinner.getSelectedItem());
        } catch (NumberFormatException e) {
            CroutonWrapper.showAlert(getActivity(), R.string.credit_card_registration_failed_interpret_exp);
            return false;
        }

        // This card has no address fields and serves only the number check. onClick builds the
        // card that is submitted, this time with the billing address.
        Card card = new Card(number, month, year, cvv, name, null, null, null, null, null, null);

        if(!card.validateNumber()) {
            cardNumberInput.setError(getString(R.string.credit_card_registration_wrong_card_number));
            return false;
        }

        // Rejects an expiry whose month has already passed, according to StripeDateUtils.
        if (StripeDateUtils.hasMonthPassed(year, month)) {
            ValidateUtil.setError((Activity) getContext(), expiryMonthSpinner, getString(R.string.exp_month_invalid));
            return false;
        }

        DefaultBuildRules defaultBuildRules = DefaultBuildRules.getInstance();
        int errorMessage = NO_MESSAGE;
        boolean termsOnRegistration = defaultBuildRules.hasUserRegistrationAgeConfirmation();

        // Both boxes are found in onActivityCreated, so termsCheckBox is non-null here. The age
        // branch reduces to "flag on and age box unchecked": with the flag on and age unchecked it
        // picks the age error, and with the flag off it never checks age, since that box is
        // hidden.
        if (ageCheckBox != null || termsCheckBox != null) {
            if (!termsCheckBox.isChecked()) {
                errorMessage = R.string.registration_confirm_terms_and_services;
            } else if (termsOnRegistration && (!termsOnRegistration || !ageCheckBox.isChecked())) {
                errorMessage = R.string.registration_confirm_age;
            }
        }

        // Only the first failing confirmation is shown; terms takes priority over age.
        if (errorMessage != NO_MESSAGE) {
            CroutonWrapper.showAlert(this.getActivity(), errorMessage);
            return false;
        }

        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here rather than in onCreateView. validateForm and onClick both
        // depend on these fields being set first.
        expiryMonthSpinner = (Spinner) findViewById(R.id.spinnerCreditCardExpirationMonth);
        expiryYearSpinner = (Spinner) findViewById(R.id.spinnerCreditCardExpirationYear);
        useShippingAddressSwitch = (Switch) findViewById(R.id.registrationUseShippingAddress);

        Utils.setBillingAddressSameAs(
    (TextView) findViewById(R.id.lblAddressLabel),
                brandingController.getConfigurationManager()
        );

        paymentMethodSpinner = (Spinner) findViewById(R.id.registrationPrefPaymentMethod);
        cardholderNameInput = (EditText) findViewById(R.id.txtCardholderName);
        addressView = (AddressView) findViewById(R.id.regAddressView);
        cvvInput = (EditText) findViewById(R.id.txtCreditCardCVV);

        // This fragment handles clicks for the scan label, the Next button and the address view's
        // country field; onClick tells them apart by view id.
        findViewById(R.id.lblScanCreditCard).setOnClickListener(this);
        useShippingAddressSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.regBtnNext).setOnClickListener(this);
        addressView.setCountryClickListener(this);

        // onClick maps spinner positions 0, 1 and 2 to the method strings, so the order of this
        // array must match that mapping.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.payment_methods, android.R.layout.simple_spinner_item);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentMethodSpinner.setAdapter(adapter);

        DateFormatSymbols dfs = new DateFormatSymbols();
        // DateFormatSymbols.getMonths returns 13 entries, the last empty for calendars with 12
        // months. copyOf keeps only the first 12.
        String[] months = Arrays.copyOf(dfs.getMonths(), 12);
        ArrayAdapter<CharSequence> monthSpinnerAdapter =
                new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_spinner_item, months);
        monthSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The wrapper puts a placeholder row in front of the months. The scan branch in
        // onActivityResult relies on this offset when it selects a month.
        SpinnerWithEmptyItemAdapter monthSpinnerWithPlaceholderAdapter = new SpinnerWithEmptyItemAdapter(
                monthSpinnerAdapter, getString(R.string.credit_card_registration_month_placeholder));

        expiryMonthSpinner.setAdapter(monthSpinnerWithPlaceholderAdapter);

        // Fifteen years are offered, starting with the current one: a current year Y gives Y
        // through Y+14. A scanned expiry year outside that range has no matching row.
        String[] years = new String[15];
        int year = Calendar.getInstance().get(Calendar.YEAR);

        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(year);
            year++;
        }

        ArrayAdapter<CharSequence> yearSpinnerAdapter =
                new ArrayAdapter<CharSequence>(getActivity(), android.R.layout.simple_spinner_item, years);
        yearSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        SpinnerWithEmptyItemAdapter yearSpinnerWithPlaceholderAdapter = new SpinnerWithEmptyItemAdapter(
                yearSpinnerAdapter, getString(R.string.credit_card_registration_year_placeholder));
        expiryYearSpinner.setAdapter(yearSpinnerWithPlaceholderAdapter);

        ageCheckBox = (CheckBox) findViewById(R.id.age);
        Configurations configurations = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getConfigurations();
        String minAge = null;

        // The minimum age comes from the branding configurations when they exist, and from a
        // string resource otherwise.
        if (configurations != null) {
            minAge = configurations.getAuctionRegistrationMinAge();
        } else {
            minAge = getResources().getString(R.string.min_age_requirement);
        }

        String ageCheckboxText = getResources().getString(R.string.age_checkbox, minAge);
        ageCheckBox.setText(ageCheckboxText);

        termsCheckBox = (CheckBox) findViewById(R.id.terms);
        TextView termsTextView = (TextView) findViewById(R.id.terms_message);
        // LinkMovementMethod is required for the ClickableSpan set below to respond to taps.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        String beginningText = getString(R.string.terms_and_conditions_checkbox);
        String linkText = getString(R.string.terms_and_conditions);
        // The sentence and the link text are joined by a single space; the span offsets below
        // depend on that space.
        String totalText = String.format("%s %s", beginningText, linkText);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(totalText);

        // When terms are not available, the text is shown without a clickable or coloured link.
        if (DefaultBuildRules.getInstance().isTermsAvailable()) {
            // The span starts just after the space. For example, a 10-character sentence and a
            // 5-character link give a span from 11 to 16.
            int startIndex = beginningText.length() + 1;
            int endIndex = linkText.length() + startIndex;
            ClickableSpan clickableSpan = new TermsLinkListener(this);
            spannableStringBuilder.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(
                    R.color.blue_light)), startIndex, endIndex, 0);
        }

        termsTextView.setText(spannableStringBuilder);

        // The age box is hidden when the build does not ask for age confirmation. validateForm
        // uses the same flag to decide whether to check it.
        if (ageCheckBox != null && termsCheckBox != null) {
            if (!DefaultBuildRules.getInstance().hasUserRegistrationAgeConfirmation()) {
                ageCheckBox.setVisibility(View.GONE);
            }
        }

        cardNumberInput = (EditText) findViewById(R.id.txtCreditCardNumber);
        // The watcher is attached only after the number field has been found.
        cardNumberInput.addTextChangedListener(cardNumberWatcher);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK handles only the country picker. Scanner results are read only when the result
        // isn't RESULT_OK, the request is 100, and data is present.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 159:
                    // The picker returns the country name and code as intent extras, and the
                    // address view shows them.
                    final String countryName = data.getStringExtra("key_country_name");
                    final String countryCode = data.getStringExtra("key_country_code");
                    addressView.setCountry(countryName, countryCode);
                    break;
            }

        } else if (requestCode == 100 && data != null) {

            if (data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {

                CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                // Only the redacted number goes into the visible field. The full number stays in
                // the card object, which is stored in creditCard below.
                String number = scanResult.getRedactedCardNumber();

                if (number != null) {
                    cardNumberInput.setText(number);
                }

                if (scanResult.isExpiryValid()) {
                    // The one-based month is its spinner position, after the placeholder row.
                    expiryMonthSpinner.setSelection(scanResult.expiryMonth);
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);
                    // Position is the year offset from the current year plus the placeholder row,
                    // matching the list built in onActivityCreated; 2 years ahead gives position 3.
                    int indexOfExpiryYear = scanResult.expiryYear - currentYear;
                    expiryYearSpinner.setSelection(indexOfExpiryYear + 1);
                }

                if (scanResult.cvv != null) {
                    // Each CVV digit becomes an asterisk, so a 3-digit code shows as "***".
                    String cvv = "";

                    for (int i = 0; i < scanResult.cvv.length(); i++) {
                        cvv += "*";
                    }

                    cvvInput.setText(cvv);
                }

                // After a scan, focus goes to the cardholder name, which the scanner does not fill
                // in.
                cardholderNameInput.requestFocus();
                creditCard = scanResult;
            }

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Attaching to a host that doesn't implement BidderRegistrationCallbacks fails immediately
        // instead of at the first Next click.
        if (activity instanceof BidderRegistrationCallbacks) {
            callbacks = (BidderRegistrationCallbacks) activity;
        } else {
            throw new UnsupportedOperationException("Activity must implement BidderRegistrationFragment.Callbacks");
        }
    }

    @Override
    public void onClick(View v) {
        final Intent intent;

        switch (v.getId()) {
            //Image on Scan CC
            case R.id.lblScanCreditCard:

                // The scanner opens directly only if the camera permission is already granted.
                // Otherwise a permission dialog is shown with the agree and not-now labels.
                if (BaseApplication.getAppInstance().getPermissionHelper()
                        .hasPermission(Manifest.permission.CAMERA)) {
                    launchCardScanner();
                } else {
                    PermissionDialog permissionDialog = new PermissionDialog(requireActivity(),
                            getString(R.string
                                    .credit_card_scan_camera_permission_dialog_title),
                            getString(R.string
                                    .credit_card_scan_camera_permission_dialog_message),
                            getString(R.string.agree),
                            getString(R.string.not_now),
                            new androidx.core.util.KindDispatcher(2),
                            new androidx.core.util.i_2(7, this));
                    permissionDialog.show();
                }
                break;

            case R.id.txtCountry:

                intent = new Intent(getActivity(), SelectCountryActivity.class);
                // Opens the country list with request code 159, which onActivityResult matches to
                // fill in the address country.
                startActivityForResult(intent, 159);

                break;

            case R.id.regBtnNext:

                if (validateForm()) {

                    if (validateForm()) {
                        // With the shipping switch on, the arguments must hold an AddressEntry
                        // under "arg_shipping_address". A missing entry leaves billingAddress null
                        // at the reads below.
                        AddressEntry billingAddress = getArguments()
                                .getParcelable("arg_shipping_address");

                        // With the switch off, the address typed into the address view replaces
                        // the shipping address.
                        if(!useShippingAddressSwitch.isChecked()){
                            billingAddress = addressView.getAddressEntry();
                        }

                        final String addressLine1 = billingAddress.getAddressLine1();
                        final String addressLine2 = billingAddress.getAddressLine2();
                        final String locality = billingAddress.getLocality();
                        final String state = billingAddress.getState();
                        final String postalCode = billingAddress.getPostalCode();
                        final String countryCode = billingAddress.getCountry();

                        final String name = cardholderNameInput.getText().toString();
                        final String number;

                        if (creditCard != null) {
                            // card was scanned to prepopulate the form
                            // we need to use the original, unmasked number
                            number = creditCard.cardNumber;
                        } else {
                            number = cardNumberInput.getText().toString().replace(" ", "");
                        }

                        final String cvv = cvvInput.getText().toString();
                        // Month and year are read the same way as in validateForm, which has
                        // already parsed this selection without error.
                        final Integer month = (int) expiryMonthSpinner.getSelectedItemId() + 1;
                        final Integer year = Integer
                                .valueOf((String) expiryYearSpinner.getSelectedItem());

                        // This card carries the billing address and is the one stored on the
                        // registration request.
                        Card card = new Card(number, month, year, cvv, name, addressLine1,
                                addressLine2, locality, state, postalCode, countryCode);

                        if (callbacks != null) {
                            String method;

                            // Positions 0 to 2 follow the order of the payment_methods array; any
                            // other position sends an empty string.
                            switch (paymentMethodSpinner.getSelectedItemPosition()) {
                                case 0:
                                    method = "credit_card";
                                    break;
                                case 1:
                                    method = "wire_transfer";
                                    break;
                                case 2:
                                    method = "cheque";
                                    break;
                                default:
                                    method = "";
                                    break;
                            }

                            // The registration request belongs to the host activity and is changed
                            // in place. The card, address and method then go out with it through
                            // tokenization or direct submission.
                            AuthActivity activity = (AuthActivity) callbacks;
                            UserRegistrationRequest request = activity.registrationRequest;
                            request.preferred_payment_method = method;
                            request.billing_address = billingAddress;
                            request.card = card;
                            activity.showProgress(R.string.progress_registering);

                            // When CardConnect is enabled, the card is tokenized first and the
                            // activity is handed to the completion callback. Otherwise the request
                            // is submitted at once.
                            if (UserController.isCardConnectEnabled(activity)) {
                                Utils.generateCardConnectToken(activity.registrationRequest.card,
                                        new androidx.core.util.i_2(15, activity));
                            } else {
                                activity.submitRegistration(activity.getUserController(), activity.registrationRequest);
                            }
                        }
                    }

                    // The keyboard is hidden only when validation passes; a failed check leaves it
                    // open on the field in error.
                    hideKeyboard();
                }

                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ColorManager colorManager = brandingController.getColorManager();

        // The layout is inflated through data binding so that it can take the branding
        // ColorManager.
        FragmentRegistrationThirdStepBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_registration_third_step,
                        container, false, null);

        binding.setColorManager(colorManager);

        return binding.getRoot();
    }

    @Override
    public String getAnalyticsScreenName() {
        return PaymentRegistrationFragment.class.getSimpleName();
    }

    /**
     * Hides the billing address form while the shipping address is used for billing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the switch hides the address view, and validateForm skips address checks in
        // that same state, so hidden fields never block Next.
        final int billingAddressVisibility = isChecked ? View.GONE : View.VISIBLE;
        addressView.setVisibility(billingAddressVisibility);
    }
}
