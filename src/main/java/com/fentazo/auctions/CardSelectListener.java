package com.fentazo.auctions;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Click handler for one card row; it keeps a single selected card per RegisterToBidSecondStepFragment by
 * swapping selectedCardView.
 */
public final class CardSelectListener implements View.OnClickListener {

        public final RegisterToBidSecondStepFragment group;
        public final RadioButton radioButton;
        public final View card;

        public CardSelectListener(RegisterToBidSecondStepFragment group, RadioButton radioButton, View card) {
            this.group = group;
            this.radioButton = radioButton;
            this.card = card;
        }

        @Override
        public void onClick(View v) {
            CompoundButton button = radioButton;
            // Acts only when the radio button is checked but its card is not yet the selected one.
            boolean changed = button.isChecked() && !card.isSelected();
            if (changed) {
                // uncheck the previously selected card
                RadioButton selectedRadioButton = (RadioButton) group.selectedCardView.findViewById(R.id.card_selected);
                selectedRadioButton.setChecked(false);
                // check the current card
                button.setChecked(true);
                group.selectedCardView = card;
            }
        }

    }
