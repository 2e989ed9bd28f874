/*
 * Second registration step: collects first name, last name and a shipping address, checks them,
 * writes them into the host AuthActivity's registrationRequest and replaces itself with
 * PaymentRegistrationFragment. The address may be pre-filled from the arg_shipping_address
 * argument and is passed forward under the same key. Choosing a country launches
 * SelectCountryActivity with request code 159, and the picked name and code come back through
 * onActivityResult into the AddressView. The host must implement BidderRegistrationCallbacks to
 * attach and must also be an AuthActivity, because onClick casts to it.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.databinding.FragmentRegistrationSecondStepBinding;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.SelectCountryActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.ValidateUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class RegistrationNameAddressFragment extends RegistrationSecondStepFragment {
    /**
     * Set in onAttach, before any view callback can fire.
     */
    public BidderRegistrationCallbacks callbacks;
    public EditText firstNameField;
    public EditText lastNameField;
    public AddressView addressView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Attaching to any other activity throws UnsupportedOperationException, so a wrong host
        // fails at once rather than on the first click.
        if (activity instanceof BidderRegistrationCallbacks) {
            callbacks = (BidderRegistrationCallbacks) activity;
        } else {
            throw new UnsupportedOperationException("Activity must implement BidderRegistrationFragment.Callbacks");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here, after onCreateView returned the inflated layout; this fragment
        // is the click listener for both the Next button and the address view's country control.
        findViewById(R.id.regBtnNext).setOnClickListener(this);

        // onClick checks these two for null and then skips their validation and their values, so a
        // layout without them goes through with the address alone.
        this.firstNameField = (EditText) findViewById(R.id.regFirstName);
        this.lastNameField = (EditText) findViewById(R.id.regLastName);
        addressView = (AddressView) findViewById(R.id.regAddressView);
        addressView.setCountryClickListener(this);
        Parcelable addressEntryParcelable;
        Bundle arguments = getArguments();
        // Pre-fill happens only when an AddressEntry was passed in; otherwise the address view is
        // left as it is.
        if (arguments != null) {
            addressEntryParcelable = arguments.getParcelable("arg_shipping_address");
            if (addressEntryParcelable != null) {
                addressView.setAddressEntry((AddressEntry) addressEntryParcelable);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 159 is used; data is read without a null check, so
        // SelectCountryActivity must return an Intent carrying both extras.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 159) {
                String country_name = data.getStringExtra("key_country_name");
                String country_code = data.getStringExtra("key_country_code");
                addressView.setCountry(country_name, country_code);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.regBtnNext) {

            boolean valid = true;
            // Checks stop at the first failure, in the order first name, last name, address; e.g.
            // an empty first name with a bad address shows only the first-name error and
            // validateFields is not called.
            if (firstNameField != null && (!ValidateUtil.validateTextFieldNonEmpty(firstNameField))) {
                ValidateUtil.setError((Activity) getContext(), firstNameField, getString(R.string.registration_first_name));
                valid = false;
            } else if (lastNameField != null && (!ValidateUtil.validateTextFieldNonEmpty(lastNameField))) {
                ValidateUtil
                        .setError((Activity) getContext(), lastNameField, getString(R.string.registration_last_name));
                valid = false;
            } else if (!addressView.validateFields()) {
                valid = false;
            }

            if (valid) {
                String firstName = firstNameField == null ? null : firstNameField.getText().toString();
                String lastName = lastNameField == null ? null : lastNameField.getText().toString();
                AddressEntry addressEntry = addressView.getAddressEntry();
                // registrationRequest belongs to the activity and is changed in place, so later
                // steps see the name and address set here.
                AuthActivity activity = (AuthActivity) callbacks;
                UserRegistrationRequest request = activity.registrationRequest;
                request.shipping_address = addressEntry;
                // Names are written only when both fields exist; otherwise any names already in
                // the request stay.
                if (firstName != null && lastName != null) {
                    request.given_name = firstName;
                    request.family_name = lastName;
                }
                // The next fragment gets the same address under the same key this fragment reads
                // its own pre-fill from.
                Fragment fragment = new PaymentRegistrationFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("arg_shipping_address", addressEntry);
                fragment.setArguments(bundle);
                activity.onReplaceFragment(fragment, true);
                hideKeyboard();
            }

        } else if (id == R.id.txtCountry) {
            // 159 is the request code onActivityResult matches.
            startActivityForResult(new Intent(this.getActivity(),
                    SelectCountryActivity.class), 159);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ColorManager cm = brandingController.getColorManager();
        ConfigurationManager cfg = brandingController.getConfigurationManager();
        // Inflated through data binding so the layout takes its colour and configuration managers
        // from the branding controller.
        FragmentRegistrationSecondStepBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_second_step, container, false, null);
        binding.setColorManager(cm);
        binding.setConfigurationManager(cfg);
        return binding.getRoot();
    }

    @Override
    public String getAnalyticsScreenName() {
        // The class's simple name doubles as the analytics screen name, so renaming the class
        // changes the reported name.
        return RegistrationNameAddressFragment.class.getSimpleName();
    }


}
