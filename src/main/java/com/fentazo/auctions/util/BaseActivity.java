package com.fentazo.auctions.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.broadcast.BidController;
import app.broadcast.LotController;
import app.broadcast.UserController;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Base of every screen of the app: gives access to the application's controllers, styles the
 * toolbar with the branding colours and carries out the navigation requests of its fragments.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseFragment.NavigationRequestListener
{
    public Activity getActivity()
    {
        return this;
    }

    public BaseApplication getBaseApplication()
    {
        return (BaseApplication) getApplication();
    }

    public UserController getUserController()
    {
        return getBaseApplication().getUserController();
    }

    public LotController getLotController()
    {
        return getBaseApplication().getLotController();
    }

    public BidController getBidController()
    {
        return getBaseApplication().getBidController();
    }

    /**
     * The signed-in user's profile as the user controller last loaded it, or null.
     */
    public CustomerDetailRecord getUserProfile()
    {
        return getUserController().userProfile;
    }

    /**
     * The toolbar of the layout, or null when the layout has none. Subclasses that keep their
     * own toolbar return it.
     */
    public Toolbar getToolbar()
    {
        return (Toolbar) findViewById(R.id.toolbar);
    }

    /**
     * Subclasses that bind their own content into the container return true; otherwise the
     * layout from getContentView is inflated into it.
     */
    public boolean useDataBinding(ViewGroup container)
    {
        return false;
    }

    /**
     * Tints the up arrow of the action bar with the branding's navigation bar text colour.
     */
    public void setDarkBackArrow()
    {
        ActionBar actionBar = getSupportActionBar();
        BrandingController brandingController = getBaseApplication().getBrandingController();
        ColorManager colorManager = brandingController != null ? brandingController.getColorManager() : null;
        if (actionBar == null || colorManager == null)
        {
            return;
        }
        Drawable upArrow = AppCompatResources.getDrawable(this, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        if (upArrow != null)
        {
            actionBar.setHomeAsUpIndicator(Utils.changeDrawableTint(upArrow, colorManager.getNavigationBarTextColor()));
        }
    }

    /**
     * Colours the toolbar's title, icons and overflow button; screens without a toolbar are left
     * as they are.
     */
    public void colorizeToolbar()
    {
        if (getToolbar() != null)
        {
            Utils.colorizeToolbar(this);
        }
    }

    @Override
    public void onAddFragment(Fragment fragment, boolean skipBackStackPush)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.root_content, fragment);
        if (!skipBackStackPush)
        {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onReplaceFragment(Fragment fragment, boolean skipBackStackPush)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.root_content, fragment);
        if (!skipBackStackPush)
        {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onStartActivity(Intent intent)
    {
        startActivity(intent);
    }

    @Override
    public void showDialogFragment(BaseDialogFragment fragment)
    {
        fragment.show(getSupportFragmentManager(), BaseDialogFragment.TAG_DIALOG);
    }
}
