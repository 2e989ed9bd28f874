/*
 * Base of the app's activities. It records the system font scale before each screen is created,
 * keeps the screen on the event bus from onStart to onStop, and reaches the application's
 * controllers through BaseApplication. Profile reloads always arrive through a separate
 * ProfileSubscriber, while the activity itself is registered only when reflection finds a handler
 * method on its class. Fragment navigation requests are carried out in the R.id.fragment
 * container, and logout clears the tokens and the user data before it decides which screen, if
 * any, opens next.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.broadcast.AuctionController;
import app.broadcast.BidController;
import app.broadcast.LotController;
import app.broadcast.UserController;

import de.greenrobot.event.EventBus;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Base of every screen of the app: gives access to the application's controllers, styles the
 * toolbar with the branding colours and carries out the navigation requests of its fragments.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseFragment.NavigationRequestListener
{
    /**
     * Read only by logout; false by default, so an ordinary logout leaves the user on the current
     * screen.
     */
    private boolean requiredToOpenHomeActivity;

    /** True when the system font scale is above normal; read as each screen is created. */
    public static boolean IS_SYSTEM_FONT_SIZE_INCREASED;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState)
    {
        // Set before super.onCreate, so fragments restored during the superclass's creation
        // already see it; e.g. fontScale 1.15 gives true and 1.0 gives false. The field is static,
        // so the screen created last sets it.
        IS_SYSTEM_FONT_SIZE_INCREASED = getResources().getConfiguration().fontScale > 1f;
        super.onCreate(savedInstanceState);
    }

    /**
     * Hears profile reloads while the screen is started and hands each loaded profile to
     * onUserProfileAvailable; a separate subscriber, so screens keep their own event handlers.
     */
    public static final class ProfileSubscriber
    {
        private final BaseActivity activity;

        ProfileSubscriber(BaseActivity activity)
        {
            this.activity = activity;
        }

        public void onEventMainThread(UserProfileRefreshedEvent event)
        {
            // Events without customer details are dropped, so overrides never get null.
            if (event.customerDetails != null)
            {
                activity.onUserProfileAvailable(event.customerDetails);
            }
        }
    }

    /**
     * One subscriber per activity, made with it, so register and unregister act on the same
     * object.
     */
    private final ProfileSubscriber profileSubscriber = new ProfileSubscriber(this);

    @Override
    protected void onStart()
    {
        super.onStart();
        // Always registered, since ProfileSubscriber always has its handler.
        EventBus.getDefault().register(profileSubscriber);
        // Screens take their results in onEvent* methods; those without any stay off the bus,
        // which refuses subscribers without handlers.
        if (hasEventHandlers() && !EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop()
    {
        EventBus.getDefault().unregister(profileSubscriber);
        // Checked first because the activity is registered only when it has handlers.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    /**
     * Whether this screen declares a public one-argument onEvent, onEventMainThread,
     * onEventBackgroundThread or onEventAsync method, the handlers the event bus delivers to.
     */
    private boolean hasEventHandlers()
    {
        // getMethods lists public methods, inherited ones included, so a handler declared on a
        // superclass counts too.
        for (Method method : getClass().getMethods())
        {
            String name = method.getName();
            // Only instance methods with exactly one parameter and one of the four handler names
            // count.
            if (method.getParameterTypes().length == 1 && !Modifier.isStatic(method.getModifiers())
                    && (name.equals("onEvent") || name.equals("onEventMainThread")
                    || name.equals("onEventBackgroundThread") || name.equals("onEventAsync")))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Called on the main thread each time the signed-in user's profile has been loaded while the
     * screen is started. Screens that wait for the profile override this.
     */
    public void onUserProfileAvailable(CustomerDetailRecord customer)
    {
    }

    public Activity getActivity()
    {
        return this;
    }

    /**
     * Answer of the device-time dialog: opens the system date and time settings.
     */
    public static void onDeviceTimeSettingsClicked(BaseActivity activity, DialogInterface dialog, int which)
    {
        // dialog and which are not read; the settings screen opens over this one.
        activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
    }

    public BaseApplication getBaseApplication()
    {
        // The cast holds only when the application's class is BaseApplication or a subclass;
        // otherwise it throws ClassCastException.
        return (BaseApplication) getApplication();
    }

    public UserController getUserController()
    {
        // Each controller getter asks the application again, so the activity keeps no copy.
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

    public AuctionController getAuctionController()
    {
        return getBaseApplication().getAuctionController();
    }

    /**
     * Colours the system status bar.
     */
    public void setStatusBarColor(int color)
    {
        getWindow().setStatusBarColor(color);
    }

    /**
     * When set, signing out (logout) returns to the home screen.
     */
    public void setRequiredToOpenHomeActivity(boolean requiredToOpenHomeActivity)
    {
        this.requiredToOpenHomeActivity = requiredToOpenHomeActivity;
    }

    /**
     * Signs the user out: forgets the session token and the loaded profile. After an expired
     * session the sign-in screen opens again; otherwise home opens when that was required.
     */
    public void logout(boolean sessionExpired)
    {
        // The tokens and the user controller's data are cleared whichever branch follows.
        AuthController.getInstance().clearTokens();
        getUserController().logout();
        if (sessionExpired)
        {
            Intent intent = new Intent(this, com.fentazo.auctions.ui.AuthActivity.class);
            // The sign-in screen is told to refresh the token, and this screen finishes so that
            // Back does not return to it.
            intent.putExtra(com.fentazo.auctions.ui.AuthActivity.ARG_REFRESH_TOKEN, true);
            startActivity(intent);
            finish();
        }
        else if (requiredToOpenHomeActivity)
        {
            Intent intent = new Intent(this, com.fentazo.auctions.ui.HomeActivity.class);
            // CLEAR_TOP finishes the screens above a home screen already in the task instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The signed-in user's profile as the user controller last loaded it, or null.
     */
    public CustomerDetailRecord getUserProfile()
    {
        // Read straight from the controller, so it is null until a profile has loaded.
        return getUserController().customerDetailRecord;
    }

    /**
     * The toolbar of the layout, or null when the layout has none. Subclasses that keep their
     * own toolbar return it.
     */
    public Toolbar getToolbar()
    {
        // The cast throws ClassCastException when the view with this id is not a Toolbar.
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
        // Without an action bar, branding controller or colour manager, the arrow is left
        // untinted.
        if (actionBar == null || colorManager == null)
        {
            return;
        }
        // AppCompat's standard back arrow, given the branding colour through
        // Utils.changeDrawableTint.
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
    public void onAddFragment(Fragment fragment, boolean addToBackStack)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // add places the fragment over whatever the container holds, whereas onReplaceFragment
        // removes that first.
        transaction.add(R.id.fragment, fragment);
        if (addToBackStack)
        {
            // A back stack entry with a null name lets Back undo the whole transaction.
            transaction.addToBackStack(null);
        }
        // commit runs later on the main thread, and throws when called after the activity's state
        // has been saved.
        transaction.commit();
    }

    @Override
    public void onReplaceFragment(Fragment fragment, boolean addToBackStack)
    {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, fragment);
        if (addToBackStack)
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

    /** Shows a message in a dialog with an OK button. */
    public void showInfoDialog(String message) {
        // A null listener on OK makes the button just close the dialog.
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.btnOK, null)
                .show();
    }

    @Override
    public void showDialogFragment(BaseDialogFragment fragment)
    {
        // Every dialog fragment is shown under the same TAG_DIALOG tag.
        fragment.show(getSupportFragmentManager(), BaseDialogFragment.TAG_DIALOG);
    }
}
