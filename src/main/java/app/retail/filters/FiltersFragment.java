/*
 * Hosts the sort-filter screen in a container built in code. The child is created once with the
 * shop pager's ProductFilters, so the choices made there are what the pager's next load reads.
 */
package app.retail.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import sortfilter.SortFilterFragment;

/**
 * The retail shop's filters screen: it shows the sort options for the product list's filters;
 * applying them goes back to the list, which reloads.
 */
public class FiltersFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        // The generated id gives the child transaction a target and lets the child be restored
        // into it.
        content.setId(View.generateViewId());
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getReallySupportActionBar().setTitle(R.string.retail_filters);
        // After re-creation the child fragment manager restores the child, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(view.getId(), SortFilterFragment.newInstance(getBaseApplication().getShop().productPager.filters))
                    .commit();
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }
}
