/*
 * Static helpers: the string ones join their two arguments with no separator or seed a
 * StringBuilder, check and fail throw fixed exceptions, and post queues a card-reader controller
 * event on a Handler.
 */
package app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Helpers for building argument keys and strings, and for starting fragment transactions.
 */
public final class KeyBuilder {

    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private KeyBuilder() {
    }

    /** The key made of a prefix (usually a class name) and a suffix such as ".url". */
    public static String build(String prefix, String suffix) {
        // build("Foo", ".url") gives "Foo.url"; a null argument becomes the text "null", as with
        // concat, join and makeKey.
        return prefix + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String makeKey(String prefix, String suffix) {
        return prefix + suffix;
    }

    /** A builder holding the given text, to append more to. */
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilderWith(String start, String next) {
        return new StringBuilder(start).append(next);
    }

    public static StringBuilder startWith(String start) {
        return new StringBuilder(start);
    }

    /** Starts a transaction on the given fragment manager. */
    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return fragmentManager.beginTransaction();
    }

    /** Fails with a NullPointerException when the value is null. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    /** Fails because the named property has not been set. */
    public static void fail(Object property) {
        // Always throws, so a call never returns normally; the property enters the message through
        // string concatenation.
        throw new IllegalStateException("Property " + property + " has not been initialized");
    }

    /** Posts the card reader controller's event with the given code on the handler. */
    public static void post(com.bbpos.bbdevice.n0_2 controller, int code, android.os.Handler handler) {
        // Handler.post only queues the runnable, so this returns before the event runs on the
        // handler's looper thread.
        handler.post(new com.bbpos.bbdevice.k(controller, code));
    }
}
