// Stands in for n5.a_2, the minified gms Tasks continuation that androidx.core.util.KindDispatcher implements (FcmBroadcastProcessor's bind continuations).
package n5;

import com.google.android.gms.tasks.Task;

/** Continues a finished task. */
public interface a_2 {
    Object g(Task task);
}
