/*
 * Edits the signed-in customer's details in one of several modes stored under MODE. Mode 2 shows
 * only the shipping address, 3 only user information and 4 only identification references; other
 * values keep the layout's default visibility. onCreate reads the mode and customer record,
 * onCreateView inflates the bound layout and hides sections for the mode, and onActivityCreated
 * fills the fields from the record. Save validates the sections that apply to the mode, then
 * perform builds an UpdateCustomerRequest or address entry and hands it to the host through
 * AuthListener.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.adapter.SpinnerWithEmptyItemAdapter;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.databinding.FragmentEditShippingAddressBinding;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SpinnerTitleLanguageUtil;
import com.fentazo.auctions.util.ValidateUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.JsonObject;
import com.hbb20.CountryCodePicker;

import app.broadcast.UserController;
import com.hbb20.CountryCodePicker.AutoDetectionPref;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EditShippingAddressFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle key for the mode, read from saved state when present and otherwise from the fragment
     * arguments.
     */
    public static final String MODE = "mode";
    /**
     * Request code that onActivityResult matches to take the chosen country.
     */
    private static final int REQUEST_SELECT_COUNTRY = 0x9f;
    /**
     * Read in onCreate, so it is known before onCreateView hides sections and before onClick and
     * perform branch on it.
     */
    public int mode;
    public EditText nameField;
    public EditText surnameField;
    public EditText emailField;
    public EditText phoneField;
    public EditText companyNameField;
    public EditText phoneNumberField;
    public EditText faxNumberField;

    public AddressView addressView;
    public CountryCodePicker phoneCountryPicker;
    public CountryCodePicker faxCountryPicker;
    /**
     * Set from build rules in onCreateView, which runs before onActivityCreated and onClick read
     * it; when true the country-code pickers and phoneNumberField take the place of phoneField.
     */
    public Boolean countryPickerEnabled;
    /**
     * Taken from UserController in onCreate; while it is null the field set-up in
     * onActivityCreated is skipped.
     */
    public CustomerDetailRecord customerRecord;
    /**
     * Host activity, cast in onAttach and cleared in onDetach.
     */
    @Nullable
    public AuthListener listener;
    public Spinner titleSpinner;
    public Spinner birthYearSpinner;
    public IdentificationReferencesView identificationReferencesView;

    /**
     * Keeps the mode in the arguments so onCreate can read it again when the fragment is
     * recreated.
     */
    public static EditShippingAddressFragment newInstance(int mode) {
        EditShippingAddressFragment fragment = new EditShippingAddressFragment();
        Bundle args = new Bundle();
        args.putInt(MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        nameField = (EditText) findViewById(R.id.edit_shipping_address_name);
        surnameField = (EditText) findViewById(R.id.edit_shipping_address_surname);
        emailField = (EditText) findViewById(R.id.edit_shipping_address_email);
        phoneField = (EditText) findViewById(R.id.edit_shipping_address_phone);
        phoneCountryPicker = (CountryCodePicker) findViewById(R.id.countryPickerPhone);
        faxCountryPicker = (CountryCodePicker) findViewById(R.id.countryPickerFax);
        faxNumberField = (EditText) findViewById(R.id.txtFaxNumber);
        RelativeLayout rlAddPhone = (RelativeLayout) findViewById(R.id.rlAddPhone);
        phoneNumberField = (EditText) findViewById(R.id.edtCountryCodePickerPhoneNumber);
        companyNameField = (EditText) findViewById(R.id.txt_company_name);

        // onCreate normally supplies the record; this tries the controller again in case it was
        // null then.
        if (customerRecord == null) {
            final UserController userController = getUserController();
            if (userController != null) {
                customerRecord = userController.customerDetailRecord;
            }
        }
        if (customerRecord != null) {
            nameField.setText(customerRecord.getGivenName());
            surnameField.setText(customerRecord.getFamilyName());
            emailField.setText(customerRecord.getEmail());
            phoneField.setText(customerRecord.getPhoneNumber());

            // With pickers the plain phone field is hidden and the number is held as a country
            // code plus a local part.
            if (countryPickerEnabled) {
                phoneField.setVisibility(View.GONE);
                if (phoneCountryPicker != null) {
                    // A stored country code is used when present; otherwise the picker guesses the
                    // country from the device locale only.
                    if (!TextUtils.isEmpty(customerRecord.getPhoneNumberCountry())) {
                        phoneCountryPicker.setCountryForNameCode(customerRecord.getPhoneNumberCountry());
                    } else {
                        phoneCountryPicker.setCountryAutoDetectionPref(AutoDetectionPref.LOCALE_ONLY);
                        phoneCountryPicker.setAutoDetectedCountry(true);
                    }
                }

                phoneNumberField.setText(!TextUtils.isEmpty(customerRecord.getPhoneNumberLocalNumber()) ?
                        customerRecord.getPhoneNumberLocalNumber() : "");

                // After a country change, a number that is still valid is passed back through
                // setFullNumber.
                phoneCountryPicker.setOnCountryChangeListener(
                        () -> {
                            if (phoneCountryPicker.isValidFullNumber()) {
                                phoneCountryPicker.setFullNumber(
                                        phoneCountryPicker.getFullNumber());
                            }
                        });

                if (faxCountryPicker != null) {
                    if (!TextUtils.isEmpty(customerRecord.getFaxNumberCountry())) {
                        faxCountryPicker.setCountryForNameCode(customerRecord.getFaxNumberCountry());
                    } else {
                        faxCountryPicker.setCountryAutoDetectionPref(AutoDetectionPref.LOCALE_ONLY);
                        faxCountryPicker.setAutoDetectedCountry(true);
                    }
                }
                if (faxNumberField != null)
                    faxNumberField.setText(!TextUtils.isEmpty(customerRecord.getFaxNumberLocalNumber()) ?
                            customerRecord.getFaxNumberLocalNumber() : "");

                companyNameField.setText(!TextUtils.isEmpty(customerRecord.getCompanyName()) ?
                        customerRecord.getCompanyName() : "");

            } else {
                // Without pickers the single field shows the local part only when both the country
                // and local part are stored, and the full stored number otherwise.
                phoneField.setVisibility(View.VISIBLE);
                if (customerRecord != null) {
                    if (!TextUtils.isEmpty(customerRecord.getPhoneNumberCountry()) &&
                            !TextUtils.isEmpty(customerRecord.getPhoneNumberLocalNumber())) {
                        phoneField.setText(customerRecord.getPhoneNumberLocalNumber());
                    } else {
                        phoneField.setText(customerRecord.getPhoneNumber());
                    }
                }
            }
            // This only ever shows the company field; nothing here hides it.
            if (DefaultBuildRules.getInstance().hasCompanyNameEnabled()) {
                companyNameField.setVisibility(View.VISIBLE);
            }

            addressView = (AddressView) findViewById(R.id.edit_shipping_address_address_view);
            // The shipping address is preferred and the home address is the fallback, but the
            // country below is set only from a shipping address.
            AddressEntry addressEntry = customerRecord.getShippingAddress() != null ? customerRecord.getShippingAddress() : customerRecord.getHomeAddress();
            addressView.setAddressEntry(addressEntry);
            AddressEntry address = customerRecord.getShippingAddress();
            if (address != null) {
                String code = address.getCountryCode();
                address.setCountryCode(code);
                addressView.setCountry(address.getCountry(), code);
            }
            // Country clicks reach onClick, where the R.id.txtCountry branch opens
            // SelectCountryActivity.
            addressView.setCountryClickListener(this);

            titleSpinner = (Spinner) findViewById(R.id.edit_shipping_title_spinner);

            // Resources switch to English so the stored title is matched against the English
            // entries, then switch back so the spinner shows the device language.
            this.setLanguageInResource(Locale.ENGLISH.getLanguage());
            int position = getSelectedTitlePosition(getResources().getStringArray(R.array.title_array),
                    customerRecord.getTitle(),
                    -1);
            this.setLanguageInResource(Locale.getDefault().getLanguage());
            String[] titleArray = getResources().getStringArray(R.array.title_array);
            ArrayAdapter adapter;

            if (DefaultBuildRules.getInstance().shouldUseCustomItemForSpinner()) {
                adapter = new ArrayAdapter<>(getBaseActivity(), R.layout.spinner_custom_item, titleArray);
                adapter.setDropDownViewResource(R.layout.spinner_custom_item);
            } else {
                adapter = new ArrayAdapter<>(getBaseActivity(), android.R.layout.simple_spinner_item, titleArray);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            }
            titleSpinner.setAdapter(new SpinnerWithEmptyItemAdapter(adapter,
                    getString(R.string.spinner_title)));
            // The wrapper's prompt item sits at position 0, so each real index shifts by one; a
            // position of -1 selects the prompt.
            titleSpinner.setSelection(position + 1);

            LinearLayout llBirthYear = (LinearLayout) findViewById(R.id.llBirthYear);
            if (llBirthYear != null) {
                birthYearSpinner = (Spinner) findViewById(R.id.spnBirthYear);
                // The row shows only when the spinner exists and the build rules require a birth
                // year; otherwise it is hidden.
                if (birthYearSpinner != null && DefaultBuildRules.getInstance().isBirthYearSpinnerRequired()) {

                    llBirthYear.setVisibility(View.VISIBLE);

                    // Years run newest first, from the current year down to 120 years back, 121
                    // entries, so index 0 is the current year.
                    List<String> birthYearList = new ArrayList<>();
                    final int END_YEAR = Calendar.getInstance().get(Calendar.YEAR);
                    final int START_YEAR = END_YEAR - 120;
                    for (int i = END_YEAR; i >= START_YEAR; i--) {
                        birthYearList.add(Integer.toString(i));
                    }

                    ArrayAdapter<String> birthYearAdapter;
                    birthYearAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, birthYearList);
                    birthYearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    birthYearSpinner.setAdapter(new SpinnerWithEmptyItemAdapter(birthYearAdapter,
                            getString(R.string.hint_birth_year)));

                    // Gson's toString keeps the quotes of a string value, so they are stripped
                    // first. A stored year outside the list gives indexOf -1, so the selection is
                    // 0, the hint item.
                    if (customerRecord.getCustomFields().has("birth_year") &&
                            !TextUtils.isEmpty(customerRecord.getCustomFields().get("birth_year").toString().replace("\"", ""))) {
                        birthYearSpinner.setSelection(birthYearList.indexOf(customerRecord.getCustomFields().get("birth_year").toString().replace("\"", "")) + 1);
                    } else {
                        birthYearSpinner.setSelection(0);
                    }
                } else {
                    llBirthYear.setVisibility(View.GONE);
                }
            }

            findViewById(R.id.edit_shipping_address_save).setOnClickListener(this);
            this.identificationReferencesView = (IdentificationReferencesView) findViewById(R.id.identificationReferencesView);
            findViewById(R.id.edit_shipping_address_save).setOnClickListener(this);
            this.identificationReferencesView = (IdentificationReferencesView) findViewById(R.id.identificationReferencesView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored, so the address keeps its current country.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_SELECT_COUNTRY) {
            // SelectCountryActivity returns the chosen country through these two extras.
            String countryName = data.getStringExtra("key_country_name");
            String countryCode = data.getStringExtra("key_country_code");
            addressView.setCountry(countryName, countryCode);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A host that doesn't implement AuthListener fails at once with a message naming both
        // types, instead of failing later in perform.
        try {
            listener = (AuthListener) activity;
        } catch (ClassCastException ex) {
            throw new RuntimeException(activity.getClass().getSimpleName() + " must implement " + AuthListener.class.getSimpleName());
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.edit_shipping_address_save) {
            boolean ok = true;
            // user info is not validated when editing the shipping address (2) or identification references (4)
            if ((mode != 2) &&
                    (mode != 4)) {
                // The else-if chain stops at the first failure, so one user-info error shows at a
                // time, checked in the order first name, surname, birth year, phone.
                if (!ValidateUtil.validateTextFieldNonEmpty(nameField)) {
                    ValidateUtil.setError((Activity) getContext(),
                            nameField, getString(R.string.bidder_registration_first_name_required));
                    ok = false;
                } else if (!ValidateUtil.validateTextFieldNonEmpty(surnameField)) {
                    ValidateUtil.setError((Activity) getContext(),
                            surnameField, getString(R.string.bidder_registration_last_name_required));
                    ok = false;
                } else if ((birthYearSpinner != null && DefaultBuildRules.getInstance().isBirthYearSpinnerRequired()) && birthYearSpinner.getSelectedItem() == null) {
                    ValidateUtil.setError((Activity) getContext(),
                            birthYearSpinner, getString(R.string.bidder_registration_birth_year_required));
                    ok = false;
                } else {
                    // The required phone field follows countryPickerEnabled, matching the field
                    // left visible in onActivityCreated.
                    if (countryPickerEnabled) {
                        if (!ValidateUtil.validateTextFieldNonEmpty(phoneNumberField)) {
                            ValidateUtil.setError((Activity) getContext(),
                                    phoneNumberField, getString(R.string.bidder_registration_phone_required));
                            ok = false;
                        }
                    } else {
                        if (!ValidateUtil.validateTextFieldNonEmpty(phoneField)) {
                            ValidateUtil.setError((Activity) getContext(),
                                    phoneField, getString(R.string.bidder_registration_phone_required));
                            ok = false;
                        }
                    }
                }
            }

            // Address fields are checked in every mode except 3 and 4, so in mode 2 and in any
            // other value.
            if (ok && mode != 3 && mode != 4 && !addressView.validateFields()) {
                ok = false;
            }

            // user identification references validation
            if (ok && mode == 4 && !identificationReferencesView.validate()) {
                ok = false;
            }

            // well, looks like everything is OK
            if (ok) {
                // perform checks the address or references once more for modes 2 and 4 before
                // sending.
                perform();
            }
        } else if (id == R.id.txtCountry) {
            // The result comes back to onActivityResult under REQUEST_SELECT_COUNTRY.
            Intent intent = new Intent(getActivity(), SelectCountryActivity.class);
            startActivityForResult(intent, REQUEST_SELECT_COUNTRY);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final UserController userController = getUserController();
        if (userController != null) {
            customerRecord = userController.customerDetailRecord;
        }

        // The saved state is read when it holds MODE; otherwise the fragment arguments supply it.
        if (savedInstanceState == null || !savedInstanceState.containsKey(MODE)) {
            savedInstanceState = getArguments();
        }
        // With neither saved state nor arguments the mode stays 0, so onCreateView changes no
        // section's visibility.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(MODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ColorManager colorManager = brandingController.getColorManager();
        ConfigurationManager configurationManager = brandingController.getConfigurationManager();
        FragmentEditShippingAddressBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_edit_shipping_address, container, false, null);

        binding.setColorManager(colorManager);
        binding.setConfigurationManager(configurationManager);

        final View view = binding.getRoot();
        countryPickerEnabled = DefaultBuildRules.getInstance().isFeatureEnableCountryPickerFields();

        RelativeLayout rlAddPhone = (RelativeLayout) view.findViewById(R.id.rlAddPhone);
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(DefaultBuildRules.getInstance().editUserActivityToolbarTitle());
        switch (mode) {
            case 2:
                // shipping address only
                view.findViewById(R.id.edit_shipping_address_address_layout).setVisibility(View.VISIBLE);
                view.findViewById(R.id.edit_shipping_address_userinfo_layout).setVisibility(View.GONE);
                view.findViewById(R.id.edit_identification_references).setVisibility(View.GONE);
                rlAddPhone.setVisibility(View.GONE);
                break;
            case 3:
                // user information only
                view.findViewById(R.id.edit_shipping_address_address_layout).setVisibility(View.GONE);
                ((BaseActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.edit_user_information));
                view.findViewById(R.id.edit_identification_references).setVisibility(View.GONE);
                // In mode 3 the picker phone row shows only when country pickers are enabled.
                rlAddPhone.setVisibility(countryPickerEnabled ? View.VISIBLE : View.GONE);
                break;
            case 4:
                // identification references only
                view.findViewById(R.id.edit_identification_references).setVisibility(View.VISIBLE);
                view.findViewById(R.id.edit_shipping_address_userinfo_layout).setVisibility(View.GONE);
                view.findViewById(R.id.edit_shipping_address_address_layout).setVisibility(View.GONE);
                ((BaseActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.edit_user_information));
                rlAddPhone.setVisibility(View.GONE);
                break;
        }

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (DefaultBuildRules.getInstance().isUsingIdentificationReferences()
                && identificationReferencesView != null && customerRecord != null) {
            // identificationReferencesView is only assigned when a customer record existed in
            // onActivityCreated; with none the load is skipped.
            identificationReferencesView.loadJson(customerRecord.getCustomFields());
            identificationReferencesView.setEditMode(true);
        }
    }

    /**
     * Builds the request from the user-info fields in every mode, but only modes 2, 3 and 4 send
     * anything. Mode 2 sends just the address entry, mode 3 the customer update, and mode 4 the
     * update with its custom fields replaced by the identification references.
     */
    private void perform() {
        final UpdateCustomerRequest updateRequest = new UpdateCustomerRequest();

        final String last = surnameField.getText().toString();
        final String title = nameField.getText().toString();
        // Trimmed so that a blank company name counts as empty below.
        final String companyName = companyNameField.getText().toString().trim();

        updateRequest.given_name = title;
        updateRequest.family_name = last;

        if (countryPickerEnabled) {
            updateRequest.phone_number_country = phoneCountryPicker.getSelectedCountryNameCode();
            updateRequest.phone_number_local_number = phoneNumberField.getText().toString();
            if (faxCountryPicker != null) {
                updateRequest.fax_number_country = faxCountryPicker.getSelectedCountryNameCode();
            }
            if (faxNumberField != null)
                updateRequest.fax_number_local_number = faxNumberField.getText().toString();
            // This untrimmed value is overwritten by the trimmed one further down when company
            // names are enabled and the name isn't empty.
            updateRequest.company_name = companyNameField.getText().toString();
        } else {
            updateRequest.phone_number = phoneField.getText().toString();
        }

        // For this brand with titled profiles the spinner's text is sent as shown; otherwise the
        // selected position is mapped through SpinnerTitleLanguageUtil.
        if (DefaultBuildRules.getInstance().isBonhamsBrand() &&
                DefaultBuildRules.getInstance().isUsingProfileWithTitle()) {
            updateRequest.title = (String) titleSpinner.getSelectedItem();
        } else {
            if (titleSpinner.getSelectedItem() != null) {
                updateRequest.title = SpinnerTitleLanguageUtil.getTitle(titleSpinner.getSelectedItemPosition());
            }
        }

        if (DefaultBuildRules.getInstance().hasCompanyNameEnabled() && !TextUtils.isEmpty(companyName)) {
            updateRequest.company_name = companyName;
        }

        // Holds only the birth year; in mode 4 perform replaces this object with the
        // identification references.
        if (birthYearSpinner != null && DefaultBuildRules.getInstance().isBirthYearSpinnerRequired()) {
            JsonObject customFields = new JsonObject();
            customFields.addProperty("birth_year", String.valueOf(birthYearSpinner.getSelectedItem()));
            updateRequest.custom_fields = customFields;
        }

        switch (mode) {
            case 2:
                if (addressView.validateFields()) {
                    listener.addShippingAddress(addressView.getAddressEntry());
                }
                break;

            case 3:
                listener.updateCustomer(updateRequest);
                break;

            case 4:
                if (identificationReferencesView.validate()) {
                    updateRequest.custom_fields = identificationReferencesView.getDataAsJson();
                    listener.updateCustomer(updateRequest);
                }
                break;
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        // Fixed screen name for analytics, the same in every mode.
        return "EditShippingAddressFragment";
    }
}
