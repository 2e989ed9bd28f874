/*
 * Base class for the app's screen fragments. It requires the host activity to implement
 * NavigationRequestListener and sends adding, replacing, dialogs and activity starts through that
 * listener. On attach it takes the branding controller and the listener, and on create it turns on
 * the options menu. On start it reports a screen view under the subclass name, and on detach it
 * drops the listener, so navigation calls work only while attached. It also gives helpers for the
 * controllers, the toolbar, the keyboard, toasts, an info dialog and the resource locale.
 */
package com.fentazo.auctions.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Locale;

import app.broadcast.LotController;
import app.broadcast.UserController;
import extras.CreationExtrasHolder;

public abstract class BaseFragment extends Fragment {

    protected BrandingController brandingController;
    private NavigationRequestListener mNavigationRequestListener;

    public View findViewById(int id) {
        // Returns null when no view exists, unlike the dialog base class, which throws.
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            return (BaseActivity) activity;
        }
        return null;
    }

    public LotController getLotController() {
        // Returns null when detached instead of throwing, unlike getUserController and
        // getImageLoader.
        if (getActivity() == null) {
            return null;
        }
        if (getBaseApplication() == null) {
            return null;
        }
        return this.getBaseApplication().getLotController();
    }

    public MenuDrawerActivity getMenuDrawerActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof MenuDrawerActivity) {
            return (MenuDrawerActivity) activity;
        }
        return null;
    }

    /**
     * Returns the index of the first entry equal to title, ignoring case, or defaultValue
     * otherwise. For array {"Lots", "Bids"} and title "bids" it gives 1; a null title or no match
     * gives defaultValue.
     */
    public int getSelectedTitlePosition(String[] array, String title, int defaultValue) {
        if (title == null)
            return defaultValue;
        for (int i = 0; i < array.length; i++) {
            if (array[i].equalsIgnoreCase(title)) {
                return i;
            }
        }
        return defaultValue;
    }

    public void hideKeyboard() {
        if (this.getView() != null) {
            InputMethodManager imm = (InputMethodManager) this.getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws if the application is not a BaseApplication.
        this.brandingController = ((BaseApplication) this.getActivity().getApplication())
                .getBrandingController();
        // A host that does not implement the listener gets a RuntimeException naming the activity.
        // The error shows at attach instead of on the first navigation call.
        try {
            mNavigationRequestListener = (BaseFragment.NavigationRequestListener) getActivity();
        } catch (ClassCastException e) {
            throw new RuntimeException(getActivity().getClass().getSimpleName() + " must implement " +
                    NavigationRequestListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference to the old host; navigation calls made after this throw
        // NullPointerException.
        mNavigationRequestListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsUtils.getInstance().trackView(getAnalyticsScreenName());
    }

    /**
     * Changes the locale of this fragment's resources in place. On API 24 and later it sets a
     * one-entry locale list; below that it sets the single locale field.
     */
    public void setLanguageInResource(String language) {
        Resources res = getResources();
        Configuration conf = res.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            conf.setLocales(new android.os.LocaleList(new Locale(language)));
        } else {
            conf.locale = new Locale(language);
        }
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Builds the dialog from the fragment's context, so the fragment must be attached. OK has no
     * listener and just closes the dialog.
     */
    public final void showInfoDialog(String message) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.btnOK, null)
                .show();
    }

    public void showKeyboard() {
        // Only acts once a view exists; the keyboard is toggled with a forced show.
        if (this.getView() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        }
    }

    public void showToast(int msgId) {
        Toast.makeText(this.getActivity(), msgId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this.getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public abstract String getAnalyticsScreenName();

    public BaseApplication getBaseApplication() {
        // Throws NullPointerException when detached; only getLotController checks first.
        return (BaseApplication) getActivity().getApplication();
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtrasHolder.EMPTY;
    }

    public ImageLoaderWrapper getImageLoader() {
        return this.getBaseApplication().getImageLoader();
    }

    public ActionBar getReallySupportActionBar() {
        // Returns the activity's action bar. getSupportActionBar and getToolbar instead both
        // return BaseActivity's toolbar, and each cast fails if the host is of another type.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    public Toolbar getSupportActionBar() {
        return ((BaseActivity) getActivity()).getToolbar();
    }

    public Toolbar getToolbar() {
        return ((BaseActivity) getActivity()).getToolbar();
    }

    public UserController getUserController() {
        return this.getBaseApplication().getUserController();
    }

    public boolean isLiveSalesEnabled() {
        // Comes from the build rules, so it is the same for every fragment and user.
        return DefaultBuildRules.getInstance().isLiveSalesEnabled();
    }

    /**
     * Helper method that asks the navigation listener to add a Fragment.
     *
     * @param fragment          Fragment to show.
     * @param addToBackStack    Whether Back returns to the current fragment.
     */
    public void addFragment(Fragment fragment, boolean addToBackStack) {
        // Needs an attached fragment, since the listener is set in onAttach and cleared in
        // onDetach.
        mNavigationRequestListener.onAddFragment(fragment, addToBackStack);
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    public void setBidLayout(String bidLayout) {
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        // Same as addFragment but asks the host for a replace; the listener decides how to perform
        // it.
        mNavigationRequestListener.onReplaceFragment(fragment, addToBackStack);
    }

    public void showAsDialog(BaseDialogFragment fragment) {
        mNavigationRequestListener.showDialogFragment(fragment);
    }

    @Override
    public void startActivity(Intent intent) {
        // Overrides Fragment.startActivity, so every start from a subclass goes through the host's
        // listener instead of the fragment's own start.
        mNavigationRequestListener.onStartActivity(intent);
    }

    /**
     * Interface that defines notification for fragment that wants to transit screen.
     */
    public interface NavigationRequestListener {
        /**
         * The host activity implements these four calls, and BaseFragment forwards its arguments
         * to them unchanged.
         */
        public void onAddFragment(Fragment fragment, boolean addToBackStack);

        public void onReplaceFragment(Fragment fragment, boolean addToBackStack);

        public void onStartActivity(Intent intent);

        public void showDialogFragment(BaseDialogFragment fragment);
    }
}
