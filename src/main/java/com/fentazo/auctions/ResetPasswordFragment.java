/*
 * Shows a password-reset form with one email field and a submit button. A valid email is passed to
 * the hosting activity, which must implement AuthListener and is cast to AuthCallbacks to request
 * the reset. The host is captured in onAttach and cleared in onDetach, and the click listener is
 * wired in onActivityCreated once the view exists. Invalid input only shows a toast.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import extras.CreationExtrasHolder;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener{
	public static final String SCREEN_NAME = "ResetPasswordScreen";

	private AuthListener mAuthListener;
	
	/**
	 * Rejects null or empty input before the pattern match, so the matcher never sees null.
	 */
	public static boolean isValidEmail(CharSequence target) {
		return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		findViewById(R.id.reset_password_btn_submit).setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Fails at once with a message naming the activity when it is not an AuthListener.
		try {
			mAuthListener = (AuthListener)activity;
		} catch(ClassCastException e) {
			throw new RuntimeException(activity.getClass().getSimpleName() + " must "
					+ "implement " + AuthListener.class.getSimpleName());
		}
		
	}
	
	@Override
	public void onClick(View v) {
		// The keyboard is hidden on any click, before the button id is checked.
		hideKeyboard();
		
		if (v.getId() == R.id.reset_password_btn_submit) {
			String email = ((EditText)findViewById(R.id.reset_password_email)).getText().toString();
		
			if(isValidEmail(email)) {
				((AuthCallbacks) mAuthListener).resetPassword(email);
			} else {
				showToast(R.string.reset_password_invalid);
			}
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_reset_password, container, false);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		getToolbar().setTitle(R.string.reset_password);
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment keeps no reference to a detached activity.
		mAuthListener = null;
	}
	
	@Override
	public void onResume() {
		super.onResume();
	
		// The keyboard is shown every time the screen resumes.
		showKeyboard();	
	}
	
	@Override
	public void showKeyboard() {
		// The email field is looked up before the base call and focused after it.
		EditText view = (EditText) findViewById(R.id.reset_password_email);
		super.showKeyboard();
		view.requestFocus();
	}

	@Override
	public String getAnalyticsScreenName() {
		// Fixed name reported for analytics.
		return SCREEN_NAME;
	}

	@NonNull
	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
		return CreationExtrasHolder.creationExtras;
	}
}
