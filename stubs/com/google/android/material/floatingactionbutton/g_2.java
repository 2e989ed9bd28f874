// Stands in for com.google.android.material.floatingactionbutton.g_2, ExtendedFloatingActionButton's package-private Size interface as CountryChangeListener implements it.
package com.google.android.material.floatingactionbutton;

import android.view.ViewGroup;

/** Size of a button state: width, height, paddings and layout params. */
public interface g_2 {
    int getWidth();

    int getHeight();

    int c();

    int m();

    ViewGroup.LayoutParams g();
}
