/*
 * Fixed values that the lot choice screens compare a group's mode against, and use as the fewest
 * lots that earn a group price.
 */
package dorrotor;

/**
 * Values of the lot choice ("DorroTor") screens.
 */
public final class Constants {

    /** The group mode in which the winner picks any number of lots. */
    public static final String SELECTING_LOTS_MODE = "take_any_quantity";

    /** Lots needed for a group price when picking any number of lots. */
    public static final int MINIMUM_LOTS_SELECTION = 1;

    /** Lots needed for a group price in the other modes. */
    public static final int COMBO_MINIMUM_LOT_SELECTION = 2;

    private Constants() {
    }
}
