/*
 * Holds shared attribute arrays so that code outside of views can read XML attributes, and it
 * cannot be instantiated.
 */
package resources;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Attribute sets that the project reads from XML outside of views.
 */
public final class Styleables {
    /** Attributes of a motion transition. */
    public static final int[] TRANSITION = R.styleable.Transition;

    private Styleables() {
    }
}
