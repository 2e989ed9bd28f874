/*
 * Creates the second registration-step screen, carrying a shipping address in its arguments. The
 * concrete class is chosen by reflection: a branded subclass when it loads, otherwise
 * RegistrationNameAddressFragment. newInstance then attaches the address bundle to whichever
 * instance was returned.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;

import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;

public abstract class RegistrationSecondStepFragment extends BaseFragment
        implements View.OnClickListener{

    public static RegistrationSecondStepFragment newInstance(AddressEntry address){
        RegistrationSecondStepFragment fragment = RegistrationSecondStepFragment.createFragmentInstance();

        Bundle bundle = new Bundle();
        // The address is stored as a Parcelable under this key; a subclass must read it back under
        // the same key.
        bundle.putParcelable("arg_shipping_address", address);
        fragment.setArguments(bundle);

        return fragment;
    }

    private static RegistrationSecondStepFragment createFragmentInstance() {
        RegistrationSecondStepFragment fragment = null;
        try {
            // Reflection failures are caught and ignored. The finally block supplies the default,
            // so newInstance always gets a fragment to put arguments on.
            fragment = (RegistrationSecondStepFragment) Class.forName("com.fentazo.auctions.branding.RegistrationSecondStepFragmentBrandImpl").newInstance();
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
                LogUtil.LOGD("RegistrationSecondStepFragment", "Using standard register first step fragment impl");
                fragment = new RegistrationNameAddressFragment();
            }
        }

        return fragment;
    }
}
