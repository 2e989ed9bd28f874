/*
 * Last registration screen: it shows one of two layouts chosen by the .mode argument and, on
 * Continue, asks the host AuthActivity to navigate on after login. The host must implement
 * BidderRegistrationCallbacks to attach and must also be an AuthActivity, since the click casts to
 * it.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentRegistrationSuccessBinding;
import com.fentazo.auctions.databinding.FragmentRegistrationSuccessNormalBinding;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class RegistrationSuccessFragment extends BaseFragment implements View.OnClickListener {
    public BidderRegistrationCallbacks callbacks;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other host throws UnsupportedOperationException while attaching.
        if (activity instanceof BidderRegistrationCallbacks) {
            callbacks = (BidderRegistrationCallbacks) activity;
        } else {
            throw new UnsupportedOperationException("Activity must implement BidderRegistrationFragment.Callbacks");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up in whichever layout onCreateView returned, so both layouts need
        // registration_btn_continue.
        findViewById(R.id.registration_btn_continue).setOnClickListener(this);
        getActivity().setTitle(getString(R.string.fragment_reg_success_title));
    }

    @Override
    public void onClick(View v) {
        // Only the continue button is handled; other clicks do nothing.
        if (v.getId() == R.id.registration_btn_continue) {
            ((AuthActivity) callbacks).navigateAfterLogin();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ColorManager cm = brandingController.getColorManager();
        FragmentRegistrationSuccessBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_success, container, false, null);
        binding.setColorManager(cm);
        View rootView = binding.getRoot();
        Bundle arguments = getArguments();
        // Mode stays 0 when there are no arguments or no .mode key.
        int s = 0;
        if (arguments != null) {
            s = arguments.getInt(".mode", 0);
        }

        // Only mode 1 swaps in the normal layout and drops the first binding; e.g. mode 0 or 2
        // keeps fragment_registration_success.
        if (s == 1) {
            FragmentRegistrationSuccessNormalBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_registration_success_normal, container, false, null);
            b.setColorManager(cm);
            rootView = b.getRoot();
        }

        return rootView;
    }

    @Override
    public String getAnalyticsScreenName() {
        return RegistrationSuccessFragment.class.getSimpleName();
    }
}
