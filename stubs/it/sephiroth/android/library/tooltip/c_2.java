// Stands in for it.sephiroth.android.library.tooltip Tooltip.Builder (library not served) under the name c_2.
package it.sephiroth.android.library.tooltip;

import android.view.View;

/**
 * Settings of one tooltip; callers set the fields after calling {@link #a()}, which refuses changes
 * once the tooltip has been made from this builder.
 */
public final class c_2 {
    /** Close policy flag: a touch outside the tooltip closes it. */
    public static final int TOUCH_OUTSIDE = 1 << 2;
    /** Close policy flag: a touch on the tooltip closes it. */
    public static final int TOUCH_INSIDE = 1 << 1;

    /** Text shown. */
    public CharSequence b;
    /** Anchor view. */
    public View c;
    /** Side of the anchor. */
    public e_2 d;
    /** Close policy flags. */
    public int e;
    /** Time shown in milliseconds; 0 keeps it until closed. */
    public long f;
    /** Greatest width in pixels. */
    public int g;
    /** Style resource of the text. */
    public int h;
    /** Style attribute of the text (0: none). */
    public int i;
    /** Whether the arrow to the anchor is drawn. */
    public boolean j;
    /** Whether the overlay at the anchor is drawn. */
    public boolean k = true;

    boolean mCompleted;

    /** Throws when this builder was already used to make a tooltip. */
    public void a() {
        if (mCompleted) {
            throw new IllegalStateException("Builder cannot be modified");
        }
    }
}
