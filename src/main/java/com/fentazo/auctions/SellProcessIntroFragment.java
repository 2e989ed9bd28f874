/*
 * Builds the sell process intro fragment, preferring a brand class found by name at run time and
 * falling back to SellProcessIntroFragmentDefault, then stores the consignment record in its
 * arguments.
 */
package com.fentazo.auctions;

import android.os.Bundle;

import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.util.LogUtil;

/**
 * {@link Fragment} subclass.
 */

public abstract class SellProcessIntroFragment extends SellProcessStepFragment {
    public static final int DEFAULT_FLAGS = 0;

    public static SellProcessIntroFragment createFragment(ConsignmentRecordWrapper record){
        SellProcessIntroFragment introFragment = null;
        try {
            // The brand class must extend SellProcessIntroFragment and have an accessible
            // no-argument constructor.
            Class handler = Class.forName("com.fentazo.auctions.branding.SellProcessIntroFragmentBrandImpl");
            introFragment = (SellProcessIntroFragment) handler.newInstance();
        } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
            // no brand implementation available, the default one is used below
        } finally {
            // Runs after either outcome, so a missing or uncreatable brand class still yields the
            // default.
            if (introFragment == null) {
                LogUtil.LOGD("p4", "Using default sell process fragment impl");
                introFragment = new SellProcessIntroFragmentDefault();
            }
        }
        final Bundle arguments = new Bundle();
        // This bundle replaces any arguments the fragment already had.
        arguments.putParcelable(ARG_CONSIGNMENT_RECORD, record);
        introFragment.setArguments(arguments);
        return introFragment;
    }

}
