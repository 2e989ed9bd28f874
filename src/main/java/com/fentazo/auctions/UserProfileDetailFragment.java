/*
 * Profile screen that shows the customer's name, email and phone, plus option rows that build
 * rules switch on or off. The customer record comes from the UserController in onCreate and
 * onResume, and again on each UserProfileRefreshedEvent received between onStart and onStop. All
 * three paths pass the record to showCustomerDetails for display. The host activity must implement
 * UserProfileCallbacks. Saved searches, shipping and logout also cast the host to AuthActivity.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.broadcast.UserController;

import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.ui.ShippingPreferencesActivity;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

/**
 * This fragment is a display of the User details.
 */
public class UserProfileDetailFragment extends UserProfileFragment
        implements View.OnClickListener {

    /**
     * This is the last record known. When the controller returns null it is kept, so the earlier
     * details can still be shown.
     */
    public CustomerDetailRecord mCustomerRecord;

    /**
     * These are bound in onActivityCreated, so showCustomerDetails depends on that having run.
     */
    public TextView mTvName;
    public TextView mTvEmail;
    public TextView mTvPhone;

    /**
     * Set in onAttach and cleared in onDetach, so the null checks in onClick skip actions that
     * need the host once the fragment is detached.
     */
    public UserProfileCallbacks mCallbacks;

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_userprofile, container, false);
    }

    public final void setupOptionRow(final View row,
                                final int title,
                                final int icon) {
        // When editing is disabled the row itself is left as the layout defines it, and only the
        // settings section title is hidden, looked up in the fragment's view rather than in the
        // row.
        if(DefaultBuildRules.getInstance().isDisableUserProfileEditing()) {
            final View tvSettingTitle = (TextView) findViewById(R.id.tvSettingTitle);
            if(tvSettingTitle != null) {
                tvSettingTitle.setVisibility(View.GONE);
            }
        }
        else {
            final TextView optionTitle = (TextView) row.findViewById(R.id.profile_option_title);
            final ImageView optionIcon = (ImageView) row.findViewById(R.id.profile_option_icon);

            // onClick tells rows apart by view id, so each row id here must match a case there.
            row.setVisibility(View.VISIBLE);
            row.setOnClickListener(this);
            optionTitle.setText(title);
            optionIcon.setImageResource(icon);
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Change password and delete account rows are always set up. Account info needs both the
        // live sales and the account info flags.
        setupOptionRow(findViewById(R.id.profile_option_change_password),
                R.string.profile_change_password_option,
                R.drawable.ic_password);

        if (DefaultBuildRules.getInstance().isShippingOptionsEnabled()) {
            setupOptionRow(findViewById(R.id.profile_option_shipping),
                    R.string.profile_option_shipping,
                    R.drawable.shipping_icon);
        }

        if (DefaultBuildRules.getInstance().isLiveSalesEnabled()
                && DefaultBuildRules.getInstance().isAccountInfoEnabled()) {
            setupOptionRow(findViewById(R.id.profile_option_account_info),
                    R.string.profile_account_info_option,
                    R.drawable.ic_about);
        }

        if (DefaultBuildRules.getInstance().isSavedSearchesEnabled()) {
            setupOptionRow(findViewById(R.id.profile_option_saved_searches),
                    R.string.profile_option_saved_searches,
                    R.drawable.icon_search_large);
        }

        setupOptionRow(findViewById(R.id.profile_option_delete_account),
                R.string.delete_account,
                R.drawable.ic_delete_account);

        // The labels are bound here, before onResume first calls showCustomerDetails.
        mTvName = (TextView) findViewById(R.id.lblName);
        mTvEmail = (TextView) findViewById(R.id.lblEmail);
        mTvPhone = (TextView) findViewById(R.id.lblPhone);
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        // A failed cast is rethrown as a RuntimeException that names the activity class and the
        // required interface.
        try {
            mCallbacks = (UserProfileCallbacks) activity;
        } catch (final ClassCastException ignored) {
            throw new RuntimeException(
                    activity.getClass().getSimpleName()
                            + " must implement "
                            + UserProfileCallbacks.class.getSimpleName());
        }
    }

    @Override
    public final void onClick(final View v) {
        final int id = v.getId();

        switch (id) {
            // Change password and account info open only once a customer record is loaded. Saved
            // searches and shipping need an attached host. Delete account has no condition.
            case R.id.profile_option_change_password:
                if (mCustomerRecord != null) {
                    replaceFragment(new ChangePasswordFragment(), true);
                }
                break;
            case R.id.profile_option_account_info:
                if (mCustomerRecord != null) {
                    UserAccountInfoFragment fragment = null;
                    try {
                        // A branded implementation is used when the build provides one
                        fragment = (UserAccountInfoFragment) Class
                                .forName("com.fentazo.auctions.branding.UserAccountInfoFragmentBrandImpl")
                                .newInstance();
                    } catch (ClassNotFoundException | java.lang.InstantiationException | IllegalAccessException e) {
                        // falls back to the standard implementation below
                    } finally {
                        // Because the null check sits in finally, every caught reflection failure
                        // still ends with the standard AccountInfoFragment before replaceFragment
                        // runs.
                        if (fragment == null) {
                            LogUtil.LOGD("UserAccountInfoFragment", "Using standard sign in fragment impl");
                            fragment = new AccountInfoFragment();
                        }
                    }
                    replaceFragment(fragment, true);
                }
                break;
            case R.id.profile_option_saved_searches:
                if(mCallbacks != null) {
                    // Casting the callbacks to AuthActivity means the host must be an
                    // AuthActivity, or this throws ClassCastException.
                    AuthActivity activity = (AuthActivity) mCallbacks;
                    activity.startActivity(new Intent(activity, SavedSearchesActivity.class));
                }
                break;
            case R.id.profile_option_shipping:
                if(mCallbacks != null) {
                    AuthActivity activity = (AuthActivity) mCallbacks;
                    activity.startActivity(new Intent(activity, ShippingPreferencesActivity.class));
                }
                break;
            case R.id.profile_option_delete_account:
                replaceFragment(new DeleteAccountDialogFragment(), true);
                break;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller may be null here, so the record can stay null until onResume or a refresh
        // event fills it.
        UserController userController = this.getUserController();
        if(userController != null) {
            mCustomerRecord = userController.customerDetailRecord;
        }
    }

    @Override
    public final void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        final boolean isUsingWhiteTheme =
                brandingController.getColorManager().isUsingWhiteTheme();

        // The white theme uses the dark menu resource; any other theme uses the standard profile
        // menu.
        inflater.inflate(
                isUsingWhiteTheme ? R.menu.profile_menu_dark : R.menu.profile_menu,
                menu);

        getToolbar().setTitle(R.string.profile);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @SuppressWarnings("unused")
    public void onEventMainThread(final UserProfileRefreshedEvent event) {
        // Same refresh rule as onResume: a null record from the controller leaves the previous one
        // in place, and details are redrawn only when some record exists.
        UserController userController = this.getUserController();
        CustomerDetailRecord userDetailRecord = null;
        if(userController != null) {
            userDetailRecord = userController.customerDetailRecord;
        }

        if(userDetailRecord != null) {
            mCustomerRecord = userDetailRecord;
        }

        if (mCustomerRecord != null) {
            showCustomerDetails(mCustomerRecord);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_logout) {
            // The home-activity flag is set before logout(false) runs, which needs the fragment
            // attached because mCallbacks is null after onDetach.
            BaseActivity parentActivity = (AuthActivity) mCallbacks;
            parentActivity.setRequiredToOpenHomeActivity(true);
            parentActivity.logout(false);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume() {
        super.onResume();

        UserController userController = this.getUserController();
        CustomerDetailRecord userDetailRecord = null;
        if(userController != null) {
            userDetailRecord = userController.customerDetailRecord;
        }

        if(userDetailRecord != null) {
            mCustomerRecord = userDetailRecord;
        }

        if (mCustomerRecord != null) {
            showCustomerDetails(mCustomerRecord);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop pairs the calls, so refresh events
        // reach this fragment only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final String getAnalyticsScreenName() {
        return "UserProfileScreen";
    }

    public final void showCustomerDetails(final CustomerDetailRecord customer) {
        // isAdded guards getString and the labels. A null or empty email or phone shows the
        // not-specified text, while the name is set as returned.
        if (customer != null && isAdded()) {
            mTvName.setText(customer.getName());
            final String email = customer.getEmail();
            mTvEmail.setText(!TextUtils.isEmpty(email)
                    ? email
                    : getString(R.string.profile_not_specified));
            final String phoneNumber = customer.getPhoneNumber();
            mTvPhone.setText(!TextUtils.isEmpty(phoneNumber)
                    ? phoneNumber
                    : getString(R.string.profile_not_specified));
        }
        // The record is stored even when nothing was drawn, so the next onResume or refresh event
        // can display it.
        mCustomerRecord = customer;
    }
}
