/*
 * Base class for the app's dialog fragments. On attach it takes the branding controller from the
 * application, and on start it reports a screen view under the name each subclass supplies. It
 * also offers shortcuts to the host activity, the application's controllers, toasts and the
 * keyboard. The application-based getters all go through getBaseApplication, so they work only
 * while attached.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fentazo.auctions.automation.BrandingController;

import org.jetbrains.annotations.Nullable;

import app.broadcast.LotController;
import app.broadcast.UserController;
import extras.CreationExtrasHolder;

public abstract class BaseDialogFragment extends DialogFragment {

    public static final String TAG_DIALOG = "dialogs";
    protected BrandingController brandingController;

    /**
     * Returns null when the fragment is detached or the host is not a BaseActivity.
     */
    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }

    /**
     * Null before attach and after detach; the getters below call it without a check.
     */
    @Nullable
    public BaseApplication getBaseApplication() {
        Activity activity = getActivity();
        if (activity != null) {
            return (BaseApplication) activity.getApplication();
        }
        return null;
    }

    public MenuDrawerActivity getMenuDrawerActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MenuDrawerActivity) {
            return (MenuDrawerActivity) activity;
        }
        return null;
    }

    public void hideKeyboard() {
        // Does nothing until the dialog has a view.
        if (this.getView() != null) {
            InputMethodManager imm = (InputMethodManager) this.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // By the time super.onAttach returns, getActivity gives the host, so the application
        // lookup can succeed here.
        this.brandingController = this.getBaseApplication().getBrandingController();
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsUtils.getInstance().trackView(getAnalyticsScreenName());
    }

    public void showToast(int msgId) {
        Toast.makeText(this.getActivity(), msgId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this.getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Throws NullPointerException before the view is created or after it is destroyed.
     */
    public View findViewById(int id) {
        return getView().findViewById(id);
    }

    public abstract String getAnalyticsScreenName();

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Empty creation extras are handed to the default view model factory for this fragment.
        return CreationExtrasHolder.EMPTY;
    }

    public ImageLoaderWrapper getImageLoader() {
        return this.getBaseApplication().getImageLoader();
    }

    public LotController getLotController() {
        return this.getBaseApplication().getLotController();
    }

    public UserController getUserController() {
        return this.getBaseApplication().getUserController();
    }
}
