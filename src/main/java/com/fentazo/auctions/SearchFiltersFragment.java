/*
 * Filtering screens build on this base class. The static factory looks up a brand-specific
 * subclass by class name and falls back to FiltersFragment when that class cannot be loaded or
 * created. newInstance4 parcels the given search parameters into the fragment arguments under
 * ARG_PARAMETERS, and subclasses wire their own views through bindViews.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.View;

import app.adapter.KeyBuilder;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.SearchFilterParameters;

/**
 * Filtering UI
 */
public abstract class SearchFiltersFragment extends BaseFragment {

    /**
     * Argument key of the search parameters
     */
    public static final String ARG_PARAMETERS = KeyBuilder.concat("SearchFiltersFragment", ".params");
    /***************************
     * Attribute
     **************************/
    /**
     * Search parameter
     */
    public SearchFilterParameters filterParameters;
    /**
     * Search Filter Listener
     */
    public SearchFilterListener helper;

    /**
     * Uses the brand specific implementation when it exists, otherwise the standard one.
     */
    private static SearchFiltersFragment createFragmentInstance() {
        // Starting at null lets the finally block detect that neither the reflective path nor the
        // catch produced an instance.
        SearchFiltersFragment fragment = null;
        try {
            // Looking the class up by name means the brand subclass only has to be present in the
            // build. When it is absent, ClassNotFoundException sends control to the fallback
            // below, and newInstance needs a public no-argument constructor.
            Class<?> SearchFiltersFragmentPayImplClass = Class.forName("com.fentazo.auctions.branding.SearchFiltersFragmentBrandImpl");
            fragment = (SearchFiltersFragment) SearchFiltersFragmentPayImplClass.newInstance();
            if (fragment == null) {
                LogUtil.LOGD("SearchFiltersFragment", "Using standard product impl");
                fragment = new FiltersFragment();
            }
        } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
            // A brand class that is missing, abstract or inaccessible all end here with the
            // standard FiltersFragment.
            LogUtil.LOGD("SearchFiltersFragment", "Using standard product impl");
            fragment = new FiltersFragment();
        } finally {
            // Whenever the method reaches its return, this guarantees a non-null fragment.
            if (fragment == null) {
                LogUtil.LOGD("SearchFiltersFragment", "Using standard product impl");
                fragment = new FiltersFragment();
            }
        }
        return fragment;
    }

    /**
     * The parameters reach the fragment only through its arguments bundle; this method does not
     * assign the filterParameters field.
     */
    public static SearchFiltersFragment newInstance4(SearchFilterParameters filterParameters) {
        SearchFiltersFragment fragment = createFragmentInstance();

        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAMETERS, filterParameters);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Subclasses find and wire their filter widgets from the inflated layout here.
     */
    public abstract void bindViews(View view);

    /**
     * Returns the field, not the parcelled copy held in the arguments bundle.
     */
    public SearchFilterParameters getFilterParameters() {
        return filterParameters;
    }

    /**
     * No analytics screen name is reported for the filter screen.
     */
    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

}
