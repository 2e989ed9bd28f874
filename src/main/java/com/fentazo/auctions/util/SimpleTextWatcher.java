/*
 * Adapts TextWatcher to a one-method listener: the two earlier callbacks do nothing, and
 * afterTextChanged calls the listener once per edit without passing the text.
 */
package com.fentazo.auctions.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that only reports that the text changed.
 */
public class SimpleTextWatcher implements TextWatcher {

    /** Told after each change of the field's text. */
    public interface Listener {
        void onWatchedTextChanged();
    }

    private final Listener mListener;

    public SimpleTextWatcher(Listener listener) {
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null listener given to the constructor fails here, on the first edit, not at
        // construction.
        mListener.onWatchedTextChanged();
    }
}
