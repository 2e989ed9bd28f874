/*
 * Collects a payment card and a billing address, validates them, and hands an AddressEntry and a
 * Card to the hosting activity's CreditCardEditListener. newInstance packs a prefill address,
 * owner details and a shipping method into the arguments. onCreateView reads those arguments,
 * fills in the address and cardholder name, and finds the card views. onActivityCreated then
 * decides how the use-shipping-address switch behaves and builds the expiry month and year
 * spinners. Cards can be typed in or scanned with card.io, and results from the country picker
 * update the address view.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.adapter.KeyBuilder;

import com.fentazo.auctions.adapter.SpinnerWithEmptyItemAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentCreditCardRegBinding;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Card;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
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

/**
 * Credit card registration screen
 */
public class CreditCardRegFragment extends BaseFragment
        implements View.OnClickListener, CompoundButton.OnCheckedChangeListener
{
    /**
     * The argument keys are prefixed with the class's simple name, which keeps them distinct from
     * other bundle entries.
     */
    public static final String ARG_ADDRESS = KeyBuilder.concat(CreditCardRegFragment.class.getSimpleName(), ".addressEntry");
    public static final String ARG_OWNER = KeyBuilder.concat(CreditCardRegFragment.class.getSimpleName(),
            ".updateCustomerRequest");
    public static final String ARG_SHIPPING_METHOD = KeyBuilder.concat(CreditCardRegFragment.class.
            getSimpleName(), ".key_shipping_method");
    public Spinner expiryMonthSpinner;
    public Spinner expiryYearSpinner;
    public TextView cvvField;
    public CreditCardEditListener listener;
    public AddressView addressView;
    public TextView cardholderNameView;
    public EditText cardNumberField;
    public String countryCode;
    public String countryName;
    public CreditCard scannedCard;
    public EditText postalCodeField;
    public LinearLayout billingShippingLayout;
    public LinearLayout billingAddressLayout;
    public Switch useShippingAddressSwitch;
    /**
     * Starts empty and is replaced in onCreateView, where it becomes null if the arguments lack
     * the key; TextUtils.isEmpty in onActivityCreated treats null and empty alike.
     */
    public String shippingMethod = "";

    /**
     * Any of the three values may be null; onCreateView skips a null address and a null owner.
     */
    public static CreditCardRegFragment newInstance (
            final AddressEntry addressEntry,
            final UpdateCustomerRequest request,
            final String shippingMethod)
    {
        final CreditCardRegFragment creditCardRegFragment = new CreditCardRegFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARG_ADDRESS, addressEntry);
        args.putParcelable(ARG_OWNER, request);
        args.putString(ARG_SHIPPING_METHOD, shippingMethod);
        creditCardRegFragment.setArguments(args);
        return creditCardRegFragment;
    }

    public final void populateCardDetails (final CreditCard scanResult)
    {
        // Only the redacted form of the scanned number is shown in the field.
        String cardNumber = scanResult.getRedactedCardNumber();
        if (cardNumber != null)
        {
            cardNumberField.setText(cardNumber);
        }

        if (scanResult.isExpiryValid())
        {
            expiryMonthSpinner.setSelection(scanResult.expiryMonth);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // Both spinners are set one past the list index. Month 3 selects position 3 although
            // March is index 2 in the month list. A card expiring two years from now gives offset
            // 2 and position 3 in the fifteen-year list, which starts at the current year.
            int offset = (scanResult.expiryYear - year);
            expiryYearSpinner.setSelection(offset + 1);
        }

        if (scanResult.cvv != null)
        {
            // One asterisk is written for each character of the scanned CVV, in place of its
            // digits.
            String cvv = "";
            for (int i = 0; i < scanResult.cvv.length(); i++)
            {
                cvv = KeyBuilder.concat(cvv, "*");
            }
            cvvField.setText(cvv);
        }
        cardholderNameView.requestFocus();
        // Once set, scannedCard's full number takes priority over the text field when onClick
        // builds the card.
        this.scannedCard = scanResult;
    }

    public final void launchCardScanner ()
    {
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);

        // The scanner is asked to hide manual entry and to require an expiry date, but not a CVV
        // or a postal code.
        scanIntent.putExtra("io.card.payment.suppressManual", true);
        scanIntent.putExtra("io.card.payment.requireExpiry", true);
        scanIntent.putExtra("io.card.payment.requireCVV", false);
        scanIntent.putExtra("io.card.payment.requirePostalCode", false);

        // Request code 100 is the value onActivityResult compares against to pick up a scan
        // result.
        startActivityForResult(scanIntent, 100);
    }

    @Override
    public final void onActivityCreated (final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(R.string.registration_credit_card);

        // Views are looked up here after onCreateView has run, so shippingMethod has already been
        // read from the arguments when the switch decision below uses it.
        useShippingAddressSwitch = (Switch)findViewById(R.id.registrationUseShippingAddress);
        TextView lblAddressLabel = (TextView) findViewById(R.id.lblAddressLabel);
        Utils.setBillingAddressSameAs(lblAddressLabel, brandingController.getConfigurationManager());

        billingShippingLayout = (LinearLayout)findViewById(R.id.llBillingShipping);

        AddressEntry addressEntry = null;
        CustomerDetailRecord userRecord = getUserController().customerDetailRecord;

        if (userRecord != null)
        {
            addressEntry = userRecord.getShippingAddress();
        }

        if (addressEntry != null)
        {
            // The listener is attached before setChecked(true), so the change fires
            // onCheckedChanged and hides the address form.
            useShippingAddressSwitch.setOnCheckedChangeListener(this);
            useShippingAddressSwitch.setChecked(true);

            if (billingShippingLayout != null)
            {
                billingShippingLayout.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            // The switch row is hidden only when there is no saved shipping address, the pickup
            // registration feature is on, and a shipping method was passed. In that case the
            // switch is left unchecked with no listener, so the address form stays visible and
            // must be filled in.
            if (billingShippingLayout != null && DefaultBuildRules.getInstance().
                    isFeatureAuctionRegistrationPickup() && !TextUtils.isEmpty(shippingMethod))
            {
                billingShippingLayout.setVisibility(View.GONE);
            }
            else
            {
                useShippingAddressSwitch.setOnCheckedChangeListener(this);
                useShippingAddressSwitch.setChecked(true);

                if (billingShippingLayout != null)
                {
                    billingShippingLayout.setVisibility(View.VISIBLE);
                }
            }
        }

        final DateFormatSymbols dfs = new DateFormatSymbols();
        // DateFormatSymbols.getMonths returns thirteen entries, the last one empty for the
        // Gregorian calendar, so only the first twelve names are kept.
        String[] months = Arrays.copyOf(dfs.getMonths(), 12);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, months);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        expiryMonthSpinner.setAdapter(new SpinnerWithEmptyItemAdapter(adapter, getString(R.string.credit_card_registration_month_placeholder)));

        String[] years = new String[15];

        // Years start at the current year and year++ moves forward after each value is stored;
        // starting at year Y, the list runs from Y to Y+14.
        int year = Calendar.getInstance().get(Calendar.YEAR);

        for (int i = 0; i < 15; i++)
        {
            String y = String.valueOf(year++);
            years[i] = y;
        }

        ArrayAdapter<String> adapterYear = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, years);
        adapterYear.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        expiryYearSpinner
                .setAdapter(new SpinnerWithEmptyItemAdapter(adapterYear, getString(R.string.credit_card_registration_year_placeholder)));
    }

    @Override
    public final void onActivityResult (
            final int requestCode,
            final int resultCode,
            final Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK)
        {
            // Request code 159 matches the country picker started from the txtCountry click. The
            // chosen name and code replace the address view's country, and the postal code field
            // is cleared.
            if (requestCode == 159)
            {
                this.countryName = intent.getStringExtra("key_country_name");
                this.countryCode = intent.getStringExtra("key_country_code");
                addressView.setCountry(countryName, countryCode);
                postalCodeField.setText("");
            }
        }
        else if (requestCode == 100)
        {
            if (intent != null && intent.hasExtra("io.card.payment.scanResult"))
            {
                CreditCard scanResult = intent
                        .getParcelableExtra("io.card.payment.scanResult");
                populateCardDetails(scanResult);
            }
        }
    }

    @Override
    public final void onAttach (Activity activity)
    {
        super.onAttach(activity);
        // An activity that does not implement CreditCardEditListener is still accepted; listener
        // stays null, and onClick then builds the card but submits nothing.
        if (activity instanceof CreditCardEditListener)
        {
            listener = (CreditCardEditListener)activity;
        }
    }

    @Override
    public final void onClick (final View view)
    {
        switch (view.getId())
        {

        case R.id.btnAddCard:
            boolean isValid;

            // When the switch is checked, the address form fields are not validated at all because
            // the OR short-circuits. The address is still read from the view further down.
            isValid = useShippingAddressSwitch.isChecked() || addressView.validateFields();

            if (isValid)
            {
                // An empty cardholder name counts as an error only while the field is visible.
                if (!ValidateUtil.validateTextFieldNonEmpty(cardholderNameView) &&
                        cardholderNameView.getVisibility() == View.VISIBLE)
                {
                    ValidateUtil.setError((Activity) getContext(), cardholderNameView,
                            getString(R.string.credit_card_registration_card_details_required));
                    isValid = false;
                }
                else if (!ValidateUtil.validateTextFieldNonEmpty(this.cvvField))
                {
                    ValidateUtil.setError((Activity) getContext(), this.cvvField,
                            getString(R.string.credit_card_registration_cvv_required));
                    isValid = false;
                }
                else if (this.expiryMonthSpinner.getSelectedItem() == null)
                {
                    ValidateUtil.setError((Activity) getContext(), this.expiryMonthSpinner,
                            getString(R.string.credit_card_registration_month_required));
                    isValid = false;
                }
                else if (this.expiryYearSpinner.getSelectedItem() == null)
                {
                    ValidateUtil.setError((Activity) getContext(), this.expiryYearSpinner,
                            getString(R.string.credit_card_registration_year_required));
                    isValid = false;
                }
                else
                {
                    AddressEntry address = addressView.getAddressEntry();

                    // isValid is true on every path into this branch, so only a null address
                    // matters in this test.
                    if (isValid && address == null)
                    {

                        ValidateUtil.setError((Activity) getContext(), addressView,
                                getString(R.string.credit_card_registration_address_required));
                        isValid = false;
                    }
                    else
                    {
                        String line1 = address.getAddressLine1();
                        String line2 = address.getAddressLine2();
                        String city = address.getLocality();
                        String state = address.getState();
                        String code = address.getPostalCode();
                        String country = address.getCountryCode();

                        String cardholderName = this.cardholderNameView
                                .getText()
                                .toString();
                        String cardNumber;
                        // A scanned card contributes its full number; a typed number has its
                        // spaces removed before validation.
                        if (scannedCard != null)
                        {
                            cardNumber = scannedCard.cardNumber;
                        }
                        else
                        {
                            cardNumber = this.cardNumberField.getText().toString().replace(" ", "");
                        }

                        String cvv = this.cvvField.getText().toString();

                        Integer expiryMonth;
                        Integer expiryYear;

                        // A parse failure ends the click with an alert and submits nothing. The
                        // submit block below repeats the same parse without a catch, and it is
                        // reached only after this parse has succeeded.
                        try
                        {
                            expiryMonth = ((int)this.expiryMonthSpinner
                                    .getSelectedItemId()) + 1;
                            expiryYear = Integer
                                    .valueOf((String)this.expiryYearSpinner.getSelectedItem());
                        }
                        catch (NumberFormatException nfe)
                        {
                            LogUtil.LOGE("a1", "Failed to interpret expiration month/year");
                            CroutonWrapper.showAlert(this.getActivity(),
                                    R.string.credit_card_registration_failed_interpret_exp);
                            return;
                        }

                        Card card = new Card(
                                cardNumber,
                                expiryMonth,
                                expiryYear,
                                cvv,
                                cardholderName,
                                line1,
                                line2,
                                city,
                                state,
                                code,
                                country
                        );

                        // The number is checked first. The expiry is checked only once the number
                        // passes, and a month that has already passed is flagged on the month
                        // spinner.
                        if (!card.validateNumber())
                        {
                            ValidateUtil.setError((Activity) getContext(), cardNumberField,
                                    getString(R.string.credit_card_registration_wrong_card_number));
                            isValid = false;
                        }
                        else
                        {
                            if (StripeDateUtils.hasMonthPassed(expiryYear, expiryMonth))
                            {
                                ValidateUtil.setError((Activity) getContext(), expiryMonthSpinner,
                                        getString(R.string.exp_month_invalid));
                                isValid = false;
                            }
                        }
                    }
                }
            }

            // isValid is still true here only if every check above passed, so the address is
            // non-null and the spinner values parse.
            if (isValid)
            {
                AddressEntry address = addressView.getAddressEntry();

                String line1 = address.getAddressLine1();
                String line2 = address.getAddressLine2();
                String city = address.getLocality();
                String state = address.getState();
                String code = address.getPostalCode();
                String country = address.getCountryCode();
                String countryName = address.getCountry();
                // A new AddressEntry is built from the view's fields with its type set to "home";
                // this copy is what gets submitted, not the view's own entry.
                AddressEntry adr = new AddressEntry();
                adr.setAddressName(address.getAddressName());
                adr.setAddressLine1(line1);
                adr.setAddressLine2(line2);
                adr.setLocality(city);
                adr.setState(state);
                adr.setPostalCode(code);
                adr.setCountryCode(country);
                adr.setCountry(countryName);
                adr.setType("home");

                String cardholderName = this.cardholderNameView
                        .getText()
                        .toString();
                String cardNumber;
                if (scannedCard != null)
                {
                    cardNumber = scannedCard.cardNumber;
                }
                else
                {
                    cardNumber = this.cardNumberField.getText().toString().replace(" ", "");
                }

                String cvv = this.cvvField.getText().toString();

                Integer expiryMonth;
                Integer expiryYear;
                // As in the validation pass above, January (id 0) is passed as 1.
                expiryMonth = (int)this.expiryMonthSpinner.getSelectedItemId() + 1;
                expiryYear = Integer.valueOf((String)this.expiryYearSpinner.getSelectedItem());
                Card card = new Card(
                        cardNumber,
                        expiryMonth,
                        expiryYear,
                        cvv,
                        cardholderName,
                        line1,
                        line2,
                        city,
                        state,
                        code,
                        country
                );

                // Without a host that implements the listener, the valid card is discarded.
                if (listener != null)
                {
                    listener.submitCard(adr, card);
                }
            }
            break;

        case R.id.lblScanCreditCard:
            // With camera permission already granted, the scanner opens at once; otherwise a
            // dialog is shown first.
            if (BaseApplication.getAppInstance().getPermissionHelper().
                    hasPermission(android.Manifest.permission.CAMERA))
            {
                launchCardScanner();
            }
            else
            {
                // launchCardScanner is the last callback handed to the dialog; the other callback
                // does nothing.
                new PermissionDialog(requireActivity(),
                        getString(R.string.credit_card_scan_camera_permission_dialog_title),
                        getString(R.string.credit_card_scan_camera_permission_dialog_message),
                        getString(R.string.agree),
                        getString(R.string.not_now),
                        (permission, granted) -> { },
                        (permission, granted) -> launchCardScanner()).show();
            }
            break;

        case R.id.lblTerms:
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // Opens the in-app web view on the terms page.
            intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
            startActivity(intent);
            break;

        case R.id.txtCountry:
            // The chosen country comes back through onActivityResult under the same code, 159.
            startActivityForResult(new Intent(getActivity(), SelectCountryActivity.class),
                    159);
            break;

        default:
            break;
        }
    }

    @Override
    public final void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView (
            final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState)
    {
        ColorManager colorManager = brandingController.getColorManager();
        FragmentCreditCardRegBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_credit_card_reg, container, false, null);
        binding.setColorManager(colorManager);
        View rootView = binding.getRoot();

        // The scan and add-card views route their clicks to this fragment's onClick, and so does
        // the country field inside the address view.
        rootView.findViewById(R.id.lblScanCreditCard).setOnClickListener(this);
        rootView.findViewById(R.id.btnAddCard).setOnClickListener(this);
        addressView = (AddressView) rootView.findViewById(R.id.addressView);
        // This postal code field sits inside the address view, and it is cleared whenever a new
        // country is picked.
        postalCodeField = (EditText) addressView.findViewById(R.id.txtPostalCode);
        billingAddressLayout = (LinearLayout) rootView.findViewById(R.id.llBillingAddress);
        addressView.setCountryClickListener(this);

        BaseBundle args = getArguments();
        UpdateCustomerRequest customer = null;

        if (args != null)
        {
            shippingMethod = args.getString(ARG_SHIPPING_METHOD, null);
            AddressEntry addressEntry;
            addressEntry = (AddressEntry) args.get(ARG_ADDRESS);
            customer = (UpdateCustomerRequest) args.get(ARG_OWNER);

            if (addressEntry != null)
            {
                // Country values already set on this instance, such as one picked through the
                // country screen, are kept; the argument address only fills them while they are
                // null.
                if (this.countryName == null)
                {
                    this.countryName = addressEntry.getCountry();

                }
                if (this.countryCode == null)
                {
                    this.countryCode = addressEntry.getCountryCode();
                }
                addressView.setCountry(this.countryName, this.countryCode);
                addressView.setAddressEntry(addressEntry);
            }
        }

        // The billing address block is hidden when the build does not use the account billing
        // address.
        if (!DefaultBuildRules.getInstance().isUsingAccountBillingAddress())
        {
            billingAddressLayout.setVisibility(View.GONE);
        }

        cardholderNameView = (TextView) rootView.findViewById(R.id.txtCardholderName);
        // The cardholder name is prefilled from the owner argument as the given name, a space,
        // then the family name.
        if (customer != null)
        {
            cardholderNameView.setText(
                    String.format("%s %s",
                            customer.given_name,
                            customer.family_name)
            );
        }

        cardNumberField = (EditText) rootView.findViewById(R.id.txtCreditCardNumber);
        // A FormattingTextWatcher is attached to the number field; onClick strips spaces from the
        // text before using it.
        cardNumberField.addTextChangedListener(new FormattingTextWatcher(this, 0));

        cvvField = (TextView) rootView.findViewById(R.id.txtCreditCardCVV);
        expiryMonthSpinner = (Spinner) rootView
                .findViewById(R.id.spinnerCreditCardExpirationMonth);
        expiryYearSpinner = (Spinner) rootView
                .findViewById(R.id.spinnerCreditCardExpirationYear);

        return rootView;
    }

    @Override
    public final String getAnalyticsScreenName ()
    {
        // This is the name the screen is reported under for analytics.
        return "Credit Card";
    }

    @Override
    public final void onCheckedChanged (
            final CompoundButton buttonView, final boolean isChecked)
    {
        // Checking the switch hides the address form and unchecking it shows the form again;
        // onActivityCreated relies on this when it checks the switch.
        int visibility = isChecked ? View.GONE : View.VISIBLE;
        addressView.setVisibility(visibility);
    }
}
