/*
 * First step of bidder registration. It collects email, password, names and phone, validates them
 * when Next is tapped and passes the data on to the second step. The host must implement
 * BidderRegistrationCallbacks, and on Next it is also cast to AuthActivity, whose
 * registrationRequest gathers the data across steps. onCreateView inflates a data-bound layout
 * coloured by the branding ColorManager. onActivityCreated then looks up the fields and routes the
 * two click targets to onClick.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentRegistrationFirstStepBinding;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.RegistrationRequestHelper;
import com.fentazo.auctions.util.ValidateUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class BidderRegistrationStepOneFragment extends RegistrationFirstStepFragment {

	
	/**
	 * Each field stays null until onActivityCreated binds it from the inflated layout.
	 */
	public CheckBox termsCheckBox;
    public EditText lastNameField;
    public EditText passwordField;
    public EditText confirmPasswordField;
    public EditText phoneField;
    public EditText emailField;
    public EditText firstNameField;
    public BidderRegistrationCallbacks callbacks;
    
    @Override
    public void onActivityCreated(Bundle b) {
    	super.onActivityCreated(b);
    	
        // The click targets are optional in the layout, so a listener is attached only when the
        // view exists.
        View v = findViewById(R.id.regTermsRead);
        if(v != null) {
        	v.setOnClickListener(this);
        }
        v = findViewById(R.id.regBtnNext);
        if(v != null) {
        	v.setOnClickListener(this);
        }
        termsCheckBox = ((CheckBox)findViewById(R.id.regCheckboxTerms));
        lastNameField = ((EditText)findViewById(R.id.regLastName));
        passwordField = ((EditText)findViewById(R.id.regPassword));
        confirmPasswordField = ((EditText)findViewById(R.id.regConfirmPassword));
        phoneField = ((EditText)findViewById(R.id.regPhone));
        emailField = ((EditText)findViewById(R.id.regEmail));
        firstNameField = ((EditText)findViewById(R.id.regFirstName));


    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Failing at attach time reveals a wrong host before any click can happen.
        if (!(activity instanceof BidderRegistrationCallbacks)) {
            throw new UnsupportedOperationException("Activity must implement BidderRegistrationFragment.Callbacks");
        }
        callbacks = (BidderRegistrationCallbacks) activity;
    }
    
    @Override
    public void onClick(View v) {
    	int id = v.getId();
    	if(id == R.id.regBtnNext) {
    		// The checks form an else-if chain in screen order, so only the first failing field
    		// shows an error. With a bad email and an empty phone, for example, only the email
    		// error appears.
    		boolean areFieldsValid = true;
            //Validates the fields for the next button

            if(!ValidateUtil.validateTextFieldNonEmpty(emailField)){
                // An empty email gets the "required" message. A non-empty email that fails
                // Patterns.EMAIL_ADDRESS gets the format message instead.
                ValidateUtil.setError((Activity) getContext(), emailField, getString(R.string.bidder_registration_email_required));
                areFieldsValid = false;
            } else if(!Patterns.EMAIL_ADDRESS.matcher(emailField.getText().toString()).matches()){
                ValidateUtil.setError((Activity) getContext(), emailField, getString(R.string.bidder_registration_correct_email_required));
                areFieldsValid = false;
            } else if (!ValidateUtil.validateTextFieldNonEmpty(passwordField)) {
                ValidateUtil.setError((Activity) getContext(), passwordField, getString(R.string.bidder_registration_password_required));
                areFieldsValid = false;
            } else if (!ValidateUtil.validateTextFieldNonEmpty(firstNameField)) {
                ValidateUtil.setError((Activity) getContext(), firstNameField, getString(R.string.bidder_registration_first_name_required));
                areFieldsValid = false;
            }  else if (!ValidateUtil.validateTextFieldNonEmpty(lastNameField)) {
                ValidateUtil.setError((Activity) getContext(), lastNameField, getString(R.string.bidder_registration_last_name_required));
                areFieldsValid = false;
            } else if (!ValidateUtil.validateTextFieldNonEmpty(phoneField)) {
                ValidateUtil.setError((Activity) getContext(), phoneField, getString(R.string.bidder_registration_phone_required));
                areFieldsValid = false;
            } else if (termsCheckBox != null && termsCheckBox.getVisibility() == View.VISIBLE
                && !termsCheckBox.isChecked()) {
                // The terms box is enforced only while it is visible, so layouts that hide or omit
                // it skip this check.
                showToast(R.string.bidder_registration_should_accept_terms);
                areFieldsValid = false;
            } else if (DefaultBuildRules.getInstance().hasRegistrationPasswordConfirmation() && !passwordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                // Password confirmation is compared only when the build rule enables it, and it is
                // the last check in the chain.
                ValidateUtil.setError((Activity) getContext(), confirmPasswordField, getString(R.string.bidder_registration_password_confirm_must_be_thesame));
                areFieldsValid = false;
            }

    		if (areFieldsValid) {

                String email = emailField.getText().toString();
                String password = passwordField.getText().toString();

                // Profile fields go into an UpdateCustomerRequest, which the helper merges into
                // the registration request. company_name receives the last name whenever that
                // field exists.
                UpdateCustomerRequest request = new UpdateCustomerRequest();
                if (lastNameField != null) {
                    request.company_name = lastNameField.getText().toString();
                }
                request.phone_number = phoneField.getText().toString();
                request.given_name = firstNameField.getText().toString();
                request.family_name = lastNameField.getText().toString();
                
                AuthActivity activity = (AuthActivity) callbacks;
                // The request is created lazily on the activity, so data from earlier visits to
                // this step is kept and later steps add to the same object.
                if (activity.registrationRequest == null) {
                    activity.registrationRequest = new UserRegistrationRequest();
                }
                UserRegistrationRequest registrationRequest = RegistrationRequestHelper.adaptRegistrationRequest(activity.registrationRequest, request);
                activity.registrationRequest = registrationRequest;
                // Password and email are set after the merge, on the object the helper returned,
                // so they end up on the request the activity stores.
                registrationRequest.password = password;
                registrationRequest.email_address = email;
                // The second step is opened with the request's shipping address, and the keyboard
                // is hidden afterwards.
                activity.onReplaceFragment(RegistrationSecondStepFragment.newInstance(registrationRequest.shipping_address), true);
    			hideKeyboard();
    		}
    	} else if (id == R.id.regTermsRead) {
            // Opens the terms page in a web view as a non-top-level screen, tagged with the LOGIN
            // drawer option.
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
            intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
            intent.putExtra(WebViewActivity.ARG_MENU_DRAWER_OPTION, MenuDrawerActivity.MenuDrawerOption.LOGIN.getValue());
            startActivity(intent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final ColorManager colorManager = brandingController.getColorManager();
        // The binding receives the ColorManager so the layout can colour its views from branding
        // values.
        FragmentRegistrationFirstStepBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_first_step, container, false, null);
        binding.setColorManager(colorManager);
        return binding.getRoot();
    }


    @Override
    public String getAnalyticsScreenName() {
        return BidderRegistrationStepOneFragment.class.getSimpleName();
    }

}
