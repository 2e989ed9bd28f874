/*
 * Single place for the live sales screen to open a fragment transaction. The transaction belongs
 * to the fragmentManager argument, and the caller must commit it.
 */
package fragments;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Starts fragment transactions for the live sales screen.
 */
public final class FragmentTransactions {

    private FragmentTransactions() {
    }

    /** Starts a transaction on the given fragment manager. */
    public static FragmentTransaction begin(FragmentManager fragmentManager, FragmentManager owner) {
        return fragmentManager.beginTransaction();
    }
}
