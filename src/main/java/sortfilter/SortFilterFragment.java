/*
 * Shows four radio options that combine a field with a direction and checks the one that matches
 * the current filters. The Apply click is handed to a ClickActionListener. The filters come from
 * newInstance when the fragment is built through it. When the system recreates the fragment, they
 * are looked up on the shop's product pager instead.
 */
package sortfilter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.ClickActionListener;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.products.ProductFilters;
import sorting.SortField;
import sorting.SortOrder;

/**
 * The retail shop's sort screen: title or price, up or down. Apply writes the choice into the
 * product list's filter state and goes back (ClickActionListener kind 8).
 */
public class SortFilterFragment extends Fragment {

    /**
     * Assigned in onCreateView, and null until the view exists.
     */
    public RadioGroup sortOptionsGroup;

    /** The product list's filters; the screen edits their sort. */
    public ProductFilters filterState;

    public static SortFilterFragment newInstance(ProductFilters filterState) {
        SortFilterFragment fragment = new SortFilterFragment();
        // The filters are kept in a plain field rather than in fragment arguments, so they are
        // lost when the system recreates the fragment. The null check in onCreateView covers that
        // case.
        fragment.filterState = filterState;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort_filter, container, false);
        sortOptionsGroup = view.findViewById(R.id.sortOptionsGroup);
        if (filterState == null) {
            // Recreated by the system without the factory's value: the filters are the shop's.
            filterState = BaseApplication.getAppInstance().getShop().productPager.filters;
        }
        // Translates the current sort into a single radio id. For example, PRICE with DESC checks
        // filterPriceDesc.
        sortOptionsGroup.check(checkedOption(filterState.sortField, filterState.sortOrder));
        // The listener gets this fragment, so it can reach sortOptionsGroup and filterState.
        view.findViewById(R.id.btnApply).setOnClickListener(new ClickActionListener(8, this));
        return view;
    }

    /** The radio button of the current sort; title ascending when none is set. */
    private static int checkedOption(SortField field, SortOrder order) {
        // Only PRICE selects the price buttons. TITLE and a null field both fall through to the
        // title pair.
        if (field == SortField.PRICE) {
            // Any order other than DESC, null included, counts as ascending.
            return order == SortOrder.DESC ? R.id.filterPriceDesc : R.id.filterPriceAsc;
        }
        return order == SortOrder.DESC ? R.id.filterTitleDesc : R.id.filterTitleAsc;
    }
}
