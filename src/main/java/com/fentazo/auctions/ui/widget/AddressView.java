/*
 * Compound form that inflates the address layout and holds the chosen country's name and code
 * apart from the text fields. It turns the fields into an AddressEntry and fills them back from
 * one. The screen supplies the country through setCountry. validateFields marks missing fields
 * with errors, while getAddressEntry returns null for the same gaps, so a caller can check either.
 * The postal code's editor action goes through an EditorActionRouter, and handleEditorAction
 * closes the keyboard on Done.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.EditorActionRouter;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Address form used by the registration, card and address screens: street lines, city, state,
 * postal code and a country field that opens the country picker through the click listener the
 * screen sets.
 */
public class AddressView extends LinearLayout {

    private EditText mAddressLine1Field;
    private EditText mAddressLine2Field;
    private EditText mCityField;
    private EditText mStateField;
    private EditText mPostalCodeField;
    private TextView mCountryField;

    /**
     * Kept here because the country label shows only the name. Both are set only through
     * setCountry.
     */
    private String mCountryName;
    private String mCountryCode;

    public AddressView(Context context) {
        super(context);
        init(context);
    }

    public AddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_address, this, true);
        mAddressLine1Field = (EditText) findViewById(R.id.txtAddressLine1);
        mAddressLine2Field = (EditText) findViewById(R.id.txtAddressLine2);
        mCityField = (EditText) findViewById(R.id.txtCity);
        mStateField = (EditText) findViewById(R.id.txtState);
        mPostalCodeField = (EditText) findViewById(R.id.txtPostalCode);
        mCountryField = (TextView) findViewById(R.id.txtCountry);
        mPostalCodeField.setOnEditorActionListener(new EditorActionRouter(1, this));
    }

    /** The country field opens the country picker through this listener (view id txtCountry). */
    public void setCountryClickListener(View.OnClickListener listener) {
        mCountryField.setOnClickListener(listener);
    }

    public void setCountry(String countryName, String countryCode) {
        mCountryName = countryName;
        mCountryCode = countryCode;
        mCountryField.setText(countryName);
        // Clears any required-field error that validateFields left on the country label.
        mCountryField.setError(null);
    }

    /** US and Canadian addresses take a state or province from the fixed list of their country. */
    public boolean shouldUseStateSpinner() {
        // The check ignores case, so "us" also counts. A null code gives false, since
        // equalsIgnoreCase returns false for a null argument.
        return "US".equalsIgnoreCase(mCountryCode) || "CA".equalsIgnoreCase(mCountryCode);
    }

    public void setAddressEntry(AddressEntry entry) {
        if (entry == null) {
            return;
        }
        mAddressLine1Field.setText(entry.getAddressLine1());
        mAddressLine2Field.setText(entry.getAddressLine2());
        mCityField.setText(entry.getLocality());
        mStateField.setText(entry.getState());
        mPostalCodeField.setText(entry.getPostalCode());
        // The country is copied only when the entry has a name or a code, so an entry without
        // either leaves the country already chosen in place.
        if (!TextUtils.isEmpty(entry.getCountry()) || !TextUtils.isEmpty(entry.getCountryCode())) {
            setCountry(entry.getCountry(), entry.getCountryCode());
        }
    }

    /** The entered address, or null while a required field is empty. */
    public AddressEntry getAddressEntry() {
        String line1 = text(mAddressLine1Field);
        String city = text(mCityField);
        String postalCode = text(mPostalCodeField);
        if (TextUtils.isEmpty(line1) || TextUtils.isEmpty(city) || TextUtils.isEmpty(postalCode)
                || TextUtils.isEmpty(mCountryName)) {
            return null;
        }
        AddressEntry entry = new AddressEntry();
        entry.setAddressLine1(line1);
        entry.setAddressLine2(text(mAddressLine2Field));
        entry.setLocality(city);
        entry.setState(text(mStateField));
        entry.setPostalCode(postalCode);
        entry.setCountry(mCountryName);
        entry.setCountryCode(mCountryCode);
        return entry;
    }

    /** Marks every empty required field with an error; true when none is empty. */
    public boolean validateFields() {
        // Each require call is evaluated before the &&, so every empty field gets its error
        // marker, not just the first. Written as valid && require(...), the checks would stop at
        // the first failure.
        boolean valid = require(mAddressLine1Field);
        valid = require(mCityField) && valid;
        if (shouldUseStateSpinner()) {
            valid = require(mStateField) && valid;
        }
        valid = require(mPostalCodeField) && valid;
        if (TextUtils.isEmpty(mCountryName)) {
            mCountryField.setError(getContext().getString(R.string.address_field_required));
            valid = false;
        }
        return valid;
    }

    /** "Done" on the postal code closes the keyboard. */
    public static boolean handleEditorAction(AddressView view, TextView textView, int actionId, KeyEvent event) {
        // Only the Done action is consumed. Any other action returns false, so the field's default
        // handling runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
            textView.clearFocus();
            return true;
        }
        return false;
    }

    private boolean require(EditText field) {
        // Whitespace-only input counts as empty, because text trims it.
        if (TextUtils.isEmpty(text(field))) {
            field.setError(getContext().getString(R.string.address_field_required));
            return false;
        }
        return true;
    }

    private static String text(TextView field) {
        return field.getText().toString().trim();
    }
}
