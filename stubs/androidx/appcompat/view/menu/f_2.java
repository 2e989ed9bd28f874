// Stands in for androidx.appcompat.view.menu.f_2, a minified appcompat menu type whose field k DispatchRunnable kind 1 reads.
package androidx.appcompat.view.menu;

/** A menu part holding the value k. */
public class f_2 {
    public Object k;
}
