/*
 * Backs a single-choice list in one of two modes fixed by the constructor: mode 0 shows buyer
 * numbers from an int array as circle rows, mode 1 shows strings from a list as item rows. The
 * untyped items field is cast per mode in each method, and selectedIndex marks the one highlighted
 * row. getSelected and selectValue cast items to a list, so they apply to mode 1 only.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.DispatchClickListener;
import com.fentazo.auctions.svc.node.BuyerNumbersEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;

public final class SelectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * Starts at zero, so the first row is highlighted until something else is chosen.
     */
    public int selectedIndex = 0;
    public final Object items;
    public final Context context;
    public final int mode;

    public SelectionListAdapter(BuyerNumbersEntry buyerNumbersEntry, Context context){
        mode = 0;
        int[] numbers = buyerNumbersEntry.getNumbers();
        items = numbers;
        this.context = context;
    }

    public SelectionListAdapter(ArrayList<String> lotConditions, Context context){
        mode = 1;
        items = lotConditions;
        this.context = context;
    }

    @Override
    public final int getItemCount(){
        Object ref = items;
        // Any mode other than 0 is treated as the string list.
        switch(mode){
            case 0:
                return ((int[])ref).length;
            default:
                return ((ArrayList)ref).size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder=null;
        View itemView;
        int mode = this.mode;
        Context context = this.context;
        switch(mode){
            case 0:
                itemView = LayoutInflater.from(context).inflate(R.layout.row_buyer_select, parent, false);
                holder = new CircleSelectViewHolder(itemView);
                // Each row gets a click listener holding this adapter and the new holder; buyer
                // number rows and item rows pass different first arguments to it.
                itemView.setOnClickListener(new DispatchClickListener(2, this, holder));
                break;
            default:
                itemView = LayoutInflater.from(context).inflate(R.layout.row_item_select, parent, false);
                holder = new SelectItemViewHolder(itemView);
                itemView.setOnClickListener(new DispatchClickListener(3, this, holder));
                break;
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position){
        int mode = this.mode;
        Object ref = items;
        int col;
        switch(mode){
            case 0:
                CircleSelectViewHolder circleSelectViewHolder = (CircleSelectViewHolder) viewHolder;
                circleSelectViewHolder.numberText.setText(String.valueOf(((int[])ref)[position]));
                col = R.color.transparent;
                // Only the row at selectedIndex is filled; the colour goes in as a colour resource
                // id, dark red for buyer numbers and the theme colour for items.
                if (position == this.selectedIndex) {
                    col = R.color.darker_red;
                }
                circleSelectViewHolder.circleView.setFillColor(col);
                break;
            default:
                SelectItemViewHolder selectItemViewHolder = (SelectItemViewHolder) viewHolder;
                selectItemViewHolder.name.setText((CharSequence) ((ArrayList)ref).get(position));
                col = R.color.transparent;
                if (position == this.selectedIndex) {
                    col = R.color.theme_color;
                }
                selectItemViewHolder.circleView.setFillColor(col);
                break;
        }
    }

    public final String getSelected() {
        String result = null;
        Object items = this.items;
        // Returns null when the list is empty or selectedIndex is beyond its end.
        if(!((ArrayList)items).isEmpty()){
            if(((ArrayList)items).size()> this.selectedIndex){
                result = ((ArrayList<String>)items).get(selectedIndex);
            }
        }
        return result;
    }

    /** Select an item with a case-insensitive search. */
    public final void selectValue(String value) {
        // The loop does not stop at a match, so with duplicates such as "Good" and "good" the last
        // one becomes selected; with no match the selection stays as it was.
        for (int i = 0; i < ((ArrayList)items).size(); i++) {
            if (((String)((ArrayList)items).get(i)).equalsIgnoreCase(value)) {
                selectedIndex = i;
            }
        }
    }

}
