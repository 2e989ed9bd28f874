/*
 * Shows a dialog where the user confirms account deletion, optionally with a password, and hands
 * that password to the host activity. The host is captured as a RegisterToBidClickListener in
 * onAttach and released in onDetach, so the click handler reaches it only while attached.
 * onCreateView inflates the data-bound layout. onActivityCreated then wires the views, hides the
 * password row for passwordless users and restores any password saved by onSaveInstanceState,
 * which uses the same "password_confirm" key.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentDeleteAccountBinding;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class DeleteAccountDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Set to the host activity in onAttach and null after onDetach.
     */
    public RegisterToBidClickListener deleteListener;
    /**
     * Assigned in onActivityCreated; onClick and onSaveInstanceState both read it, so they rely on
     * that step having run first.
     */
    public EditText passwordField;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the host is a BaseActivity; the title is set only when that activity has a
        // support action bar.
        ActionBar menu = ((BaseActivity) requireActivity()).getSupportActionBar();
        if (menu != null) {
            menu.setTitle(R.string.delete_account);
        }
        View passwordContainer = findViewById(R.id.layoutPasswordConfirmation);
        // The password field is looked up inside the confirmation container rather than from the
        // layout root.
        passwordField = (EditText) passwordContainer.findViewById(R.id.etChangePassword);
        passwordField.setTypeface(Typeface.DEFAULT);
        // Masks the typed characters so the password is not shown.
        passwordField.setTransformationMethod(new PasswordTransformationMethod());
        LinearLayout llPassword = (LinearLayout) findViewById(R.id.llPassword);
        // Passwordless accounts have no password to confirm, so the whole row is removed from the
        // layout with GONE rather than just hidden.
        llPassword.setVisibility(getUserController().passwordless ? View.GONE : View.VISIBLE);
        passwordField.setHint(R.string.enter_password);
        Button deleteAccount = (Button) findViewById(R.id.btnDeleteAccount);
        // The button label is the same string as the title, upper-cased.
        deleteAccount.setText(getString(R.string.delete_account).toUpperCase());
        deleteAccount.setOnClickListener(this);

        if (savedInstanceState != null) {
            // Restores text typed before the fragment was recreated; the key must match the one
            // written in onSaveInstanceState.
            passwordField.setText(savedInstanceState.getString("password_confirm"));
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the listener is rejected at attach time with a
            // RuntimeException naming its class.
            deleteListener = (RegisterToBidClickListener) activity;
        } catch (ClassCastException ex) {
            throw new RuntimeException(activity.getClass().getSimpleName()
                    + " must implement " + RegisterToBidClickListener.class.getSimpleName());
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden on every click, before the button id is checked.
        Utils.hideSoftKeyboard(requireActivity(), v);
        if (v.getId() == R.id.btnDeleteAccount) {
            String password = passwordField.getText().toString();
            // An empty field is refused only for accounts with a password; for a passwordless user
            // an empty field still reaches confirmDeleteAccount as "".
            if (TextUtils.isEmpty(password) && !getUserController().passwordless) {
                showToast(R.string.delete_account_password_should_not_be_empty_validation);
            } else {
                deleteListener.confirmDeleteAccount(password);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog's own title area and applies the app's dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the dialog framework adds the returned root
        // itself.
        FragmentDeleteAccountBinding binding = (FragmentDeleteAccountBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_delete_account, container, false, null);
        // Gives the layout the branding color manager to bind its colours against.
        binding.setColorManager(brandingController.getColorManager());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the fragment from holding on to an activity it has left.
        deleteListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the typed password across recreation; onActivityCreated reads it back under this
        // key.
        outState.putString("password_confirm", passwordField.getText().toString());
    }

    @Override
    public String getAnalyticsScreenName() {
        // Fixed name reported for this screen to analytics.
        return "DeleteAccountScreen";
    }

}
