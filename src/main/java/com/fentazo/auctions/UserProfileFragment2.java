/*
 * Loads the signed-in user's profile without a view of its own and passes the result to its host
 * activity. The instance is retained across configuration changes, so a record that has loaded
 * survives them and is not fetched again. onActivityCreated asks the user controller for a refresh
 * only when no record is held and the user is registered. Refresh results arrive as EventBus
 * events while the fragment is started and are forwarded through the CustomerDetailsCallback the
 * host must implement.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;

import de.greenrobot.event.EventBus;

public class UserProfileFragment2 extends Fragment {

    public CustomerDetailRecord customerRecord;

    public CustomerDetailsCallback listener;

    public UserProfileFragment2() {

        new Handler();
    }

    @Override
    public final void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        AuthController authController;
        if (customerRecord == null &&
                (authController = AuthController.getInstance()).isRegistered()) {

            BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        }
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (!(activity instanceof CustomerDetailsCallback)) {
            // A host that does not implement CustomerDetailsCallback fails when attached rather
            // than later, when a result arrives.
            throw new IllegalStateException("Owner Activity must implement UserStateFragment Listener");
        }

        listener = (CustomerDetailsCallback) activity;
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRetainInstance(true);
    }

    @Override
    public final void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Cleared so a retained instance does not call back into a destroyed activity; events
        // reach the fragment only while it is started.
        listener = null;
    }

    public void onEventMainThread(UserProfileRefreshedEvent event) {
        // The record is stored even when no listener is attached, so a retained instance keeps it
        // and onActivityCreated skips the next refresh.
        customerRecord = event.customerDetails;

        CustomerDetailsCallback listener = this.listener;
        if (listener != null) {
            listener.onCustomerDetailsLoaded(customerRecord);
        }
    }

    public void onEventMainThread(UserProfileRefreshErrorEvent event) {
        // Errors are not stored; only a currently attached listener is told of them.
        CustomerDetailsCallback listener = this.listener;
        if (listener != null) {
            listener.onError2(event.getError());
        }
    }
}
