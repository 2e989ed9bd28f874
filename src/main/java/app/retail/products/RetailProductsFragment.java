/*
 * Shows the shop's retail products in a paged list with a search action, a filters screen and a
 * cart badge. loadProducts builds a product request from the shared pager's filter and search
 * state, picks the search or listing call and subscribes the request's observer. Results come back
 * as EventBus messages that append to the products list and update the loaders and the no-results
 * view. Products, search term and scroll position survive in saved state. Applying filters clears
 * the list and reloads from a reset pager.
 */
package app.retail.products;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.h_2;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.i_2;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ForwardingAdapter;
import watcher.ConnectivityWatcher;
import app.pager.ProductPager;
import app.products.ConnectivityListener;
import app.products.ProductCall;
import app.products.ProductFilters;
import app.products.ProductRequest;
import app.retail.filters.FiltersFragment;
import store.Shop;
import app.stream.Pipeline;
import app.stream.Source;
import app.tasks.TaskFactory;
import app.webview.ShopEventListener;

import com.fentazo.auctions.LotScrollListener;
import com.fentazo.auctions.adapter.CartAdapter;
import com.fentazo.auctions.databinding.FragmentRetailProductsBinding;
import com.fentazo.auctions.retail.shop.product_filter.FiltersAppliedMessage;
import com.fentazo.auctions.retail.shop.product_pager.LoadProductsFailedMessage;
import com.fentazo.auctions.retail.shop.product_pager.LoadProductsSuccessfulMessage;
import com.fentazo.auctions.retail.ui.RetailActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Checks;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.android.gms.internal.measurement.s3_2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists retail products with paging, search and filters.
 */
public class RetailProductsFragment extends BaseFragment {

    /**
     * Saved with putParcelableArrayList, so every element must be Parcelable.
     */
    public final ArrayList products = new ArrayList<>();
    public Shop shop;
    public h_2 host;
    public ProductPager productLoader;

    public RecyclerView retailList;
    public LinearLayoutManager layoutManager;
    public CartAdapter adapter;
    public ProgressBar loaderNoData;
    public ProgressBar loaderPaging;
    /**
     * Filled from saved state or from onDestroyView. When the view is rebuilt from the back stack,
     * for example after the filters screen, the list scrolls back to where it was.
     */
    public Parcelable listState;

    public ConstraintLayout noResultsContainer;
    public s3_2 cartBadge;

    public ConnectivityWatcher cartController;

    /**
     * True from loadProducts until a success or failure message arrives; onStop reads it to decide
     * whether to keep the EventBus registration.
     */
    public boolean loading = false;

    public final LotScrollListener scrollListener = new LotScrollListener(2, this);

    public MenuItem filtersItem;
    public final SearchExpandListener searchExpandListener = new SearchExpandListener(this);

    public String searchTerm = null;
    public final ForwardingAdapter queryListener = new ForwardingAdapter(4,this);

    @Override public final String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Each field is looked up only if still null, so values set before attach or by an earlier
        // attach are kept.
        if (shop == null) {
            shop = getBaseApplication().getShop();
        }

        if (host == null) {
            host = shop.cart;
        }

        if (productLoader == null) {
            productLoader = shop.productPager;
        }

        if (cartBadge == null) {
            cartBadge = new s3_2(6, 0);
        }

        if (cartController == null) {
            cartController = shop.connectivityWatcher;
        }
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_retail_list, menu);

        filtersItem = menu.findItem(R.id.menu_retail_filters);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentRetailProductsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_retail_products, container, false, null);

        // After restore the products list is non-empty, so onViewCreated skips the reload.
        if (savedInstanceState != null) {
            listState = savedInstanceState.getParcelable("key_list_state");
            products.addAll(savedInstanceState.getParcelableArrayList("key_products"));
            searchTerm = savedInstanceState.getString("key_search_term");
        }

        retailList = binding.retailList;
        loaderNoData = binding.loaderNoData;
        loaderPaging = binding.loaderPaging;

        layoutManager = new LinearLayoutManager(getContext());
        // listState is null on a first launch, which leaves the manager at its default position.
        layoutManager.onRestoreInstanceState(listState);

        retailList.setLayoutManager(layoutManager);
        retailList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // The shop's payment client must already be set, because the adapter is built with it.
        Checks.checkNonNull(shop.paymentClient, "Must be called after shop initialization");
        adapter = new CartAdapter(shop.paymentClient, products, new i_2(14, this), 3);
        retailList.setAdapter(adapter);

        noResultsContainer = binding.containerNoResults;
        // INVISIBLE rather than GONE keeps the container's space in the layout.
        noResultsContainer.setVisibility(View.INVISIBLE);

        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The layout manager's state is kept in the field because onSaveInstanceState may not run
        // when the view alone is destroyed.
        listState = layoutManager.onSaveInstanceState();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("key_list_state", listState);
        outState.putParcelableArrayList("key_products", products);
        outState.putString("key_search_term", searchTerm);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getReallySupportActionBar().setTitle(R.string.retail_all);

        // Loads only for an empty list, so a restored or retained list is shown without a new
        // request.
        if (products.isEmpty()) {
            productLoader.reset();

            if (!EventBus.getDefault().isRegistered(this)) {
                // Registering before loadProducts ensures the result message is received.
                // registerSticky also delivers the latest sticky events, such as a pending
                // FiltersAppliedMessage.
                EventBus.getDefault().registerSticky(this);
            }

            loadProducts();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        retailList.addOnScrollListener(scrollListener);
        // EventBus refuses a second registration of the same subscriber, hence the isRegistered
        // check here and in onViewCreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        retailList.removeOnScrollListener(scrollListener);
        // While products are still loading, registration is kept so the load result is delivered.
        if (!loading && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public final void loadProducts() {
        // The emptiness check picks the loader. An empty list shows the full-screen loader, and a
        // non-empty one shows the paging loader under existing items.
        loading = true;

        if (!products.isEmpty()) {
            loaderPaging.setVisibility(View.VISIBLE);
        } else {
            loaderNoData.setVisibility(View.VISIBLE);
        }

        ProductPager pager = productLoader;
        // When a filter is selected its query is copied into the request, and the pager's filters
        // are always copied, so the request matches the pager's current state.
        ConnectivityListener currentFilter = (ConnectivityListener) pager.currentFilter;
        if (currentFilter != null) {
            ((ProductRequest) pager.request).filterQuery = (String) currentFilter.query;
        }
        ProductRequest request = (ProductRequest) pager.request;
        request.filters = (ProductFilters) pager.filters;
        // a search term selects the search call, otherwise the plain listing call is used
        Source source = !TextUtils.isEmpty(request.searchTerm)
                ? TaskFactory.create(new ProductCall(request, 1))
                : TaskFactory.create(new ProductCall(request, 0));
        // The pipeline is stored as the request's subscription after the observer is subscribed.
        Pipeline pipeline = request.scheduler.schedule(source);
        pipeline.subscribe(request.observer);
        request.subscription = pipeline;
    }

    /**
     * The emptiness check runs before addAll, so it hides the same loader loadProducts showed. An
     * empty list hides loaderNoData, then the new page is appended.
     */
    public void onEventMainThread(LoadProductsSuccessfulMessage message) {

        loading = false;
        if (!products.isEmpty()) {
            loaderPaging.setVisibility(View.GONE);
        } else {
            loaderNoData.setVisibility(View.GONE);
        }

        products.addAll(message.products);

        // The no-results view appears only for a search with nothing found; an empty plain listing
        // leaves it hidden.
        if (!TextUtils.isEmpty(searchTerm) && products.isEmpty()) {
            noResultsContainer.setVisibility(View.VISIBLE);
        } else {
            noResultsContainer.setVisibility(View.INVISIBLE);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Failure keeps the current products and only hides the loader and shows the message's error,
     * which must be a String.
     */
    public void onEventMainThread(LoadProductsFailedMessage message) {
        loading = false;
        if (!products.isEmpty()) {
            loaderPaging.setVisibility(View.GONE);
        } else {
            loaderNoData.setVisibility(View.GONE);
        }

        showToast((String) message.error);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        switch (id) {
            // The activity must be a RetailActivity, or the cast throws ClassCastException.
            case R.id.menu_retail_filters:
                ((RetailActivity) (ShopEventListener) getActivity()).replaceFragment(new FiltersFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        final MenuItem searchItem = menu.findItem(R.id.menu_retail_search);
        final SearchView searchView = (SearchView) searchItem.getActionView();

        // The expand listener is attached before expandActionView, so restoring a saved search
        // reaches it too.
        searchItem.setOnActionExpandListener(searchExpandListener);
        if (!TextUtils.isEmpty(searchTerm)) {
            searchItem.expandActionView();
            // Passing false fills in the text without submitting it.
            searchView.setQuery(searchTerm, false);

            final ViewGroup.LayoutParams params = searchView.getLayoutParams();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
        }

        // The query listener is attached after setQuery, so restoring the saved text does not
        // reach it.
        searchView.setOnQueryTextListener(queryListener);
        searchView.setOnSearchClickListener(new MenuActionClickListener(this, 0));

        final View cartView = menu.findItem(R.id.menu_shopping_cart).getActionView();
        cartBadge.d = cartView;
        cartBadge.e = (TextView) cartView.findViewById(R.id.shoppingCartBadge);
        ((View) cartBadge.d).setOnClickListener(new MenuActionClickListener(this, 1));

        // The badge count is read from the cart's item list each time the menu is prepared.
        int itemsSize = ((List) host.k).size();
        cartBadge.t(itemsSize);
    }

    public void onEventMainThread(FiltersAppliedMessage message) {
        // Removing the sticky event stops it from being delivered again on the next registerSticky
        // and triggering another reload.
        EventBus.getDefault().removeStickyEvent(message);

        products.clear();
        adapter.notifyDataSetChanged();

        // The list was just cleared, so this load shows the full-screen loader and starts from the
        // reset pager.
        productLoader.reset();
        loadProducts();
    }
}
