/*
 * Builds the sign-up form fragment. It tries to create a branded subclass by reflection and, if
 * that fails, uses the default one. The four prefill values are then stored in the arguments under
 * the keys defined here.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;

import app.adapter.KeyBuilder;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;

/**
 * Base of the classic sign-up form. createInstance prefers a branded subclass found by name and
 * falls back to RegisterFragmentDefaultImpl; the arguments prefill the form.
 */
public abstract class RegisterFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "RegisterFragment";

    /**
     * These keys are what createInstance writes the prefill values under, so code that reads the
     * arguments must use the same constants.
     */
    public static final String ARG_PREFILL_EMAIL = KeyBuilder.build(TAG, ".prefillEmail");
    public static final String ARG_PREFILL_FIRST_NAME = KeyBuilder.build(TAG, ".prefillFirstName");
    public static final String ARG_PREFILL_LAST_NAME = KeyBuilder.build(TAG, ".prefillLastName");
    public static final String ARG_PREFILL_PHONENUM = KeyBuilder.build(TAG, ".prefillPhoneNum");

    @Override
    public String getAnalyticsScreenName() {
        // Analytics reports the screen under the same name as the log tag.
        return TAG;
    }

    public static RegisterFragment createInstance(String email, String firstName, String lastName, String phoneNumber) {
        RegisterFragment fragment = null;
        try {
            // newInstance needs a public no-argument constructor. If the class is missing, or a
            // constructor like that is missing or not accessible, the exception is caught and the
            // default form is used.
            fragment = (RegisterFragment) Class.forName("com.fentazo.auctions.branding.RegisterFragmentBrandImpl").newInstance();
        } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
            fragment = null;
        }
        if (fragment == null) {
            LogUtil.LOGD(TAG, "Using standard register fragment impl");
            fragment = new RegisterFragmentDefaultImpl();
        }
        // Null prefill values are stored as null, so a caller may pass null for any field it does
        // not know.
        Bundle args = new Bundle();
        args.putString(ARG_PREFILL_EMAIL, email);
        args.putString(ARG_PREFILL_FIRST_NAME, firstName);
        args.putString(ARG_PREFILL_LAST_NAME, lastName);
        args.putString(ARG_PREFILL_PHONENUM, phoneNumber);
        fragment.setArguments(args);
        return fragment;
    }
}
