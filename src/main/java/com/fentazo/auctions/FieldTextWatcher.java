/*
 * Only afterTextChanged acts, reading mode to decide whether the field's error text should go.
 */
package com.fentazo.auctions;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

/**
 * Clears a form field's error once the user edits it. Mode 0 clears it only when the field is no
 * longer empty, mode 1 on any edit.
 */
public final class FieldTextWatcher implements TextWatcher {

    public final TextView field;
    public final int mode;

    public FieldTextWatcher(TextView field, int mode) {
        this.field = field;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // In mode 0, a field that has been erased to empty keeps any error it shows. Any mode
        // value other than 0 clears the error the way mode 1 does.
        if (mode == 0 && s.length() == 0) {
            return;
        }
        field.setError(null);
    }
}
