/*
 * Shared helper through which the live video and lot review fragments open transactions. The
 * result belongs to the fragmentManager argument, and the caller must commit it.
 */
package helpers;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Starts fragment transactions for the live video and lot review fragments.
 */
public final class FragmentTransactionCompat {

    private FragmentTransactionCompat() {
    }

    /** Starts a transaction on the given fragment manager. */
    public static FragmentTransaction beginTransaction(FragmentManager fragmentManager, FragmentManager owner) {
        return fragmentManager.beginTransaction();
    }
}
