// Stands in for com.google.android.gms.tasks.Continuation as the FCM RPC code of androidx.core.util.i_2 implements it under the name tasks.TaskContinuation.
package tasks;

import java.io.IOException;

/** Turns a finished task into the result of the next one. */
public interface TaskContinuation {
    Object then(PendingTask task) throws IOException;
}
