/*
 * Collects a consignment's description and dimensions in a sell-process step, checks them, copies
 * them into the consignment record, and shows the customer's email and phone. onCreateView binds
 * the layout, finds the fields and sets this fragment as the listener for the unit switch and the
 * Next button. isValid checks the inputs and shows an alert for the first missing one, and
 * updateRecord writes them into consignmentRecord, a field this class does not declare. The layout
 * decides how dimensions are entered: either one free-text dimensions field, or separate width,
 * height and depth fields with an inches/centimetres switch.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentSellprocessDetailsBinding;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.ui.widget.DecimalEditText;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class ConsignmentDetailsFragment extends CustomerDetailsFragment {

    /**
     * View references assigned in onCreateView; isValid and updateRecord treat a null dimension
     * view as a view the inflated layout does not contain.
     */
    public TextView descriptionField;
    public TextView phoneField;
    public TextView emailLabel;
    public DecimalEditText widthField;
    public DecimalEditText heightField;
    public DecimalEditText depthField;
    public Switch measureSwitch;
    public TextView dimensionsField;

    /**
     * Customer whose email and phone fill the contact fields; it may come from the arguments
     * bundle, bindCustomerDetails or the user controller.
     */
    public CustomerDetailRecord customerRecord;

    public ConsignmentDetailsFragment() {
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "ConsignmentDetailsScreen";
    }

    @Override
    public final void updateUI(View view, ConsignmentRecordWrapper wrapper) {
        if (wrapper != null) {
            descriptionField.setText(consignmentRecord.getDescription());
        }
    }

    @Override
    public final boolean isValid() {
        // Checks run in a fixed order (description, free-text dimensions, height, width, then
        // depth), and only the first missing value is reported; a null view skips its own check.
        String message = null;

        String error;
        if (TextUtils.isEmpty(descriptionField.getText())) {
            message = getString(R.string.sellprocess_error_missing_description);
        } else {
            TextView dimensions = dimensionsField;
            if (dimensions != null && TextUtils.isEmpty(dimensions.getText())) {
                message = getString(R.string.sellproces_error_missing_dimensions);
            } else {
                EditText height = heightField;
                if (height != null && TextUtils.isEmpty(height.getText())) {
                    message = getString(R.string.sellproces_error_missing_height);
                } else {
                    DecimalEditText width = widthField;
                    if (width != null && TextUtils.isEmpty(width.getText())) {
                        message = getString(R.string.sellproces_error_missing_width);
                    } else {
                        DecimalEditText depth = depthField;
                        // Depth is required only when the field exists and the build rules enable
                        // consignment depth; otherwise every check has passed, message is still
                        // null, and true is returned without an alert.
                        if (depth == null ||
                                !DefaultBuildRules.getInstance().isConsignmentDepthEnabled()
                                || !TextUtils.isEmpty(depth.getText())) {

                            error = message;
                            return error == null;
                        }

                        message = getString(R.string.sellproces_error_missing_depth);
                    }
                }
            }
        }

        error = message;

        // Example: a filled description with an empty height field sets message to the height
        // error, so a single alert with an OK button is shown and false is returned.
        if (error != null) {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(error)
                    .setNeutralButton(R.string.btnOK, null)
                    .show();
            return false;
        }

        return true;
    }

    @Override
    public final void updateRecord() {
        // Blank dimension fields leave their value null, and text that Float.valueOf cannot parse
        // is logged and also stays null; for example "12.5" becomes 12.5f while "abc" gives null.
        consignmentRecord.setDescription(descriptionField.getText().toString());

        Float width = null;

        String widthString = widthField != null ? widthField.getText().toString() : "";

        if (widthString.length() > 0) {
            try {
                width = Float.valueOf(widthField.getText().toString());
            } catch (NumberFormatException e) {
                Log.w("g4", "Error formatting width dimension: " + e.toString());
            }
        }

        Float height = null;

        String heightString = heightField != null ? heightField.getText().toString() : "";

        if (heightString.length() > 0) {
            try {
                height = Float.valueOf(heightString);
            } catch (NumberFormatException e) {
                Log.w("g4", "Error formatting height dimension: " + e.toString());
            }
        }

        Float depth = null;
        String depthString = depthField != null ? depthField.getText().toString() : "";
        if (depthString.length() > 0) {
            try {
                depth = Float.valueOf(depthString);
            } catch (NumberFormatException e) {
                Log.w("g4", "Error formatting depth dimension: " + e.toString());
            }
        }

        // With the single dimensions field, only its text is stored, and only when it is
        // non-empty; the parsed numbers are then unused. Otherwise width, height, depth and the
        // unit choice are stored, with a checked switch meaning inches.
        if (dimensionsField != null) {

            String s = dimensionsField.getText().toString();
            if (s.length() > 0) {
                consignmentRecord.setDimensions(s);
            }
        } else {
            consignmentRecord.setDimensions(width, height, depth);
            consignmentRecord.setUsingInches(measureSwitch.isChecked());
        }
    }

    @Override
    public final void bindCustomerDetails(CustomerDetailRecord customerRecord) {

        // The record is kept even before the view exists; populateContactFields runs only once the
        // view has been created, because it writes into the views.
        this.customerRecord = customerRecord;
        if (getView() != null) {
            populateContactFields();
        }
    }

    public final void populateContactFields() {
        // Prefers the controller's copy over the passed record when the controller has one; the
        // resulting record must not be null here.
        CustomerDetailRecord controllerRecord = getUserController().customerDetailRecord;
        if (controllerRecord != null) customerRecord = controllerRecord;
        // The email is shown through a formatted string resource, while the phone number is copied
        // only into an empty phone field, so text the user has already typed is kept.
        String email = customerRecord.getEmail();
        emailLabel.setText(getResources().getString(R.string.sellprocess_email_hint, email));

        String phone = customerRecord.getPhoneNumber();

        if (phoneField != null && phoneField.getText().length() == 0 &&
                                                        phone != null) phoneField.setText(phone);
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // Data binding gives the layout the branding color manager before the individual views are
        // looked up.
        FragmentSellprocessDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sellprocess_details, container, false, null);
        binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());

        View view = binding.getRoot();

        // The record in the arguments bundle is used only when none was bound before the view was
        // created.
        if (getArguments() != null && customerRecord == null) {
            customerRecord = getArguments().getParcelable(CustomerDetailsFragment.USER_DETAILS_KEY);
        }

        descriptionField = view.findViewById(R.id.txtDescription);
        phoneField = view.findViewById(R.id.txtPhoneNumber);
        emailLabel = view.findViewById(R.id.lblEmail);
        widthField = view.findViewById(R.id.txtDimensionWidth);
        heightField = view.findViewById(R.id.txtDimensionHeight);
        depthField = view.findViewById(R.id.txtDimensionDepth);
        dimensionsField = view.findViewById(R.id.txtDimensions);

        // The depth container is made visible only under the same build rule that makes depth
        // required in isValid.
        if (DefaultBuildRules.getInstance().isConsignmentDepthEnabled()) {
            View container2 = view.findViewById(R.id.containerDepth);
            if (container2 != null) {
                container2.setVisibility(View.VISIBLE);
            }
        }

        measureSwitch = view.findViewById(R.id.switchMeasure);
        if (measureSwitch != null) {
            // With this fragment as the switch listener, changing units runs onCheckedChanged,
            // which converts the values already entered.
            measureSwitch.setOnCheckedChangeListener(this);
        }

        // btnNext is looked up with no null check, so any layout inflated here must contain it.
        view.findViewById(R.id.btnNext).setOnClickListener(this);

        // The controller's record replaces customerRecord here, and the contact fields are filled
        // only when that record is non-null.
        if ((customerRecord = getUserController().customerDetailRecord) != null) populateContactFields();

        return view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // On a unit change, each hint switches to the new unit, and each field's text is replaced
        // with the value from getConvertedDecimalValueAsFormattedText, which receives isChecked.
        if (buttonView.getId() == R.id.switchMeasure) {
            if (isChecked) {
                widthField.setHint(R.string.sellprocess_dimension_units_in);
                heightField.setHint(R.string.sellprocess_dimension_units_in);
                depthField.setHint(R.string.sellprocess_dimension_units_in);
            } else {
                widthField.setHint(R.string.sellprocess_dimension_units_cm);
                heightField.setHint(R.string.sellprocess_dimension_units_cm);
                depthField.setHint(R.string.sellprocess_dimension_units_cm);
            }

            String convertedWidth = widthField.getConvertedDecimalValueAsFormattedText(isChecked);
            String convertedHeight = heightField.getConvertedDecimalValueAsFormattedText(isChecked);
            String convertedDepth = depthField.getConvertedDecimalValueAsFormattedText(isChecked);

            widthField.setText(convertedWidth);
            heightField.setText(convertedHeight);
            depthField.setText(convertedDepth);
        }
    }

    @Override
    public final void onClick(View v) {
        // Only the Next button is handled; every other click routed here is ignored.
        if (v.getId() == R.id.btnNext) {
            goToNextPage();
        }
    }
}
