// Stands in for com.google.android.gms.tasks.Task as the FCM RPC code of androidx.core.util.i_2 reads it under the name tasks.PendingTask (only the typed getResult).
package tasks;

/** A task whose result is read once it has finished. */
public interface PendingTask {
    <X extends Throwable> Object getResult(Class<X> failureType) throws X;
}
