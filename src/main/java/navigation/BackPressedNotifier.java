/*
 * Keeps the callbacks in a copy-on-write list, so the list can be walked while callbacks are added
 * or removed.
 */
package navigation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Application-wide list of the callbacks that a screen consults when Back is pressed.
 */
public class BackPressedNotifier {

    public final List<Object> callbacks = new CopyOnWriteArrayList<>();
}
