// Stands in for it.sephiroth.android.library.tooltip Tooltip.Gravity (library not served) under the name e_2.
package it.sephiroth.android.library.tooltip;

/**
 * Side of the anchor view on which a tooltip is shown.
 */
public enum e_2 {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    CENTER
}
