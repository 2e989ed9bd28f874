/*
 * Hosts the pickup-booking form and reacts to the profile-update result. The activity listens on
 * EventBus between onStart and onStop. An UpdateUserSuccessEvent or UpdateUserFailedEvent switches
 * the sections the form shows. The fragment is created once, or taken back from the fragment
 * manager after recreation, and kept in schedulePickupFragment so the event handlers can reach it.
 */
package com.fentazo.auctions.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.fentazo.auctions.SchedulePickupFragment;
import com.fentazo.auctions.SchedulePickupHost;
import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

/**
 * Menu screen for booking the pickup of won lots: shows the SchedulePickupFragment form, then its
 * confirmation once the server has the booking.
 */
public class SchedulePickupActivity extends MenuDrawerActivity implements SchedulePickupHost {

    /**
     * Set in onCreate before any event can arrive, since registration happens later, in onStart.
     */
    public SchedulePickupFragment schedulePickupFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_base;
    }

    @Override
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.SCHEDULEPICKUP;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.schedule_pickup_title);
        // After recreation the restored fragment is reused; the cast assumes the container only
        // ever holds a SchedulePickupFragment.
        schedulePickupFragment = (SchedulePickupFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (schedulePickupFragment == null) {
            schedulePickupFragment = new SchedulePickupFragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, schedulePickupFragment)
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against the exception greenrobot EventBus raises when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop keeps events from reaching the screen once it is
        // stopped.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public void hideKeyboard() {
        // With no focused view there is no window token to pass, so nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The pickup is booked: the confirmation replaces the form. */
    public void onEventMainThread(UpdateUserSuccessEvent event) {
        schedulePickupFragment.showSections(false, true, false);
    }

    public void onEventMainThread(UpdateUserFailedEvent event) {
        // On failure the first section shows again and the second is hidden. Then the event's
        // error appears in a dialog.
        schedulePickupFragment.showSections(true, false, false);
        ClientErrorWrapper.showErrorDialog(this, event.error);
    }
}
