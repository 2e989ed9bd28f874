/*
 * Holds a growing list of pages and their titles for a ViewPager and tracks which lot list is
 * current. addPage appends a page and its title together, so both lists keep the same length and
 * index, and then notifies the pager. lotQueryFragment starts as the first lot list added and is
 * replaced whenever the pager instantiates or shows one. The instantiate callback hears about
 * every lot list the pager creates or restores.
 */
package com.fentazo.auctions.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.util.AuctionLotsActivityBasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a catalogue screen (lot lists, an auction's details), each with its tab title;
 * lotQueryFragment is the lot list on screen.
 */
public class CatalogLotsAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<CharSequence> titles = new ArrayList<>();
    public LotQueryFragment lotQueryFragment;
    public AuctionLotsActivityBasePresenter.PagerFragmentInstantiateCallback instantiateCallback;

    public CatalogLotsAdapter(FragmentManager fm) {
        // Only the page on screen is moved to resumed, while the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addPage(CharSequence title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
        // Only the first lot list added is kept here. Later ones become current through
        // setPrimaryItem.
        if (lotQueryFragment == null && fragment instanceof LotQueryFragment) {
            lotQueryFragment = (LotQueryFragment) fragment;
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        // After a restore the pager hands back the fragment the manager kept, not the new one.
        if (item instanceof Fragment) {
            // Replacing the entry keeps getItem and the fragments list pointing at the instance
            // that is actually on screen.
            fragments.set(position, (Fragment) item);
        }
        if (item instanceof LotQueryFragment && instantiateCallback != null) {
            instantiateCallback.onLotQueryFragmentInstantiated((LotQueryFragment) item);
        }
        return item;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (object instanceof LotQueryFragment) {
            lotQueryFragment = (LotQueryFragment) object;
        }
    }

    public LotQueryFragment getLotQueryFragment() {
        return lotQueryFragment;
    }
}
