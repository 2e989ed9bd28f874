/*
 * Hosts a ClassicAuctionsFragment, created with list mode 0 and with the menu drawer off, and
 * onShippingSelected shows a list dialog for choosing the preferred shipping method of one auction
 * entry. The chosen option and the cancel button are handled by separate listener objects built
 * from this activity and an int code, and a registration-update event refreshes the hosted list.
 * Several of the overridden callbacks are empty.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AuctionListFragment;
import com.fentazo.auctions.AuctionListListener;
import com.fentazo.auctions.ClassicAuctionsFragment;
import com.fentazo.auctions.event.UpdateAuctionRegistrationSuccessEvent;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;

public class ShippingPreferencesActivity extends MenuDrawerActivity implements AuctionListListener
{
	public static final int DEFAULT_SHIPPING_OPTION = 0;
	/**
	 * Kept so that the registration-update handler can refresh the list; it is set in onCreate.
	 */
	public ClassicAuctionsFragment shippingFragment;

	@Override
	public final void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setTitle(getString(R.string.activity_shippingpreferences_title));
		setMenuDrawerEnabled(false);

		final FragmentManager fm = getSupportFragmentManager();
		final FragmentTransaction ft = fm.beginTransaction();

		shippingFragment = new ClassicAuctionsFragment();

		final Bundle args = new Bundle();

		args.putInt(AuctionListFragment.AUCTION_LIST_MODE, 0);
		shippingFragment.setArguments(args);

		// replace rather than add, so after recreation the restored list fragment is swapped for a
		// new one instead of two being stacked in the container.
		ft.replace(R.id.fragment, shippingFragment, null);
		ft.commit();
	}

	@Override
	public final boolean onOptionsItemSelected(final MenuItem item)
	{
		switch (item.getItemId()) {
			// Home finishes the activity outright instead of navigating back through fragments.
			case android.R.id.home:
				finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final void onShippingCleared()
	{
	}

	@Override
	public final void onShippingSaved(final AuctionSummaryEntry entry)
	{
	}

	/**
	 * Asks for the preferred shipping method of the given auction.
	 */
	@Override
	public final void onShippingSelected(final AuctionSummaryEntry entry)
	{
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle(getString(R.string.preferred_shipping_method));

		// Built with this activity, the auction entry and code 1, which ties the chosen option to
		// this entry.
		final DialogInterface.OnClickListener listener = new DialogConfirmListener(this, entry, 1);

		// list of shipping options
		// Entries come from R.array.shipping_options_array; the click listener gets the chosen
		// index, in the same order as that array.
		builder.setItems(getResources().getTextArray(R.array.shipping_options_array), listener);

		CharSequence btnString = getString(R.string.btnCancel);

		// cancel button
		final DialogActionListener cancelListener = new DialogActionListener(this, 4);
		// Cancel goes to its own listener object, built with code 4.
		builder.setNegativeButton(btnString, cancelListener);

		// A plain AlertDialog rather than a DialogFragment, so it is not shown again if the
		// activity is recreated.
		final AlertDialog shippingItemAlert = builder.create();
		shippingItemAlert.show();
	}

	@Override
	public final void showShippingMethodDialog(final AuctionSummaryEntry entry)
	{
	}

	@Override
	public final void openPastSales()
	{
	}

	@Override
	public final int getContentView()
	{
		return R.layout.activity_base;
	}

	@Override
	public final void openAboutUs()
	{
	}

	@Override
	public final void onOptionsLoaded(final ArrayList arrayList)
	{
	}

	/**
	 * When shipping preferences updated, refresh the current fragment.
	 * 
	 * @param event UpdateAuctionRegistrationSuccessEvent
	 */
	public void onEventMainThread(final UpdateAuctionRegistrationSuccessEvent event)
	{
		// Depends on shippingFragment having been set in onCreate.
		shippingFragment.refresh();
	}
}
