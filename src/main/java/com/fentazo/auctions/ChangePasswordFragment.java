/*
 * Shows a dialog that collects the current, new and confirmed passwords, checks them locally, and
 * passes a valid set to the hosting activity's change-password callback along with the customer's
 * email. onAttach binds the activity as the listener. onActivityCreated wires up the three fields,
 * the button and any saved text. onClick validates the input before calling out. When the Auth0
 * login flag is on, the current-password field and its icon are hidden, and the checks that
 * involve the old password are skipped.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.broadcast.UserController;

import com.fentazo.auctions.databinding.FragmentChangePasswordBinding;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseDialogFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class ChangePasswordFragment extends BaseDialogFragment implements View.OnClickListener
{

    public EditText              oldPasswordField;
    public EditText              newPasswordField;
    public EditText              confirmPasswordField;
    public AuthListener listener;
    public CustomerDetailRecord  customer;

    /**
     * Each password row is an included container holding an EditText with the shared id
     * etChangePassword, so the lookup is scoped to the row's container to reach the right field.
     * The text is then masked with a password transformation and drawn in the default typeface.
     */
    public final EditText findPasswordField (final int containerId)
    {
        EditText editText = (EditText) findViewById(containerId).findViewById(
                R.id.etChangePassword);

        editText.setTypeface(Typeface.DEFAULT);
        editText.setTransformationMethod(new PasswordTransformationMethod());

        return editText;
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The host must be a BaseActivity with a support action bar, or this cast and the title
        // call throw.
        BaseActivity activity = (BaseActivity)getActivity();
        activity.getSupportActionBar().setTitle(R.string.change_password);

        UserController userController = getUserController();

        if (userController != null)
        {
            // customer stays null when no UserController is available, so onClick looks it up
            // again before reading its email.
            customer = userController.customerDetailRecord;
        }

        // These three fields must be assigned before onClick or onSaveInstanceState read their
        // text.
        oldPasswordField = findPasswordField(R.id.change_password_old);
        newPasswordField = findPasswordField(R.id.change_password_new);
        confirmPasswordField = findPasswordField(R.id.change_password_confirm_new);

        View container = findViewById(R.id.change_password_old);
        ImageView imageView = (ImageView) container
                .findViewById(R.id.change_password_field_icon);

        oldPasswordField.setHint(R.string.change_password_current);
        newPasswordField.setHint(R.string.change_password_new);
        confirmPasswordField.setHint(R.string.change_password_confirm_new);

        TextView changePassword = (TextView) findViewById(R.id.change_password_btn);
        changePassword.setText(getString(R.string.change_password).toUpperCase());
        changePassword.setOnClickListener(this);

        // A bundle is present only on recreation; its keys match the ones written in
        // onSaveInstanceState.
        if (savedInstanceState != null)
        {
            oldPasswordField.setText(savedInstanceState.getString("old_password"));
            newPasswordField.setText(savedInstanceState.getString("new_password"));
            confirmPasswordField
                    .setText(savedInstanceState.getString("new_password_confirm"));
        }

        // Only the field is hidden here; onClick drops the old-password checks under the same
        // flag, so an empty old password is passed on as it is.
        oldPasswordField.setVisibility(DefaultBuildRules.getInstance().isFeatureAuth0Login() ?
                        View.GONE : View.VISIBLE);

        // The icon view may be missing from the row layout, so it is toggled only when found.
        if (imageView != null)
        {
            imageView.setVisibility(DefaultBuildRules.getInstance().isFeatureAuth0Login() ?
                            View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // Attaching to an activity that does not implement AuthListener fails at once with a
        // RuntimeException naming both types, instead of failing later when the button is pressed.
        try
        {
            listener = (AuthListener)activity;
        }
        catch (ClassCastException e)
        {
            throw new RuntimeException(activity.getClass().getSimpleName() +
                    " must implement " + AuthListener.class.getSimpleName());
        }
    }

    @Override
    public final void onClick(final View button)
    {
        Utils.hideSoftKeyboard(getActivity(), button);

        switch (button.getId())
        {
        case R.id.change_password_btn:
            final String oldPassword = oldPasswordField.getText().toString();
            final String newPassword = newPasswordField.getText().toString();
            final String confirmNewPassword = confirmPasswordField.getText().toString();
            // Only the first failing check in this chain shows a toast, and valid becomes true
            // only when every check passes. Example: with new and confirm both "abc12", the length
            // is 5, below the minimum of 6, so the short-password message is shown with 6 and
            // nothing is sent.
            boolean valid = false;

            final int minPasswordLength = 6;

            final int length = newPassword.length();

            if (TextUtils.isEmpty(oldPassword) && !DefaultBuildRules.getInstance().
                    isFeatureAuth0Login())
            {
                showToast(getString(R.string.change_password_field_not_filled_msg));
            }
            else if (TextUtils.isEmpty(newPassword))
            {
                showToast(getString(R.string.change_password_field_not_filled_msg));
            }
            else if (TextUtils.isEmpty(confirmNewPassword))
            {
                showToast(getString(R.string.change_password_field_not_filled_msg));
            }
            else if (length < minPasswordLength)
            {
                showToast(getString(R.string.change_password_small_password_msg,
                        minPasswordLength));
            }
            else
            if (oldPassword.equals(newPassword) && !DefaultBuildRules.getInstance().
                    isFeatureAuth0Login())
            {
                showToast(R.string.change_password_old_pwd_and_new_pwd_the_same);
            }
            else if (!newPassword.equals(confirmNewPassword))
            {
                showToast(R.string.change_password_pwd_and_confirm_pwd_not_match);
            }
            else
            {
                valid = true;
            }

            // customer is still null if no UserController was available in onActivityCreated, so
            // it is looked up once more at submit time.
            if (valid && customer == null)
            {
                UserController userController = getUserController();
                if (userController != null)
                {
                    customer = userController.customerDetailRecord;
                }
            }

            // If no customer record can be found, the request is dropped without any message.
            if (valid && customer != null)
            {
                ((AuthCallbacks) listener).changePassword(customer.getEmail(), oldPassword, newPassword);
            }
            break;

        default:
            break;
        }
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {
        FragmentChangePasswordBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_change_password, container, false, null);

        // brandingController comes from the base class; the inflated layout reads its colours
        // through the bound ColorManager.
        binding.setColorManager(brandingController.getColorManager());

        return binding.getRoot();
    }

    @Override
    public final void onDetach()
    {
        super.onDetach();
        // Clearing the listener drops the reference to the detached activity.
        listener = null;
    }

    @Override public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Stores the current text of all three fields so that onActivityCreated can refill them
        // after recreation.
        outState.putString("old_password", oldPasswordField.getText().toString());
        outState.putString("new_password", newPasswordField.getText().toString());
        outState.putString("new_password_confirm",
                confirmPasswordField.getText().toString());
    }

    @Override
    public final String getAnalyticsScreenName()
    {
        // This is the name the screen is reported under for analytics.
        return "ChangePasswordScreen";
    }
}
