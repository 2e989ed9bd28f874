/*
 * Packs three roles into one class, each casting the three Object slots back to its own types.
 * Kind 1 listens to the home screen's dialog and creates a kind 2 task as the permission callback;
 * kind 2 registers the push token once the permission is granted; kind 3 runs as GuardedWork,
 * storing an event and then scheduling its destination. No method checks the kind, so each
 * instance must only be used in the role its kind names; a wrong one fails with
 * ClassCastException.
 */
package app.broadcast;

import android.content.DialogInterface;

import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.PermissionDialog;

import logging.AppLog;
import permission.PermissionCallback;
import permissions.PermissionHelper;
import scheduling.EventScheduler;
import transport.DecoratedEvent;
import transport.Destination;
import v4.GuardedWork;

/**
 * One small task class for several callers, chosen by kind: 1 asks for the notification
 * permission when the home screen's permission dialog is accepted, 2 receives that answer, 3
 * stores an event for its destination and schedules its upload while the event store's guard is
 * held.
 */
public class CriticalSectionTask implements PermissionDialog.OnAcceptButtonClickListener,
        PermissionCallback, GuardedWork {

    /** Request code of the notification permission asked from the home screen. */
    public static final int REQUEST_POST_NOTIFICATIONS = 1001;

    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * Kind 1: HomeActivity, PermissionHelper, String[] permissions. Kind 2: HomeActivity. Kind 3:
     * EventScheduler, Destination, DecoratedEvent.
     */
    public CriticalSectionTask(int kind, Object owner, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onAcceptButtonClick(DialogInterface dialogInterface, int which) {
        // These casts throw ClassCastException unless the slots hold the kind 1 types.
        HomeActivity activity = (HomeActivity) owner;
        PermissionHelper permissionHelper = (PermissionHelper) first;
        // The kind 2 task carries only the activity, so the answer is handled by the same home
        // screen.
        permissionHelper.requestPermissions(activity, (String[]) second, REQUEST_POST_NOTIFICATIONS,
                new CriticalSectionTask(2, activity, null, null));
    }

    /** With the permission granted, the home screen registers the push token. */
    @Override
    public void onResult(int requestCode, boolean success) {
        // A refusal does nothing, and the request code is not checked.
        if (success) {
            ((HomeActivity) owner).registerPushToken();
        }
    }

    /** Persists the event for its destination and schedules the destination's upload. */
    @Override
    public Object execute() {
        EventScheduler scheduler = (EventScheduler) owner;
        Destination destination = (Destination) first;
        // Persisting comes first, so the event is already in the store when its destination's
        // upload is scheduled; 1 is passed to schedule as given.
        scheduler.eventStore.persist(destination, (DecoratedEvent) second);
        scheduler.workScheduler.schedule(destination, 1);
        // The work yields no value.
        return null;
    }

    /** A failed asynchronous step of this task is logged. */
    public void onError(Exception e) {
        AppLog.error(e, "Task of kind %d failed", kind);
    }
}
