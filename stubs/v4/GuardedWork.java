// Stands in for datatransport's SynchronizationGuard.CriticalSection, as androidx.core.util.i_2 implements it under the name v4.GuardedWork.
package v4;

/** Work run while the store's guard is held; returns its result. */
public interface GuardedWork {
    Object execute();
}
