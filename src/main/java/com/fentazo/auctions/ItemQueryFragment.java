/*
 * Flash-auction list screen filled with four fixed mockup wine entries. onCreateView inflates the
 * list, and onViewCreated sets the selector, click handling and an optional auto-fit grid.
 * onActivityCreated runs after both and builds the adapters and adds the entries. Clicks are
 * forwarded to a FlashAuctionsListener host with no position data.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fentazo.auctions.adapter.CardAndMockupAdapter;
import com.fentazo.auctions.adapter.ItemListAdapterWrapper;
import com.fentazo.auctions.svc.node.MockupItem;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class ItemQueryFragment extends BaseFragment implements AdapterView.OnItemClickListener
{

    /**
     * The fragment's ListView/GridView.
     */
    public AbsListView listView;
    /**
     * Wraps lotAdapter and is the adapter the list actually shows; loading is set to false before
     * it is attached.
     */
    public ItemListAdapterWrapper wrapperAdapter;
    public CardAndMockupAdapter lotAdapter;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ItemQueryFragment()
    {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        MenuDrawerActivity ma = getMenuDrawerActivity();
        if (ma != null)
        {
            ma.setTitle(R.string.menudrawer_flash_auctions);
        }

        // The adapters are built here rather than in onCreateView, so listView must already be
        // set. A fresh adapter is built each time, so the contains checks apply to that adapter's
        // own list.
        lotAdapter = new CardAndMockupAdapter(getActivity());
        wrapperAdapter = new ItemListAdapterWrapper(getActivity(), lotAdapter);
        wrapperAdapter.setLoading(false);
        listView.setAdapter(wrapperAdapter);

        // Mockup entries are only added when not already present
        MockupItem firstItem = new MockupItem("Chateau Lafite Rothschild 2000", 1);
        // Each MockupItem takes a name and a number. The contains test depends on MockupItem's own
        // equality.
        if (!lotAdapter.items.contains(firstItem))
        {
            lotAdapter.items.add(firstItem);
        }
        MockupItem secondItem = new MockupItem("Scrader Cabernet Sauvignon 2008", 2);
        if (!lotAdapter.items.contains(secondItem))
        {
            lotAdapter.items.add(secondItem);
        }
        MockupItem thirdItem = new MockupItem("Chateau Haut Brion 1989", 0);
        if (!lotAdapter.items.contains(thirdItem))
        {
            lotAdapter.items.add(thirdItem);
        }
        MockupItem fourthItem = new MockupItem("Chateau La Conseillante 1990", 0);
        if (!lotAdapter.items.contains(fourthItem))
        {
            lotAdapter.items.add(fourthItem);
        }

        // The items list is changed directly, so the adapter has to be notified before the list
        // redraws.
        lotAdapter.notifyDataSetChanged();
    }


    /**
     * The fragment's current callback object, which is notified of list item
     * clicks.
     */
    public FlashAuctionsListener callbacks;

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // Activities containing this fragment must implement its callbacks.
        if (!(activity instanceof FlashAuctionsListener))
        {
            // Throwing at attach time means onItemClick only ever sees a valid listener, or null
            // after detach.
            throw new IllegalArgumentException("Activity must implement this fragment's callbacks");
        }

        callbacks = (FlashAuctionsListener) activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater,
        ViewGroup container,
        Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);

        listView = (AbsListView) view.findViewById(R.id.list);


        return view;
    }

    @Override
    public void onDetach()
    {
        // callbacks is cleared before super, so no later click reaches the detached activity.
        callbacks = null;
        super.onDetach();
    }

    @Override
    public void onItemClick(AdapterView adapter, View view, int i, long l)
    {
        if (null != callbacks)
        {
            // Position and id are ignored, so every item produces the same callback.
            callbacks.onItemClicked();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        listView.setSelector(R.drawable.list_selector_holo_light);
        listView.setOnItemClickListener(this);
        // Multi-column layout only applies when the list is a grid
        if (getResources().getBoolean(R.bool.flashauction_multi_column))
        {
            // A ListView layout ignores the flag. For a grid, each column is at least
            // lot_min_width wide, as many columns as fit are used, and they stretch to fill the
            // row.
            if (listView instanceof GridView)
            {
                GridView gridView = (GridView) listView;
                gridView.setColumnWidth(getResources().getDimensionPixelSize(R.dimen.lot_min_width));
                gridView.setNumColumns(GridView.AUTO_FIT);
                gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            }
        }
    }

    @Override
    public String getAnalyticsScreenName()
    {
        return "ITEM QUERY";
    }
}
