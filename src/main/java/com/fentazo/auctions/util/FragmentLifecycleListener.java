/*
 * Callback pair an activity implements so its child fragments can report to it when they resume
 * and pause.
 */
package com.fentazo.auctions.util;

import androidx.fragment.app.Fragment;

/**
 * An activity told when its child fragments resume and pause (to adapt its own toolbar actions).
 */
public interface FragmentLifecycleListener {
    void onResumeFragment(Fragment fragment);

    void onPauseFragment(Fragment fragment);
}
