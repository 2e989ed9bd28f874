/*
 * Cannot be instantiated; its volatile static state is seen at once by every thread.
 */
package lock;

/**
 * Lock of the card reader: reader work synchronizes on this class; state counts the holders.
 */
public final class ReaderLock {
    public static volatile int state;

    private ReaderLock() {
    }
}
