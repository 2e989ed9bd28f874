// Stands in for androidx.browser.browseractions.a_2, a minified kind-switched Runnable; kind 13 delivers a card reader's device information (DispatchRunnable kind 22).
package androidx.browser.browseractions;

import java.util.Hashtable;

import app.cardreader.DeviceInfoTask;

/** Runs the delivery that its kind names. */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object task;
    public final Object value;

    public a_2(int kind, Object target, Object task, Object value) {
        this.kind = kind;
        this.target = target;
        this.task = task;
        this.value = value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (kind) {
            case 13:
                ((DeviceInfoTask) task).deliver((Hashtable<String, String>) value);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
