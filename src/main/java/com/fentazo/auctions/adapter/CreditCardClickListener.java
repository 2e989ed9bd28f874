/*
 * Handles taps on a credit card row of CardAndMockupAdapter. Mode 0 treats the view as the
 * preferred-card radio button: checking it makes this card the only preferred one in the list,
 * updates the customer and queues an UpdateCreditCardJob. Any other mode updates the customer and
 * opens the account edit screen for this card. Both paths need the adapter's select listener to be
 * an AccountInfoFragment and its callbacks to be an AuthActivity, or the casts fail.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.fentazo.auctions.AccountInfoFragment;
import com.fentazo.auctions.AuthCallbacks;
import com.fentazo.auctions.svc.job.user.UpdateCreditCardJob;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.BaseApplication;

import java.util.List;

public final class CreditCardClickListener implements View.OnClickListener {
  /**
   * 0 selects the preferred-card radio behaviour; any other value opens the card's edit screen.
   */
  public final int mode;
  public final CardAndMockupAdapter adapter;
  public final CreditCardEntry card;

  @Override 
  public final void onClick(View view) {
    switch (this.mode) {
      case 0: {
        // preferred card radio button
        CompoundButton button = (RadioButton) view;
        // A click that leaves the radio button unchecked changes nothing.
        if (button.isChecked()) {
          // Clears the flag on every listed card first, so only this card is preferred when the
          // list redraws.
          for (CreditCardEntry entry : (List<CreditCardEntry>) adapter.items) {
            entry.setPreferred(false);
          }
          button.setChecked(true);
          card.setPreferred(true);
          adapter.notifyDataSetChanged();
          CreditCardSelectListener listener = adapter.creditCardSelectListener;
          if (listener != null) {
            AccountInfoFragment fragment = (AccountInfoFragment) listener;
            fragment.customer.updateCreditCard(card);
            AuthCallbacks callbacks = fragment.callbacks;
            if (callbacks != null) {
              ((AuthActivity) callbacks).getUserController();
              UpdateCreditCardJob job = new UpdateCreditCardJob(card);
              // The save is queued as a background job, so the list and the customer are already
              // updated before the job runs.
              BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
            }
          }
        }
        return;
      }
      default: {
        CreditCardSelectListener listener = adapter.creditCardSelectListener;
        if (listener != null) {
          AccountInfoFragment fragment = (AccountInfoFragment) listener;
          fragment.customer.updateCreditCard(card);
          // The edit screen opens only when the customer still holds a credit card after the
          // update.
          if (fragment.callbacks != null && fragment.customer.getCreditCard() != null) {
            AuthCallbacks callbacks = fragment.callbacks;
            String cardId = card.getCardId();
            ((AuthActivity) callbacks).openAccountEdit(1, cardId);
          }
        }
        return;
      }
    }
  }

  public CreditCardClickListener(CardAndMockupAdapter adapter, CreditCardEntry card, final int mode) {
    this.mode = mode;
    
    this.adapter = adapter;
    this.card = card;
  }
}
