/*
 * Runs the Azure sign-in screen and moves the user on to buyer selection once buyer numbers
 * arrive. When the view is created it builds an ADAL AuthenticationContext and resets the shared
 * pendingFlag. If a user id is stored, it also starts a silent token request. Buyer-number success
 * and error events come through EventBus, and this fragment receives them only between onStart and
 * onStop. A success event reads userInfo, which is not assigned in this class, so it must be
 * non-null by then. onActivityResult passes results to the same context that onCreateView built.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.event.GetBuyerNumbersErrorEvent;
import com.fentazo.auctions.event.GetBuyerNumbersSuccessEvent;
import com.fentazo.auctions.svc.node.BuyerNumbersEntry;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.microsoft.aad.adal.AuthenticationContext;
import com.microsoft.aad.adal.AuthenticationResult;

import app.callbacks.CountryChangeListener;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

public class AzureSignInFragment extends BaseFragment {

    /**
     * Static, so every instance shares it; each onCreateView sets it back to false.
     */
    public static final AtomicBoolean pendingFlag = new AtomicBoolean();

    public AuthenticationContext authContext;
    public AuthenticationResult userInfo;
    public androidx.core.view.n_2 handler;
    /**
     * Set only in onAttach, when the activity implements AuthHost; both event handlers cast it to
     * AuthActivity, so the host must be that class.
     */
    public AuthHost host;

    @Override
    public final String getAnalyticsScreenName() {
        return "AzureLoginScreen";
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        getSupportActionBar().setTitle(R.string.screen_signin_title);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container argument is not used: the layout is inflated with no parent, so its root
        // gets no container-derived layout params.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_azure_signin, null);
        // The third argument is ADAL's validateAuthority flag; the authority URL comes from the
        // build rules.
        authContext = new AuthenticationContext(getActivity(), DefaultBuildRules.getInstance().getAzureAuthority(), true);
        pendingFlag.set(false);
        handler = new androidx.core.view.n_2(this, Looper.getMainLooper(), 2);
        handler.sendEmptyMessage(1);
        // A missing preference yields "", which TextUtils.isEmpty treats like an absent id, so no
        // silent request is made.
        String string = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext()).getString("user_id", "");
        if (!TextUtils.isEmpty(string)) {
            // Uses the stored id as the user hint; the result goes to a CountryChangeListener
            // built with 4 and this fragment.
            authContext.acquireTokenSilentAsync(DefaultBuildRules.getInstance().getAzureResource(),
                    DefaultBuildRules.getInstance().getAzureClientId(), string, new CountryChangeListener(4, this));
        }
        return inflate;
    }

    /**
     * greenrobot EventBus calls onEventMainThread handlers on the main thread, so the fragment
     * transaction below runs there.
     */
    public void onEventMainThread(GetBuyerNumbersSuccessEvent response) {
        AuthHost host = this.host;
        BuyerNumbersEntry entry = response.buyerNumbersEntry;
        AuthenticationResult userInfo = this.userInfo;
        // Throws a NullPointerException if userInfo was never set before the success event
        // arrives.
        String accessToken = userInfo.getAccessToken();
        String userEmail = userInfo.getUserInfo().getDisplayableId();
        FragmentActivity activity = (AuthActivity) host;
        Fragment fragment = new BuyerSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entry", entry);
        bundle.putString("access_token", accessToken);
        bundle.putString("user_email", userEmail);
        fragment.setArguments(bundle);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // No addToBackStack call, so Back does not return to this sign-in screen after the swap.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment, fragment, null)
                .commit();
    }

    public void onEventMainThread(GetBuyerNumbersErrorEvent errorEvent) {
        AuthHost host = this.host;
        // The message is read and discarded; only the host's generic error display is triggered.
        errorEvent.getError().getMessage();
        ((AuthActivity) host).showAzureLoginError();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // For a non-AuthHost activity the field keeps its previous value, which is null on a first
        // attach.
        if (activity instanceof AuthHost) {
            host = (AuthHost) activity;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        AuthenticationContext authContext2 = authContext;
        // Null when onCreateView has not run yet, in which case the result is dropped.
        if (authContext2 != null) {
            // Browser flow result of the authentication request
            authContext2.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with unregister in onStop; events posted while the fragment is stopped are not
        // delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
