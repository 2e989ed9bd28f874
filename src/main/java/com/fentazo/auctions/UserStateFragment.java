/*
 * Keeps no views and no fields of its own. Its only work is to ask the fragment manager to keep
 * this instance when the activity is recreated.
 */
package com.fentazo.auctions;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Headless fragment that the sign-in screen keeps under the tag "j"; it is retained across
 * configuration changes so only one instance ever exists.
 */
public class UserStateFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The superclass call comes first, as Fragment requires, before retention is turned on.
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
