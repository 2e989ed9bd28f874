/*
 * Base for screens that share a toolbar shell. onCreate binds activity_toolbar to the brand
 * ColorManager and installs R.id.toolbar as the support action bar when the layout has one. It
 * then fills root_content by inflating getContentView(), unless useDataBinding returns true.
 * Brands with a white theme get white toolbar and popup styles before the back arrow is set.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ActivityToolbarBinding;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public abstract class ToolbarActivity extends BaseActivity
{
    public com.braintreepayments.api.BraintreeFragment braintreeFragment;

    private Toolbar toolbar;
    private Toolbar mToolbar;

    /**
     * Layout resource that is inflated into root_content when useDataBinding returns false.
     */
    public abstract int getContentView();

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        ColorManager colorManager = com.fentazo.auctions.util.BaseApplication.getAppInstance().getBrandingController().getColorManager();
        ActivityToolbarBinding toolbarBinding = DataBindingUtil.setContentView(this, R.layout.activity_toolbar);
        toolbarBinding.setColorManager(colorManager);

        // When the layout has no toolbar there is no support action bar, and getToolbar returns
        // null.
        toolbar = findViewById( R.id.toolbar );

        if ( toolbar != null )
        {
            setSupportActionBar( toolbar );
        }

        ViewGroup rootContent = findViewById( R.id.root_content );

        if ( !useDataBinding(rootContent) )
            View.inflate( this, getContentView(), rootContent );

        if (colorManager != null && toolbar != null && colorManager.isUsingWhiteTheme()) {
            // The theme is applied after setSupportActionBar, and only when both the color manager
            // and the toolbar exist.
            toolbar.getContext().setTheme(R.style.AppTheme_Toolbar_White);
            toolbar.setPopupTheme(R.style.AppTheme_Toolbar_White_Popup);
        }

        setDarkBackArrow();
    }

    @Override
    public Toolbar getToolbar()
    {
        return toolbar;
    }

    public void setToolbarVisible( boolean isVisible )
    {
        // Requires a layout with a toolbar, since the field is used without a null check.
        toolbar.setVisibility( isVisible ? View.VISIBLE : View.GONE );
    }
}
