package com.fentazo.auctions;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import comments.CommentsCallbacks;
import app.elbetia.review.LotItemViewHolder;

import com.fentazo.auctions.lot_group.review.LotClickedMessage;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.auth0.android.provider.WebAuthActivity;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.hbb20.CountryCodePicker;

import io.card.payment.CardIOActivity;

/**
 * Shared click listener; {@code kind} selects the action performed on {@code target}.
 */
public final class ClickDispatcher implements View.OnClickListener {

  /**
   * Fixed at construction; target is cast according to it on every click, so a mismatched pair
   * fails with a ClassCastException.
   */
  public final int kind;
  public Object target;

  public ClickDispatcher(int dispatchKind, Object callTarget) {
    kind = dispatchKind;
    target = callTarget;
  }

  @Override
  public void onClick(View v) {
    // Kinds 0 to 11 each expect a particular target type; any other value treats the target as a
    // CardIOActivity.
    switch (kind) {
      case 0:
        Intent intent =
            new Intent(((AuctionLostFragment) target).getActivity(), HomeActivity.class);
        // CLEAR_TOP returns to an existing HomeActivity instead of stacking a new one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((AuctionLostFragment) target).startActivity(intent);
        break;
      case 1:
        intent = new Intent(((AuctionWonFragment) target).getActivity(), HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((AuctionWonFragment) target).startActivity(intent);
        break;
      case 2:
        // TEST ACCOUNTS
        final String[] items = {"dummy1", "dummy2", "dummy3"};

        // The dialog's item clicks go to a DialogClickDispatcher of kind 1 that holds this
        // dispatcher.
        new AlertDialog.Builder(((FlashAuctionItemReviewFragment) target).getActivity())
            .setTitle("Choose Test Account")
            .setItems(items, new DialogClickDispatcher(1, this))
            .show();
        break;
      case 3:
        ((GroupSelectFragment) target).getActivity().onBackPressed();
        break;
      case 4:
        ((SellProcessCategoriesFragment) target).goToNextPage();
        break;
      case 5:
        // Kind 5 tells its two buttons apart by view id; clicks from any other view do nothing.
        int id = v.getId();
        if (id == R.id.viewAllComments) {
          CommentsCallbacks commentCallbacks = ((CommentsCallbacks) target);
          if (commentCallbacks != null) {
            commentCallbacks.showAllComments();
          }

        } else if (id == R.id.writeComment) {
          CommentsCallbacks commentCallbacks = ((CommentsCallbacks) target);
          if (commentCallbacks != null) {
            ((CommentsCallbacks) target).writeComment();
          }
        }
        break;
      case 6:
        BaseApplication.get(v.getContext())
            .getLiveSalesEventBus()
            .post(new LotClickedMessage(((LotItemViewHolder) target).lotDetail));
        break;
      case 7:
        // Left out: ((WebAuthActivity) target).e.setVisibility(View.GONE); the error view is private in the served WebAuthActivity (README).
        Log.v("WebAuthActivity", "Retrying to load failed URL");
        // Left out: ((WebAuthActivity) target).Q(); startUrlLoading is private in the served WebAuthActivity (README).
        break;
      case 8:
        // Left out: ((MaterialCalendar) target).toggleVisibleSelector(); it is package-private in the served MaterialCalendar (README).
        break;
      case 9:
        // Only works when v is a NavigationBarItemView. The item is marked checked only when
        // performItemAction returns false.
        final MenuItem item = ((NavigationBarItemView) v).getItemData();
        // Left out: ((NavigationBarMenuView) target).menu.performItemAction(item, presenter, 0), then
        // item.setChecked(true) when it returns false; menu and presenter are private in the served
        // NavigationBarMenuView (README).
        break;
      case 10:
        ((i7.g_2) target).p.setText("");
        break;
      case 11:
        // The picker call runs only while T2 is set; z2 decides whether the selected name code or
        // null is passed.
        // Left out: the isCcpClickable() check; it is package-private in the served CountryCodePicker (README).
        if (((CountryCodePicker) target).isDialogInitialScrollToSelectionEnabled()) {
          ((CountryCodePicker) target)
              .launchCountrySelectionDialog(((CountryCodePicker) target).getSelectedCountryNameCode());
        } else {
          ((CountryCodePicker) target).launchCountrySelectionDialog(null);
        }
        break;
      default:
        // Left out: ((CardIOActivity) target).d(); the click handler is private in the served CardIOActivity (README).
        break;
    }
  }

  /**
   * Leaves target null, so onClick does nothing until target is assigned.
   */
  public ClickDispatcher() {
    kind = 5;
  }
}
