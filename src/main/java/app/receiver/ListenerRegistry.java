package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.broadcast.MultiReceiver;
import app.logging.Logger;

import com.fentazo.auctions.ui.InstallStateListener;

import java.util.HashSet;

/**
 * Keeps a broadcast receiver registered while listeners are present (or registration is forced)
 * and forwards received updates to all listeners.
 */
public abstract class ListenerRegistry {

    public final Logger callback;

    public final Context context;

    public final IntentFilter filter;

    public final HashSet<Object> listeners = new HashSet<>();

    public MultiReceiver receiver = null;

    public volatile boolean forceRegistered = false;

    public ListenerRegistry(Logger callback, IntentFilter filter, Context context) {
        this.callback = callback;
        this.filter = filter;

        // Set the context used for registering the receiver to the app context to prevent leaks.
        Context appContext = context.getApplicationContext();
        // Falls back to the given context when it has no application context, so context is never
        // null if a non-null context was passed.
        this.context = appContext != null ? appContext : context;
    }

    /**
     * Adds a listener. If the listener has already been added then it won't be added again. Call
     * {@link ListenerRegistry#setForceRegistered(boolean)} for cases where the listener shouldn't
     * be unregistered based on an empty listeners set.
     *
     * @param listener The listener that needs to be added.
     */
    public final synchronized void addListener(InstallStateListener listener) {
        callback.d("registerListener");
        // The set ignores duplicates, so adding the same listener twice leaves one entry and still
        // triggers only one registration.
        listeners.add(listener);
        updateRegistration();
    }

    /**
     * Forces the receiver to stay registered with the context, even when no listeners are present.
     * The client is responsible for setting the value back to {@code false}.
     *
     * @param forceRegistered The new forceRegistered value for the broadcast receiver registration.
     */
    public final synchronized void setForceRegistered(boolean forceRegistered) {
        this.forceRegistered = forceRegistered;
        updateRegistration();
    }

    /**
     * Removes a listener from the current set.
     *
     * @param listener The listener to remove.
     */
    public final synchronized void removeListener(InstallStateListener listener) {
        callback.d("unregisterListener");
        // Removing null throws rather than silently doing nothing.
        if(listener == null) {
            throw new NullPointerException("Unregistered Play Core listener should not be null.");
        }
        listeners.remove(listener);
        updateRegistration();
    }

    /**
     * Notifies all listeners with the given {@code info}.
     *
     * @param info The update to pass to every listener.
     */
    public final synchronized void notifyListeners(Object info) {
        // Iterates over a copy so a listener that adds or removes listeners during onUpdate cannot
        // break the loop with a concurrent modification error; every listener must implement
        // UpdateListener or the cast throws.
        for(Object listener : new HashSet<>(listeners)) {
            ((UpdateListener) listener).onUpdate(info);
        }
    }

    /**
     * Handles received intents from the MultiReceiver.
     *
     * @param context The context that received the intent.
     * @param intent The intent that was received.
     */
    public abstract void onReceive(Context context, Intent intent);

    /**
     * Updates the BroadcastReceiver registration.
     * In case there are listeners interested in receiving notifications, if the receiver is not
     * registered currently, it will register it.
     * If there are no listeners interested in receiving notifications, if the receiver is
     * registered, it will unregister it.
     */
    public final void updateRegistration() {
        // Called only from synchronized methods here; it takes no lock itself, so any other caller
        // must hold this object's monitor to keep receiver and listeners consistent.
        if ((forceRegistered || !listeners.isEmpty()) && receiver == null) {
            // Register only when none is registered, so repeated adds never register a second
            // receiver.
            receiver = new MultiReceiver(this);
            context.registerReceiver(receiver, filter);
        } else if (!forceRegistered && listeners.isEmpty() && receiver != null) {
            // Unregister only when nothing is forced and the set is empty; the receiver reference
            // is cleared afterwards so a later add registers a fresh one.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
