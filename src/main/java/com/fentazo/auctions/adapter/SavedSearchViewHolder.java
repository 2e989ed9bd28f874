/*
 * Holds one row of a saved search list. The whole row is clickable, and a tap opens
 * AddSavedSearchFragment in edit mode for the bound search. savedSearch and presenter are public
 * and are not set by the constructor; a tap before presenter is assigned is ignored.
 */
package com.fentazo.auctions.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.AddSavedSearchFragment;
import com.fentazo.auctions.FragmentHost;
import com.fentazo.auctions.SavedSearchesFragment;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class SavedSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final TextView nameView;

    public final TextView parametersView;

    public SavedSearchEntry savedSearch;

    public SavedSearchActions presenter;

    public SavedSearchViewHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);

        this.nameView = (TextView) itemView.findViewById(R.id.lblSavedSearchEntryName);
        this.parametersView = (TextView) itemView.findViewById(R.id.lblSavedSearchEntrySearchParameters);
    }

    @Override
    public final void onClick(View v) {
        // The presenter is treated as a SavedSearchesFragment and its callbacks as a
        // SavedSearchesActivity. The search goes into the arguments under edit_search with
        // is_edit_mode set to true, and the fragment replacement is added to the back stack.
        // Without callbacks the tap does nothing.
        if (!(this.presenter == null)) {
            SavedSearchEntry safeSavedSearchEntryForLambda = this.savedSearch;
            SavedSearchesFragment view = (SavedSearchesFragment) this.presenter;
            FragmentHost viewCallback = view.callbacks;
            if (viewCallback != null) {

                SavedSearchesActivity host = (SavedSearchesActivity) viewCallback;
                boolean addToBackStack = true;
                Fragment fragment = new AddSavedSearchFragment();
                Bundle arguments = new Bundle();
                arguments.putParcelable("edit_search", safeSavedSearchEntryForLambda);
                arguments.putBoolean("is_edit_mode", true);
                fragment.setArguments(arguments);

                host.onReplaceFragment(fragment, addToBackStack);
            }
        }
    }
}
