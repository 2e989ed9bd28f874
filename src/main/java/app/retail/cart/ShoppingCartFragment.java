/*
 * Shows the shop's cart as a list with an item count, subtotal and total, and lets the user open
 * an optional disclaimer link or proceed to checkout. onAttach must run before onCreateView,
 * because the views are built from the cart and price formatter it takes from the shop. While
 * started, the fragment listens on the default EventBus. Cart removals and quantity changes
 * refresh the count, prices and proceed button, and checkout load results end the busy state that
 * a proceed tap starts.
 */
package app.retail.cart;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.i_2;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.CartAdapter;
import com.fentazo.auctions.databinding.FragmentShoppingCartBinding;
import com.fentazo.auctions.retail.shop.cart.CartUpdatedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutFailedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutSuccessfulMessage;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Checks;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ShareUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.braintreepayments.api.models.d_2;

import de.greenrobot.event.EventBus;

import java.util.List;

import store.Shop;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    public h_2 cart;
    public d_2 priceFormatter;

    public TextView disclaimerLink;
    public TextView itemCountText;
    public ConstraintLayout disclaimerContainer;
    public RecyclerView cartList;
    public CartAdapter cartAdapter;
    public Button proceedButton;
    public TextView subtotalText;
    public TextView totalText;
    public ProgressBar loader;

    /**
     * Counts the entries in the cart list held in cart.k, so an empty cart shows zero items; it
     * runs on view creation and after each removal.
     */
    public final void updateItemCount() {
        itemCountText.setText(getString(R.string.number_items, ((List) cart.k).size()));
    }

    /**
     * Subtotal and total receive the same string: cart.O() rendered with toString and formatted by
     * CurrencyUtils with priceFormatter.a.
     */
    public final void updatePrices() {
        subtotalText.setText(CurrencyUtils.formatPriceString(cart.O().toString(), priceFormatter.a));
        totalText.setText(CurrencyUtils.formatPriceString(cart.O().toString(), priceFormatter.a));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Shop shop = getBaseApplication().getShop();
        // Fields are filled only while still null, so values set before attach are kept; the shop
        // must already hold a price formatter, as the Checks message states.
        if (cart == null) {
            cart = shop.cart;
        }
        if (priceFormatter == null) {
            Checks.checkNonNull(shop.priceFormatter, "Must be called after shop initialization");
            priceFormatter = shop.priceFormatter;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final FragmentShoppingCartBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_shopping_cart, container, false, null);
        getSupportActionBar().setTitle(R.string.shopping_cart);

        disclaimerContainer = binding.containerDisclaimer;
        disclaimerLink = binding.disclaimerLink;
        String retailCartHeaderUrl = DefaultBuildRules.getInstance().getRetailCartHeaderUrl();
        String retailCartHeaderUrlTitle = DefaultBuildRules.getInstance().getRetailCartHeaderUrlTitle();
        // The disclaimer row appears only when both the URL and its title are non-empty; if either
        // is missing, the row is removed from layout and gets no click listener.
        if (TextUtils.isEmpty(retailCartHeaderUrl) || TextUtils.isEmpty(retailCartHeaderUrlTitle)) {
            disclaimerContainer.setVisibility(View.GONE);
        } else {
            disclaimerContainer.setVisibility(View.VISIBLE);
            disclaimerLink.setText(getString(R.string.cart_disclaimer_link_stencil, retailCartHeaderUrlTitle));
            disclaimerLink.setOnClickListener(this);
        }

        itemCountText = binding.retailShoppingCartHeader;
        updateItemCount();

        cartList = binding.retailCartList;

        // The adapter receives the cart's own list object, not a copy, so removal positions
        // carried by CartUpdatedMessage match the adapter's rows.
        cartAdapter = new CartAdapter(priceFormatter, (List) cart.k, new i_2(12, this), 2);
        cartList.setLayoutManager(new LinearLayoutManager(getContext()));
        cartList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        cartList.setNestedScrollingEnabled(false);
        cartList.setAdapter(cartAdapter);

        subtotalText = binding.subtotalValue;
        totalText = binding.totalValue;

        proceedButton = binding.buttonProceed;
        proceedButton.setOnClickListener(this);

        updatePrices();
        // Checkout can start only when the cart holds at least one item.
        proceedButton.setEnabled(!((List) cart.k).isEmpty());

        loader = binding.loader;

        return binding.getRoot();
    }

    public void onEventMainThread(CartUpdatedMessage event) {
        // Type 2 is handled as a removal at event.position and refreshes everything that depends
        // on list size; type 4 refreshes only the prices.
        if (2 == event.type) {
            cartAdapter.notifyItemRemoved(event.position);
            updateItemCount();
            updatePrices();
            proceedButton.setEnabled(!((List) cart.k).isEmpty());
        } else if (4 == event.type) {
            updatePrices();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so cart events posted while the fragment
        // is stopped are not received here.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onClick(View view) {
        if (view == proceedButton) {
            // The loader is shown and the button disabled so repeated taps do not call cart.E()
            // again; both stay that way until a LoadCheckoutFailedMessage or
            // LoadCheckoutSuccessfulMessage arrives.
            loader.setVisibility(View.VISIBLE);
            proceedButton.setEnabled(false);
            cart.E();
        } else if (view == disclaimerLink) {
            // The URL is read again at click time rather than kept from onCreateView.
            String retailCartHeaderUrl = DefaultBuildRules.getInstance().getRetailCartHeaderUrl();
            ShareUtils.openInExternalBrowser(getActivity(), retailCartHeaderUrl);
        }
    }

    /**
     * Failure and success end the busy state the same way, re-enabling proceed so the user can try
     * again.
     */
    public void onEventMainThread(LoadCheckoutFailedMessage event) {
        loader.setVisibility(View.GONE);
        proceedButton.setEnabled(true);
    }

    public void onEventMainThread(LoadCheckoutSuccessfulMessage event) {
        loader.setVisibility(View.GONE);
        proceedButton.setEnabled(true);
    }

    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }
}
