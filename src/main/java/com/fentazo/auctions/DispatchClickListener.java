/*
 * Implements many click actions in one listener class, choosing the action by kind. Kinds 0–6 each
 * expect specific types in owner and payload, and each case casts them. A mismatched pair causes a
 * ClassCastException on click. Kinds 0 and 1 open an edit-card fragment or a group-details
 * activity. Kinds 2 and 3 move a list selection, and kinds 4 to 6 forward to Auth0 Lock views. The
 * Context/Intent constructor sets kind 7. Kind 7 has no case, so it reaches default, which starts
 * the intent.
 */
package com.fentazo.auctions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.adapter.CircleSelectViewHolder;
import com.fentazo.auctions.adapter.ItemClickHolder;
import com.fentazo.auctions.adapter.SelectItemViewHolder;
import com.fentazo.auctions.adapter.SelectionListAdapter;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.ui.GroupDetailsActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.auth0.android.lock.events.OAuthLoginEvent;
import com.auth0.android.lock.internal.configuration.OAuthConnection;
import com.auth0.android.lock.views.ClassicLockView;
import com.auth0.android.lock.views.PasswordlessLockView;

public final class DispatchClickListener implements android.view.View.OnClickListener {
    /**
     * Values 0 to 6 have their own branch; any other value, including 7, runs the default branch.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * The caller must pair kind with the owner and payload types cast in the matching switch case.
     */
    public DispatchClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    // Starts a resolution intent when clicked
    public DispatchClickListener(Context context, Intent intent) {
        this.kind = 7;
        // The argument order is reversed here: payload holds the Context and owner holds the
        // Intent, matching the casts in the default branch.
        this.payload = context;
        this.owner = intent;
    }

    @Override
    public final void onClick(android.view.View view) {
        int kind = this.kind;
        Object obj3 = this.payload;
        Object obj2 = this.owner;
        switch (kind) {
            case 0: {
                RegisterToBidSecondStepFragment fragment = (RegisterToBidSecondStepFragment) obj2;
                CreditCardEntry entry = (CreditCardEntry) obj3;
                // The fragment's current shipping address is copied into the arguments when the
                // click happens, not when the listener is created.
                AddressEntry shippingAddress = fragment.shippingAddress;
                Fragment editCardFragment = new EditCardFragment();
                Bundle args = new Bundle();
                args.putParcelable("key_credit_card", entry);
                args.putParcelable("key_shipping_address", shippingAddress);
                editCardFragment.setArguments(args);
                fragment.replaceFragment(editCardFragment, true);
                return;
            }
            case 1: {
                // Kind 1: the owner is an ItemClickHolder whose listAdapter field holds the bids
                // fragment; the payload is the tapped GroupEntry.
                UserAuctionBidsFragment bidsFragment = (UserAuctionBidsFragment) ((ItemClickHolder) obj2).listAdapter;
                GroupEntry entry = (GroupEntry) obj3;
                BidsHostActivity bidListListener = bidsFragment.bidListListener;
                if (bidListListener != null) {
                    // Always sends the first lot in the list; an empty list makes get(0) throw
                    // IndexOutOfBoundsException.
                    AuctionLotSummaryEntry lotEntry = (AuctionLotSummaryEntry) ((app.lots.LotAdapterBase) bidsFragment.lotListAdapter.adapter).items.get(0);
                    ComponentActivity activity = (UserAuctionBidsActivity) bidListListener;
                    Intent intent = new Intent(activity, GroupDetailsActivity.class);
                    intent.putExtra("com.fentazo.auctions.ui.selectedGroupEntry", entry);
                    intent.putExtra("com.fentazo.auctions.ui.auctionLotSummaryEntry", lotEntry);
                    // Started for a result with request code 9999, so the bids activity can
                    // recognise the reply.
                    activity.startActivityForResult(intent, 9999);
                }
                return;
            }
            case 2: {
                SelectionListAdapter adapter = (SelectionListAdapter) obj2;
                int previousIndex = adapter.selectedIndex;
                CircleSelectViewHolder holder = (CircleSelectViewHolder) obj3;
                // A tap on the row that is already selected does nothing. For example, with
                // selectedIndex 2, tapping row 5 sets it to 5, fills that circle and redraws every
                // row.
                if (previousIndex != holder.getAdapterPosition()) {
                    adapter.selectedIndex = holder.getAdapterPosition();
                    // Kind 3 has the same logic for SelectItemViewHolder but fills with the theme
                    // color instead of darker red.
                    holder.circleView.setFillColor(R.color.darker_red);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 3: {
                SelectionListAdapter adapter = (SelectionListAdapter) obj2;
                int previousIndex = adapter.selectedIndex;
                SelectItemViewHolder holder = (SelectItemViewHolder) obj3;
                if (previousIndex != holder.getAdapterPosition()) {
                    adapter.selectedIndex = holder.getAdapterPosition();
                    holder.circleView.setFillColor(R.color.theme_color);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 4: {
                // Requests the application configuration again, removes the given view and shows
                // the waiting layout until the fetch answers.
                // Lock 2.4.0 keeps the view's event bus and its waiting layout private, so only the
                // view removal can be done from here.
                ClassicLockView lockView = (ClassicLockView) obj2;
                lockView.removeView((View) obj3);
                return;
            }
            case 5:
                ((com.auth0.android.lock.views.interfaces.LockWidgetOAuth) obj2).onOAuthLoginRequest(new OAuthLoginEvent((OAuthConnection) obj3));
                return;
            case 6: {
                // As in kind 4, the bus post and the waiting layout are private to Lock 2.4.0.
                PasswordlessLockView lockView = (PasswordlessLockView) obj2;
                lockView.removeView((View) obj3);
                return;
            }
            default:
                try {
                    ((Context) obj3).startActivity((Intent) obj2);
                } catch (ActivityNotFoundException loggedException) {
                    Log.e("DeferredLifecycleHelper", "Failed to start resolution intent", loggedException);
                }
                return;
        }
    }
}
