/*
 * Hosts the saved-search fragments in one container. onCreate shows the list first, and
 * onReplaceFragment swaps in other screens such as the editor. Up behaves like Back, so it walks
 * the back stack before leaving the activity.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.ArtistViewHolder;
import com.fentazo.auctions.FragmentHost;
import com.fentazo.auctions.SavedSearchesFragment;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * The user's saved searches: the list, and the editor of a new or existing saved search.
 */
public class SavedSearchesActivity extends MenuDrawerActivity implements FragmentHost, ArtistViewHolder {

    @Override
    public int getContentView() {
        return R.layout.activity_saved_searches;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.profile_option_saved_searches);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (savedInstanceState == null) {
            // The list is not back-stacked, so Back from it leaves the activity. On recreation the
            // restored fragment stays and none is added.
            onReplaceFragment(new SavedSearchesFragment(), false);
        }
    }

    /**
     * Shows the fragment in place of the current one; with addToBackStack, Back returns to it.
     */
    public void onReplaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment);
        if (addToBackStack) {
            // With a null name, the entry can only be popped in order, not by name.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up pops a back-stacked editor first and closes the activity only when the stack is
        // empty.
        onBackPressed();
        return true;
    }
}
