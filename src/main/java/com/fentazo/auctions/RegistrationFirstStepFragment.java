/*
 * Supplies the first registration-step screen. getInstance returns the branded subclass when it
 * can be loaded and created by name; otherwise it returns BidderRegistrationStepOneFragment.
 */
package com.fentazo.auctions;

import android.view.View;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;

public abstract class RegistrationFirstStepFragment extends BaseFragment
        implements View.OnClickListener{

    public static RegistrationFirstStepFragment getInstance(){
        return (RegistrationFirstStepFragment)
                RegistrationFirstStepFragment.createFragmentInstance();
    }

    private static RegistrationFirstStepFragment createFragmentInstance() {
        RegistrationFirstStepFragment fragment = null;
        try {
            // Any of the three caught reflection failures leaves fragment null. The finally block
            // then logs and substitutes the default, so the result is never null on those paths.
            fragment = (RegistrationFirstStepFragment) Class.forName("com.fentazo.auctions.branding.RegistrationFirstStepFragmentBrandImpl").newInstance();
        } catch (ClassNotFoundException classNotFoundException) {
            // do nothing.
        } catch (java.lang.InstantiationException instantiationException) {
            // do nothing.
        } catch (IllegalAccessException illegalAccessException) {
            // do nothing.
        } finally {
            if (fragment != null) {
                // Good
            } else {
                LogUtil.LOGD("RegistrationFirstStepFragment", "Using standard register first step fragment impl");
                fragment = new BidderRegistrationStepOneFragment();
            }
        }

        return fragment;
    }
}
