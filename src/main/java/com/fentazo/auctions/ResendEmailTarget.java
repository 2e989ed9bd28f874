/*
 * Shows the email verification message with a clickable link and the client contact details.
 * onAttach keeps the activity as the callback when it implements SellProcessMarker. onCreateView
 * reads the access token from the arguments and shows the phone and email rows only when they are
 * configured. onActivityCreated turns the message from the "click here" text to its end into a
 * LinkSpan of mode 2.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.databinding.FragmentResendVerificationEmailBinding;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class ResendEmailTarget extends BaseFragment {

    /**
     * Read from the ".access_token" argument; stays null when there are no arguments.
     */
    public String accessToken;
    /**
     * Null when the hosting activity does not implement SellProcessMarker.
     */
    public SellProcessMarker callback;

    @Override
    public String getAnalyticsScreenName() {
        return ResendEmailTarget.class.getSimpleName();
    }

    @Override
    public void onActivityCreated( Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );

        getActivity().setTitle( getString( R.string.email_verification_dialog_title ) );
        TextView tvMessage = ( TextView ) findViewById( R.id.tvMessage );
        String message = tvMessage.getText().toString();

        Spannable spannableMessage = Spannable.Factory.getInstance().newSpannable( message );
        // The span runs from the first "click here" text to the end of the message. The message
        // must contain that text, because a missing match gives index −1, which setSpan rejects.
        spannableMessage.setSpan( new LinkSpan( 2, this ),
                message.indexOf( getString( R.string.click_here ) ), message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
        tvMessage.setText( spannableMessage );
        // Without this movement method the TextView does not pass taps on to spans in its text.
        tvMessage.setMovementMethod( LinkMovementMethod.getInstance() );
    }


    @Override
    public void onAttach( Activity activity )
    {
        super.onAttach( activity );
        if( activity instanceof SellProcessMarker )
        {
            callback = ( SellProcessMarker )activity;

        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        IconManager iconManager = BaseApplication.getAppInstance().getBrandingController().getIconManager();
        FragmentResendVerificationEmailBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_resend_verification_email, container, false, null);
        binding.setIconManager(iconManager);
        View view = binding.getRoot();

        Bundle args = getArguments();
        if( args != null )
        {
            accessToken = args.getString( ".access_token" );

        }

        final TextView resendContactPhoneView = binding.tvClientContactNumber;
        final TextView resendContactEmailView = binding.tvClientEmailAddress;
        final View resendTenantContactView = binding.tvTenantContactHeader;

        String contactPhoneNumber = DefaultBuildRules.getInstance().getClientPhoneNumber();
        String contactEmailAddress = DefaultBuildRules.getInstance().getClientEmail();


        // A null or empty number hides the row instead of showing a blank line.
        if( TextUtils.isEmpty( contactPhoneNumber ) ){
            resendContactPhoneView.setVisibility( View.GONE );
        }
        else{
            resendContactPhoneView.setVisibility( View.VISIBLE );
            resendContactPhoneView.setText( contactPhoneNumber );
        }

        if( TextUtils.isEmpty( contactEmailAddress ) ){
            resendContactEmailView.setVisibility( View.GONE );
        }else{
            resendContactEmailView.setVisibility( View.VISIBLE );
            resendContactEmailView.setText( contactEmailAddress );
        }

        // The contact header is hidden only when both the phone and the email are missing.
        if( TextUtils.isEmpty( contactPhoneNumber ) && TextUtils.isEmpty( contactEmailAddress ) ){
            resendTenantContactView.setVisibility( View.GONE );
        }
        else{
            resendTenantContactView.setVisibility( View.VISIBLE );
        }

        return view;
    }

}
