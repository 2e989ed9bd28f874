/*
 * Base of the classic auction list adapters. It picks the concrete adapter and holds what the rows
 * share. The constructor reads the branding controller from the application once and stores it in
 * both colorSource and theme. The fragment fields start null until a caller sets them.
 * createInstance, and create, which only calls it, returns the premium adapter when the build
 * rules ask for the premium layout and ClassicAuctionItemAdapter otherwise.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.View;

import com.fentazo.auctions.AuctionListFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Base of the classic auction row adapters; builds the premium or the standard rows as the build
 * rules say, and sends row button clicks to the list fragment.
 */
public abstract class ClassicAuctionsAdapter extends AuctionSummaryListAdapter implements View.OnClickListener
{
    /** 2 hides the lot counts. */
    public int displayMode;

    /** Branding that the rows are coloured with. */
    public BrandingController colorSource;
    public BrandingController theme;

    /** The list fragment whose listener receives the row clicks. */
    public AuctionListFragment fragment;
    public AuctionListFragment listener;
    public AuctionListFragment listFragmentListener;

    public ClassicAuctionsAdapter()
    {
        // The controller is read once here, so both fields point at the same one.
        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        this.colorSource = brandingController;
        this.theme = brandingController;
    }

    public static ClassicAuctionsAdapter createInstance(Context context)
    {
        if (DefaultBuildRules.getInstance().hasPremiumLayout())
        {
            return new ClassicAuctionsAdapterPremiumImpl(context);
        }
        return new ClassicAuctionItemAdapter(context);
    }

    public static ClassicAuctionsAdapter create(Context context)
    {
        return createInstance(context);
    }

    public abstract void setDisplayMode(int displayMode);

    public abstract void initContext(Context context);
}
