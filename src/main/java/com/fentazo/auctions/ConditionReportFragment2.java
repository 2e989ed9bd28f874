/*
 * Shows the condition report for one auction lot. onCreate takes the lot from the fragment
 * arguments, and onCreateView queues a background FetchConditionReportJob for that lot's id. The
 * outcome comes back as a greenrobot EventBus event: a success event puts the report text into the
 * TextView, and an error event opens an alert. Both handlers are subscribed only between onStart
 * and onStop.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentazo.auctions.event.ConditionReportErrorEvent;
import com.fentazo.auctions.event.ConditionReportSuccessEvent;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import jobs.FetchConditionReportJob;

public class ConditionReportFragment2 extends BaseFragment {

    public AuctionLotDetailEntry lotDetail;
    public TextView conditionReportView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold a parcelable under LOT_DETAIL_KEY. If the arguments are missing
        // this throws here; if only the lot is missing, the job creation in onCreateView fails on
        // a null lot.
        lotDetail = getArguments().getParcelable(Extras.LOT_DETAIL_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_condition_report, container, false);
        conditionReportView = (TextView) rootView.findViewById(R.id.tvConditionReport);

        // The job is queued each time the view is created, so returning to this fragment with a
        // new view fetches the report again. The second constructor argument is passed as the
        // literal 1.
        FetchConditionReportJob job = new FetchConditionReportJob(lotDetail.getId(), 1);
        BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);

        return rootView;
    }

    /**
     * EventBus finds this handler by its onEventMainThread name and its event type, and calls it
     * on the main thread. conditionReportView is set in onCreateView, which runs before onStart
     * registers the fragment, so it is ready when events arrive.
     */
    public void onEventMainThread(ConditionReportSuccessEvent successEvent) {
        conditionReportView.setText(successEvent.entry.getConditionReport());
    }

    /**
     * Shows the message of the event's error in a dialog with a single OK button that only
     * dismisses it.
     */
    public void onEventMainThread(ConditionReportErrorEvent errorEvent) {
        new AlertDialog.Builder(getActivity())
            .setTitle(R.string.condition_report_error)
            .setPositiveButton(android.R.string.ok, null)
            .setMessage(errorEvent.getError().getMessage())
            .show();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu must contain all three ids; findItem returns null for a missing id, and
        // setVisible on it would throw.
        menu.findItem(R.id.menu_refresh).setVisible(false);
        menu.findItem(R.id.menu_share).setVisible(false);
        menu.findItem(R.id.menu_rateus).setVisible(false);
    }

    @Override
    public String getAnalyticsScreenName() {
        return "ConditionReportViewScreen";
    }

    @Override
    public void onStart() {
        super.onStart();
        // This registration in onStart is paired with the unregister in onStop. Without that
        // pairing the bus would keep a reference to a stopped fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
