// Stands in for Play services' Tasks.await under the name concurrency.TaskAwaiter.
package concurrency;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.ExecutionException;

/** Waits for a task's result. */
public final class TaskAwaiter {
    private TaskAwaiter() {
    }

    public static Object await(Task task) throws ExecutionException, InterruptedException {
        return Tasks.await(task);
    }
}
