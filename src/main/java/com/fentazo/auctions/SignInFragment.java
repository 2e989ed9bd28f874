/*
 * Sign-in screens build on this base class. The factory loads a brand subclass by name and falls
 * back to SignInFragmentDefaultImpl when that class is missing or cannot be instantiated. onAttach
 * keeps the activity as mCallbacks when it implements CallbackMarker, for subclasses to use; click
 * handling is left to subclasses.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.view.View;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;

public abstract class SignInFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = "SignInFragment";

    protected CallbackMarker mCallbacks;

    /**
     * Uses the brand specific implementation when it exists, otherwise the standard one.
     */
    public static SignInFragment createInstance() {
        // Starting at null lets the finally block detect when no instance was produced.
        SignInFragment fragment = null;
        try {
            // The brand class needs a public no-argument constructor for newInstance to succeed.
            Class<?> SignInFragmentBrandImplClass = Class.forName("com.fentazo.auctions.branding.SignInFragmentBrandImpl");
            fragment = (SignInFragment) SignInFragmentBrandImplClass.newInstance();
            if (fragment == null) {
                LogUtil.LOGD(TAG, "Using standard sign in fragment impl");
                fragment = new SignInFragmentDefaultImpl();
            }
        } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
            LogUtil.LOGD(TAG, "Using standard sign in fragment impl");
            fragment = new SignInFragmentDefaultImpl();
        } finally {
            // Whenever the method reaches its return, this ensures the fragment is non-null.
            if (fragment == null) {
                LogUtil.LOGD(TAG, "Using standard sign in fragment impl");
                fragment = new SignInFragmentDefaultImpl();
            }
        }
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // For an activity without CallbackMarker the field stays unchanged, so subclasses must
        // check it for null before use.
        if (activity instanceof CallbackMarker) {
            mCallbacks = (CallbackMarker) activity;
        }
    }
}
