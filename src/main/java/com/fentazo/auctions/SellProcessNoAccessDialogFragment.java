/*
 * A dialog telling the user that selling requires signing in, with a single login button. The
 * button opens the Auth0 Lock screen when that feature is on and the user is not registered;
 * otherwise it opens AuthActivity and asks it to return to the caller. Cancelling the dialog also
 * finishes the host activity. A touch outside the dialog does not cancel it.
 */
package com.fentazo.auctions;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentSellprocessNoaccessBinding;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class SellProcessNoAccessDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    @Override
    public void onCancel(DialogInterface dialog) {
        // Closing the dialog by cancelling also closes the screen behind it, which can't be used
        // without logging in. The null check covers a dialog that is no longer attached to an
        // activity.
        super.onCancel(dialog);

        if(getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnLogin:

                // Auth0 login is used only when that build feature is on and the user isn't
                // registered; every other case opens AuthActivity.
                if(DefaultBuildRules.getInstance().isFeatureAuth0Login()
                        && !AuthController.getInstance().isRegistered()) {
                    Intent intent =
                            BaseApplication.getAppInstance().getAuthLogin().getLock(getActivity())
                                    .newIntent(getActivity());
                    startActivity(intent);
                } else {
                    Intent loginIntent = new Intent(getActivity(), AuthActivity.class);
                    // Asks AuthActivity to return to the caller when it finishes.
                    loginIntent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    startActivity(loginIntent);
                }

                break;
        }

    }

    @Override
    public String getAnalyticsScreenName() {
        return "SellProcessNotLoggedIn";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the app's dialog theme in normal style.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only outside touches are blocked. Back can still cancel, and onCancel then finishes the
        // activity.
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        //Not cancelable by touching outside
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final ColorManager colorManager = brandingController.getColorManager();

        FragmentSellprocessNoaccessBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_sellprocess_noaccess,
                        container, false, null);

        binding.setColorManager(colorManager);

        View rootView = binding.getRoot();

        // The login button is the only view that gets this click listener; onClick checks its id.
        final View loginBtn = rootView.findViewById(R.id.btnLogin);
        loginBtn.setOnClickListener(this);

        return rootView;
    }
}
