/*
 * Form for booking a pickup. It prefills given name, family name, phone and home address from the
 * UserController's customer record. On Schedule it checks the fields and queues a
 * SchedulePickupJob on the BidController's job manager. The host is captured in onAttach only if
 * the activity implements SchedulePickupHost. onClick then treats it as a SchedulePickupActivity
 * to reach the bid controller, the keyboard and this fragment's sections. showSections switches
 * between the content, info and progress areas; after a job is queued only progress shows. Browse
 * simply finishes the host activity.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fentazo.auctions.svc.job.SchedulePickupJob;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.ui.SchedulePickupActivity;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.BidController;
import app.broadcast.UserController;

public class SchedulePickupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null when the attaching activity doesn't implement SchedulePickupHost; Schedule then fails
     * validation and Browse does nothing.
     */
    public SchedulePickupHost host;

    public EditText nameField;
    public EditText familyNameField;
    public EditText phoneField;
    public AddressView addressView;
    public EditText notesField;

    @Override
    public final String getAnalyticsScreenName() {
        return "SchedulePickupFragment";
    }

    public final void showSections(boolean showContent, boolean showInfo, boolean showProgress) {
        // getView() is null outside the span from onCreateView to onDestroyView, so call this only
        // while the view exists.
        final View contentView = getView().findViewById(R.id.containerContent);
        contentView.setVisibility(showContent ? View.VISIBLE : View.GONE);

        final View infoView = getView().findViewById(R.id.containerInfo);
        infoView.setVisibility(showInfo ? View.VISIBLE : View.GONE);

        final View progressView = getView().findViewById(R.id.progressBar);
        progressView.setVisibility(showProgress ? View.VISIBLE : View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_pickup, container, false);

        nameField = (EditText)view.findViewById(R.id.lblName);
        familyNameField = (EditText)view.findViewById(R.id.lblLastName);
        phoneField = (EditText)view.findViewById(R.id.lblPhone);
        addressView = (AddressView)view.findViewById(R.id.addressView);
        notesField = (EditText)view.findViewById(R.id.lblNotes);
        view.findViewById(R.id.btnSchedule).setOnClickListener(this);
        view.findViewById(R.id.btnBrowse).setOnClickListener(this);

        // fill some user data
        UserController userController = getUserController();
        if (null != userController) {
            // Prefill happens only when both the controller and its customer record exist;
            // otherwise the fields stay as inflated.
            CustomerDetailRecord customerDetailRecord = userController.customerDetailRecord;
            if (null != customerDetailRecord) {
                nameField.setText(customerDetailRecord.getGivenName());
                familyNameField.setText(customerDetailRecord.getFamilyName());
                phoneField.setText(customerDetailRecord.getPhoneNumber());
                AddressEntry addressEntry = customerDetailRecord.getHomeAddress();
                if (null != addressEntry) {
                    // A missing home address leaves the address view untouched.
                    addressView.setAddressEntry(customerDetailRecord.getHomeAddress());
                }
            }
        }

        return view;
    }

    @Override
    public final void onAttach(Activity activity) {
        // The host is assigned before super.onAttach, so it is already set when later lifecycle
        // calls run.
        if (activity instanceof SchedulePickupHost) {
            host = (SchedulePickupHost)activity;
        }
        super.onAttach(activity);
    }

    /**
     * Returns false for a null field or empty text; whitespace counts as filled, so " " passes.
     */
    public static boolean isFilled(EditText editText) {
        if (null == editText) {
            return false;
        }
        String strValue = editText.getText().toString();
        return !(strValue.isEmpty());
    }

    @Override
    public final void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btnBrowse) {
            if (null != host) {
                ((SchedulePickupActivity) host).finish();
            }
        } else if (id == R.id.btnSchedule) {

            // check all fields are filled
            boolean isValid = null != host;
            // The && chain stops at the first failure, so addressView.validateFields runs only
            // when the host exists and the name, family name and phone are filled.
            isValid = isValid && isFilled(nameField) && isFilled(familyNameField) && isFilled(phoneField) && addressView.validateFields();

            if (isValid) {

                // fill update customer data and schedule pick up
                AddressEntry addressEntry = addressView.getAddressEntry();

                // Only the names and phone go into the update request; the address and notes are
                // handed to the job separately.
                UpdateCustomerRequest updateCustomerRequest = new UpdateCustomerRequest();
                updateCustomerRequest.family_name = familyNameField.getText().toString();
                updateCustomerRequest.given_name = nameField.getText().toString();
                updateCustomerRequest.phone_number = phoneField.getText().toString();

                // make request
                String notes = notesField.getText().toString();
                // The cast needs the host to be a SchedulePickupActivity; any other
                // SchedulePickupHost throws ClassCastException here.
                SchedulePickupActivity activity = (SchedulePickupActivity) host;
                BidController bidController = activity.getBidController();
                SchedulePickupJob job = new SchedulePickupJob(addressEntry, updateCustomerRequest, notes);
                bidController.jobManager.addJobInBackground(job);
                // The form is hidden and the progress shown through the activity's
                // schedulePickupFragment reference, while the job runs in the background.
                activity.schedulePickupFragment.showSections(false, false, true);
                activity.hideKeyboard();
            } else {
                // Any failed check, a missing host included, shows the same fill-all-fields alert.
                CroutonWrapper.showAlert(getActivity(), R.string.fill_all_fields);
            }
        }
    }
}
