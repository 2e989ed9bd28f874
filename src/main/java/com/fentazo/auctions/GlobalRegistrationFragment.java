/*
 * The branded subclass is looked up by reflection on every call, which requires an accessible
 * no-argument constructor. If the class cannot be found or built, the standard form is returned.
 */
package com.fentazo.auctions;

import android.view.View;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;

/**
 * Base of the one-page sign-up form with addresses. getInstance prefers a branded subclass found
 * by name and falls back to GlobalRegistrationFormFragment.
 */
public abstract class GlobalRegistrationFragment extends BaseFragment implements View.OnClickListener {

    public static GlobalRegistrationFragment getInstance() {
        GlobalRegistrationFragment fragment = null;
        try {
            // When the named class is not on the classpath, ClassNotFoundException sends control
            // to the standard form below.
            fragment = (GlobalRegistrationFragment) Class.forName("com.fentazo.auctions.branding.GlobalRegistrationFragmentBrandImpl").newInstance();
        } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
            fragment = null;
        }
        if (fragment == null) {
            LogUtil.LOGD("GlobalRegistrationFragment", "Using standard global registration fragment impl");
            fragment = new GlobalRegistrationFormFragment();
        }
        return fragment;
    }
}
