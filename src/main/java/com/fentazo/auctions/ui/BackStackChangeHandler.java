/*
 * Reacts to back-stack changes in the hosting activity, and only kind 0 does any work. For kind 0
 * the host is cast to PlaceBidActivity: when its back stack empties the activity finishes.
 * Otherwise the last fragment in the manager's added list becomes the activity's currentFragment.
 * When that fragment is a PlaceBidFragment, it also becomes the activity's placeBidFragment and is
 * handed the activity's parcelable. Any other kind returns at once.
 */
package com.fentazo.auctions.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.PlaceBidFragment;

/**
 * Back-stack listener; kind 0 expects a PlaceBidActivity.
 */
public final class BackStackChangeHandler implements FragmentManager.OnBackStackChangedListener {
    public final int kind;
    public final AppCompatActivity host;

    public BackStackChangeHandler(AppCompatActivity activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override
    public final void onBackStackChanged() {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if kind 0 is paired with a host of another
                // type.
                PlaceBidActivity placeBidActivity = (PlaceBidActivity) this.host;
                FragmentManager supportFragmentManager = placeBidActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // A count of 0 gives 0 - 1 = -1, which is the only value the next check acts
                    // on.
                    int lastIndex = supportFragmentManager.getBackStackEntryCount() - 1;
                    if (lastIndex == -1) {
                        // With no entries left, the activity closes rather than staying on its
                        // base screen.
                        placeBidActivity.finish();
                        return;
                    }
                    // The top fragment: androidx lists only the added fragments, not one per
                    // back stack entry.
                    java.util.List<Fragment> fragments = supportFragmentManager.getFragments();
                    Fragment fragment = fragments.get(fragments.size() - 1);
                    placeBidActivity.currentFragment = fragment;
                    if (fragment instanceof PlaceBidFragment) {
                        PlaceBidFragment placeBidFragment = (PlaceBidFragment) fragment;
                        placeBidActivity.placeBidFragment = placeBidFragment;
                        // Passing the activity's parcelable lets the fragment that comes back to
                        // the top pick up the activity's current data.
                        placeBidFragment.handleParcelable(placeBidActivity.parcelable);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
