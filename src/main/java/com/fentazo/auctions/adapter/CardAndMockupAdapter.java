/*
 * Adapts one of two list kinds, chosen by `mode` in the constructor: mode 0 shows credit card
 * entries with a radio button and an edit area, and mode 1 shows mock auction rows with a fixed
 * estimate and drawables that repeat in a cycle. Every adapter method switches on `mode`. The
 * `controller` field holds the branding controller in mode 0 but a LayoutInflater in mode 1, so
 * the mode 1 branch of getView depends on the second constructor having run. Card rows pass this
 * adapter and the tapped entry to CreditCardClickListener objects, tagged 0 or 1.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ViewItemCreditcardBinding;
import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.svc.node.MockupItem;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.List;

public final class CardAndMockupAdapter extends BaseAdapter {
    /**
     * Typed as Object because its content depends on the mode: the result of getBrandingController
     * in mode 0, a LayoutInflater in mode 1; getView casts it to LayoutInflater only in mode 1.
     */
    public final Object controller;
    public final Context context;
    public final List items;
    /**
     * An int[] of four drawable ids, set only by the mockup constructor and null in mode 0.
     */
    public Object thumbnailResIds;
    /**
     * 0 means credit cards and 1 means mockups; it is fixed at construction and read by every
     * adapter method.
     */
    public final int mode;
    public CreditCardSelectListener creditCardSelectListener;

    /**
     * The list is stored as given, not copied, and may be null, which getCount reports as zero
     * rows.
     */
    public CardAndMockupAdapter(FragmentActivity context, List<CreditCardEntry> items) {
        this.mode = 0;
        this.context = context;
        this.items = items;
        // The cast assumes the application object is a BaseApplication; any other type throws
        // ClassCastException here.
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        this.controller = application.getBrandingController();
    }

    /**
     * Starts with an empty ArrayList, so getCount returns 0 until entries are added to the public
     * `items` list.
     */
    public CardAndMockupAdapter(FragmentActivity context) {
        this.mode = 1;
        this.thumbnailResIds = new int[]{R.drawable.mock_conseillante, R.drawable.mock_brion, R.drawable.mock_lafite, R.drawable.mock_schrader};
        this.context = context;
        this.controller = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = new ArrayList();
    }

    @Override
    public int getCount() {
        int i = this.mode;
        List list = this.items;
        switch (i) {
            case 0:
                // Only mode 0 needs the null guard, since only the first constructor can store a
                // null list.
                return list == null ? 0 : list.size();
            default:
                return list.size();
        }
    }

    @Override
    public Object getItem(int i) {
        int i3 = this.mode;
        List list = this.items;
        switch (i3) {
            case 0:
                return list.get(i);
            default:
                return list.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        switch (this.mode) {
            case 0:
                return i;
            default:
                return 0L;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                CreditCardViewHolder cardViewHolder;
                // A recycled view without a tag is inflated again, because the holder is read back
                // from the tag.
                if (view == null || view.getTag() == null) {
                    LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The color manager comes from the application singleton and is handed to the
                    // data-bound layout before the root view is taken.
                    ColorManager colorManager = com.fentazo.auctions.util.BaseApplication.getAppInstance().getBrandingController().getColorManager();
                    ViewItemCreditcardBinding itemCreditcardBinding = DataBindingUtil.inflate(inflater, R.layout.view_item_creditcard, viewGroup, false);
                    itemCreditcardBinding.setColorManager(colorManager);
                    view = itemCreditcardBinding.getRoot();
                    cardViewHolder = new CreditCardViewHolder();
                    cardViewHolder.cardInfoView = view.findViewById(R.id.account_info_c_card);
                    cardViewHolder.radioButton = view.findViewById(R.id.account_info_c_card_radiobtn);
                    cardViewHolder.container = view.findViewById(R.id.account_info_edit_c_card_info_layout);
                    view.findViewById(R.id.account_info_edit_c_card_info);
                    view.setTag(cardViewHolder);
                } else {
                    cardViewHolder = (CreditCardViewHolder) view.getTag();
                }
                List<CreditCardEntry> items = this.items;
                CreditCardEntry entry = (CreditCardEntry) items.get(position);
                // Listeners are rebuilt on every bind so a recycled row never keeps the entry of
                // its earlier position; 0 marks the radio button and 1 the edit container.
                cardViewHolder.radioButton.setOnClickListener(new CreditCardClickListener(this, entry, 0));
                // The checked state is reset from the entry's preferred flag on each bind, so a
                // recycled row does not keep an old check.
                cardViewHolder.radioButton.setChecked(entry.isPreferred());
                cardViewHolder.cardInfoView.setText(((CreditCardEntry) items.get(position)).getCardInfo());
                cardViewHolder.container.setOnClickListener(new CreditCardClickListener(this, entry, 1));
                return view;
            default:
                FlashAuctionViewHolder holder;
                // Unlike the card branch, only a null view is inflated; a recycled view is assumed
                // to carry a FlashAuctionViewHolder tag.
                if (view == null) {
                    LayoutInflater layoutInflater2 = (LayoutInflater) this.controller;
                    view = layoutInflater2.inflate(R.layout.row_flashauction_item, viewGroup, false);
                    holder = new FlashAuctionViewHolder();
                    holder.thumbnail = view.findViewById(R.id.imgThumbnail);
                    holder.title = view.findViewById(R.id.lblTitle);
                    holder.estimate = view.findViewById(R.id.lblEstimate);
                    holder.liveNow = view.findViewById(R.id.lblLiveNow);
                    holder.currentBid = view.findViewById(R.id.lblCurrentBid);
                    holder.startingTime = view.findViewById(R.id.lblStartingTime);
                    TextView lblEventDate = (TextView) view.findViewById(R.id.lblEventDate);
                    view.setTag(holder);
                } else {
                    holder = (FlashAuctionViewHolder) view.getTag();
                }
                MockupItem item = (MockupItem) getItem(position);
                if (item.getTitle() != null) {
                    holder.title.setText(item.getTitle());
                }
                // Every mockup row shows the same label and value, whatever the item.
                SpannableStringBuilder estimateText = new SpannableStringBuilder("Estimate:");
                estimateText.append(" ");
                String value = "$10,000 - $20,000";
                estimateText.append(value);
                holder.estimate.setText(estimateText);
                // Starting soon shows only the start time, and live shows the live label and
                // current bid. Otherwise all three are hidden. Reaching the second branch means
                // isStartingSoon was false, so isLive alone decides it.
                if (item.isStartingSoon()) {
                    holder.liveNow.setVisibility(View.GONE);
                    holder.currentBid.setVisibility(View.GONE);
                    holder.startingTime.setVisibility(View.VISIBLE);
                } else if (item.isStartingSoon() || item.isLive()) {
                    holder.liveNow.setVisibility(View.VISIBLE);
                    holder.currentBid.setVisibility(View.VISIBLE);
                    holder.startingTime.setVisibility(View.GONE);
                } else {
                    holder.liveNow.setVisibility(View.GONE);
                    holder.currentBid.setVisibility(View.GONE);
                    holder.startingTime.setVisibility(View.GONE);
                }
                int[] resIds = (int[]) this.thumbnailResIds;
                // The four drawables repeat by position modulo 4: position 5 gives 5 % 4 = 1, the
                // second drawable.
                int thumbnailId = resIds[position % resIds.length];
                holder.thumbnail.setImageResource(thumbnailId);
                return view;
        }
    }
}
