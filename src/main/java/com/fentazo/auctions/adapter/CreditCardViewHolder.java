/*
 * Caches a card row's text, radio button and container views, each null until assigned.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Views of one card row of the account's card list.
 */
public class CreditCardViewHolder {
    public TextView cardInfoView;
    public RadioButton radioButton;
    public View container;
}
