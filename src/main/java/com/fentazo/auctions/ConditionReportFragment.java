/*
 * Lets a user ask for a condition report on one auction lot, which onCreate reads from the
 * fragment arguments. onCreateView inflates the form and wires the request button to onClick. It
 * also fills in the email from the signed-in customer's record when both the user controller and
 * that record exist. onClick queues a background job when both fields hold text, and otherwise
 * shows a missing-data dialog. The fragment is registered with the default EventBus only between
 * onStart and onStop, so only then do the success and error events reach it; each one opens a
 * dialog on the main thread.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fentazo.auctions.event.ConditionReportRequestErrorEvent;
import com.fentazo.auctions.event.ConditionReportRequestSuccessEvent;
import com.fentazo.auctions.svc.job.lot.SendRequestConditionReportJob;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.UserController;
import de.greenrobot.event.EventBus;
import app.registration.ConditionReportRequestJob;

import java.util.Objects;

public class ConditionReportFragment extends BaseFragment implements View.OnClickListener {
    public static final int ZERO = 0;
    public AuctionLotDetailEntry lot;
    public TextView headerView;
    public EditText emailEdit;
    public EditText nameEdit;

    @Override
    public final void onClick(View view) {
        // Clicks from any other view fall through and do nothing.
        if (view.getId() == R.id.btnRequestConditionReport) {
            String name = nameEdit.getText().toString();
            String email = emailEdit.getText().toString();
            // TextUtils.isEmpty is true for null or zero length, so a field holding only spaces
            // still counts as filled in.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(email)) {
                // The request carries the entered name and email.
                SendRequestConditionReportJob.RequestConditionReportRequest request = new SendRequestConditionReportJob.RequestConditionReportRequest();
                request.name = name;
                request.email = email;
                AuctionLotDetailEntry lot = this.lot;
                // The job is keyed by the lot id, so a click relies on onCreate having found a lot
                // under LOT_DETAIL_KEY in the arguments.
                ConditionReportRequestJob job = new ConditionReportRequestJob(request, lot.getId());
                BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
                // The keyboard is hidden right after the job is queued; the result comes back
                // later as a ConditionReportRequestSuccessEvent or
                // ConditionReportRequestErrorEvent.
                Utils.hideSoftKeyboard(getActivity(), getActivity().getCurrentFocus());
                return;
            }
            // Reached when the name, the email or both are empty; nothing is queued.
            new AlertDialog.Builder(getActivity()).setTitle(R.string.condition_report_missing_data).setPositiveButton(android.R.string.ok, null).setMessage(R.string.condition_report_missing_name_and_email).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A fragment created without arguments fails here with a NullPointerException before any
        // view is built.
        Objects.requireNonNull(bundle);
        this.lot = bundle.getParcelable(Extras.LOT_DETAIL_KEY);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_condition_report_request, group, false);
        this.headerView = view.findViewById(R.id.lblHeader);
        TextView textView = this.headerView;
        textView.setText(getString(R.string.phillips_details_condition_header));
        this.headerView.setAllCaps(true);
        this.emailEdit = view.findViewById(R.id.etEmail);
        this.nameEdit = view.findViewById(R.id.etName);
        Button requestConditionReport = view.findViewById(R.id.btnRequestConditionReport);
        requestConditionReport.setOnClickListener(this);
        UserController userController = BaseApplication.getAppInstance().getUserController();
        // Only the email is filled in; the name is always left for the user to type.
        if (userController != null) {
            CustomerDetailRecord customerDetailRecord = userController.customerDetailRecord;
            if (customerDetailRecord != null) {
                String email = customerDetailRecord.getEmail();
                this.emailEdit.setText(email);
            }
        }
        return view;
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "ConditionReportRequestScreen";
    }

    public void onEventMainThread(ConditionReportRequestSuccessEvent success) {
        // The OK button of the success dialog gets a ConditionReportDialogListener bound to this
        // fragment.
        new AlertDialog.Builder(getActivity()).setTitle(R.string.condition_request_sent).setPositiveButton(android.R.string.ok, new ConditionReportDialogListener(1, this)).show();
    }

    public void onEventMainThread(ConditionReportRequestErrorEvent event) {
        // The dialog text is the message of the error carried by the event; OK only dismisses it.
        new AlertDialog.Builder(getActivity()).setTitle(R.string.condition_request_sent_error).setPositiveButton(android.R.string.ok, null).setMessage(event.getError().getMessage()).show();
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Refresh, share and rate-us are hidden while this screen shows.
        menu.findItem(R.id.menu_refresh).setVisible(false);
        menu.findItem(R.id.menu_share).setVisible(false);
        menu.findItem(R.id.menu_rateus).setVisible(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop keeps the event handlers paired with the
        // visible lifetime of the fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
