/*
 * Shows one shop product, fetched by the item id passed in the arguments, with its images, title,
 * price, HTML description and a quantity picker, and adds the chosen quantity to the shared cart
 * list. Views start hidden in onCreateView and are revealed by bindProduct once product is set.
 * That happens at once in onViewCreated when a product is already held, or after a
 * LoadRetailProductDetailsSuccessfulMessage. Registration on the default EventBus is kept through
 * onStop while the product is still loading and is dropped in onDestroyView. Cart changes made by
 * onClick are posted as CartUpdatedMessage, which this fragment also handles to refresh its
 * spinner, button and menu badge.
 */
package app.retail.product;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.h_2;
import androidx.core.util.i_2;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.ClickActionListener;
import com.fentazo.auctions.databinding.FragmentRetailProductDetailsBinding;
import com.fentazo.auctions.retail.entities.RetailProductDetails;
import com.fentazo.auctions.retail.shop.cart.CartUpdatedMessage;
import com.fentazo.auctions.retail.shop.load_product_details.LoadRetailProductDetailsFailedMessage;
import com.fentazo.auctions.retail.shop.load_product_details.LoadRetailProductDetailsSuccessfulMessage;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.Checks;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.braintreepayments.api.models.d_2;
import com.google.android.gms.internal.measurement.s3_2;
import com.rd.PageIndicatorView;

import de.greenrobot.event.EventBus;

import java.util.List;

import cart.AddedToCartDialog;
import loader.ProductDetailsLoader;
import quantity.QuantityAdapter;
import queries.QueryFactory;
import schema.Query;
import store.Shop;

public class ProductDetailsFragment extends BaseFragment implements View.OnClickListener {

    public static final int ZERO = 0;

    public Shop shop;

    public h_2 cart;
    public String itemId;
    public s3_2 cartBadge;
    public d_2 priceFormatter;

    public ViewPager imagePager;
    public PageIndicatorView pageIndicator;
    public TextView titleText;
    public TextView priceText;
    public TextView descriptionHeader;
    public WebView descriptionView;
    public Spinner quantitySpinner;
    public QuantityAdapter quantityAdapter;
    public Button addToCartButton;
    public ProgressBar loader;
    public RetailProductDetails product;

    public final i_2 imageClickListener = new i_2(13, this);

    /**
     * Determine the quantity of this item for which another purchase can be made, based on the current store inventory
     * and quantity already in the cart.
     */
    public final int getAvailableQuantity() {
        int quantityInStore = product.getQuantityInStore();
        RetailProductDetails productInCart = cart.A(product.getItemId());
        // Example: 5 in store and a cart entry of 3 gives 2, and with no cart entry for the id the
        // full 5 is available. The check asserts that the cart never holds more than the store
        // has.
        int quantityInCart = productInCart == null ? ZERO : productInCart.getQuantity();
        int result = quantityInStore - quantityInCart;
        Checks.checkTrue(result >= ZERO);
        return result;
    }

    public final void updateAddToCartButton() {
        addToCartButton.setVisibility(View.VISIBLE);
        // An unavailable product is labelled unavailable before stock is looked at; otherwise the
        // label depends on whether any quantity remains beyond what the cart holds.
        if (!product.isAvailable()) {
            addToCartButton.setEnabled(false);
            addToCartButton.setText(R.string.unavailable);
        } else {
            int quantity = getAvailableQuantity();
            if (quantity == 0) {
                addToCartButton.setEnabled(false);
                addToCartButton.setText(R.string.already_in_cart);
            } else {
                addToCartButton.setEnabled(true);
                addToCartButton.setText(R.string.add_to_cart);
            }
        }
    }

    public final void updateQuantitySpinner() {
        if (!product.isAvailable()) {
            quantitySpinner.setVisibility(View.INVISIBLE);
            return;
        }

        int quantity = getAvailableQuantity();
        if (quantity == 0) {
            quantitySpinner.setVisibility(View.INVISIBLE);
        } else {
            quantitySpinner.setVisibility(View.VISIBLE);
            // The spinner offers at most 50: 120 available gives 50, and 7 gives 7. The selection
            // is reset to the first entry each time this runs.
            quantityAdapter.maxQuantity = Math.min(quantity, 50);
            quantitySpinner.setSelection(ZERO);
        }
    }

    public final void bindProduct() {

        // Requires product to be set; priceFormatter.f builds the price text from the compare-at
        // and unit prices.
        titleText.setText(product.getTitle());
        priceText.setText(priceFormatter.f(priceText.getContext(), product.getCompareAtPrice(), true, product.getUnitPrice()));

        final String bodyHtml = product.getDescriptionHtml();
        if (!TextUtils.isEmpty(bodyHtml)) {
            descriptionHeader.setVisibility(View.VISIBLE);
            // Protocol-relative image sources get an explicit https scheme
            final String html = bodyHtml.replaceAll("src=\"//", "src=\"https://");
            // The description is loaded with no base URL. An empty description leaves the header
            // hidden, as set in onCreateView, and loads nothing.
            descriptionView.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "UTF-8", null);
        }

        ProductImagePagerAdapter adapter = new ProductImagePagerAdapter(product.getImageUrls(), imageClickListener);
        imagePager.setAdapter(adapter);
        pageIndicator.setVisibility(View.VISIBLE);

        // Spinner and button are refreshed last, because both depend on product and on the current
        // cart contents.
        updateQuantitySpinner();
        updateAddToCartButton();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Each field is set only while still null, so values assigned before attach survive. The
        // item id comes from the key_retail_item_id argument, so arguments must be present.
        if (shop == null) {
            shop = getBaseApplication().getShop();
        }
        if (cart == null) {
            cart = shop.cart;
        }
        if (itemId == null) {
            itemId = getArguments().getString("key_retail_item_id");
        }
        if (cartBadge == null) {
            cartBadge = new s3_2(6, 0);
        }
        if (priceFormatter == null) {
            Checks.checkNonNull(shop.priceFormatter, "Must be called after shop initialization");
            priceFormatter = shop.priceFormatter;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final FragmentRetailProductDetailsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_retail_product_details, container, false, null);
        getSupportActionBar().setTitle(R.string.item_details);

        imagePager = binding.viewPagerImages;
        pageIndicator = binding.pageIndicator;
        pageIndicator.setViewPager(imagePager);
        // These views stay hidden until bindProduct has a product to show.
        pageIndicator.setVisibility(View.INVISIBLE);

        titleText = binding.retailDetailsTitle;
        priceText = binding.retailDetailsPrice;
        descriptionHeader = binding.retailDetailsDescriptionHeader;
        descriptionHeader.setVisibility(View.GONE);
        descriptionView = binding.retailDetailsDescription;
        addToCartButton = binding.buttonDetailsAddToCart;
        addToCartButton.setOnClickListener(this);
        addToCartButton.setVisibility(View.INVISIBLE);
        loader = binding.loader;

        quantitySpinner = binding.spinnerDetailsQuantity;
        quantitySpinner.setVisibility(View.INVISIBLE);
        quantityAdapter = new QuantityAdapter(getContext());
        quantitySpinner.setAdapter(quantityAdapter);

        return binding.getRoot();
    }

    public void onEventMainThread(CartUpdatedMessage event) {
        // Type 1, posted after a new entry is appended, changes the number of entries, so the
        // badge count is refreshed too. Type 4, posted when an existing entry's quantity grows,
        // affects only the available stock.
        if (1 == event.type) {
            int total = ((List) cart.k).size();
            cartBadge.t(total);
            updateQuantitySpinner();
            updateAddToCartButton();
        } else if (4 == event.type) {
            updateQuantitySpinner();
            updateAddToCartButton();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The guard avoids a second registration, because onStop leaves the fragment registered
        // while the product is loading.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // While the product is still loading, registration is kept so the load result is delivered.
        if (product != null && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike onStop, this unregisters whenever the fragment is registered, so a load result
        // that arrives after the view is gone is not delivered to this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When the fragment already holds a product, as when its view is rebuilt, the product is
        // bound directly without a new request.
        final boolean productLoaded = product != null;

        if (productLoaded) {
            bindProduct();
        } else {
            // Registration happens before the request is enqueued so the result event cannot be
            // missed. The local loader declared below shadows the field for the rest of this
            // branch.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            loader.setVisibility(View.VISIBLE);
            ProductDetailsLoader loader = new ProductDetailsLoader(shop.graphClient, ZERO);
            Query query = QueryFactory.create(new i_2(11, itemId));
            loader.client.query(query).enqueue(loader.callback);
        }
    }

    public void onEventMainThread(LoadRetailProductDetailsFailedMessage event) {
        loader.setVisibility(View.GONE);
        // product stays null, so onStop keeps the registration and the views stay hidden.
        showToast((String) event.errorMessage);
    }

    public void onEventMainThread(LoadRetailProductDetailsSuccessfulMessage event) {
        loader.setVisibility(View.GONE);
        // Once the product is stored before binding, onStop unregisters from then on.
        product = event.productDetails;
        bindProduct();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_item_details, menu);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Stores the cart menu item's action view in cartBadge field d and its shoppingCartBadge
        // TextView in field e. It then attaches a ClickActionListener to that action view and
        // passes the cart entry count to cartBadge.t.
        s3_2 termsOwnerFragment = cartBadge;
        View actionView = menu.findItem(R.id.menu_shopping_cart).getActionView();
        termsOwnerFragment.d = actionView;
        termsOwnerFragment.e = (TextView) actionView.findViewById(R.id.shoppingCartBadge);
        s3_2 termsOwnerFragment2 = cartBadge;
        ((View) termsOwnerFragment2.d).setOnClickListener(new ClickActionListener(6, this));
        int total = ((List) cart.k).size();
        cartBadge.t(total);
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.buttonDetailsAddToCart) {
            // The spinner's selected item must be an Integer. Adding requires an available
            // product, and updateAddToCartButton already disables the button for unavailable ones.
            int quantity = (Integer) quantitySpinner.getSelectedItem();
            Checks.checkTrue(product.isAvailable());
            RetailProductDetails productInCart = cart.A(product.getItemId());
            // A product not yet in the cart is itself appended with the chosen quantity. An
            // existing entry grows instead, e.g. 2 in the cart plus 3 chosen gives 5, and the
            // message carries that entry.
            if (productInCart == null) {
                product.setQuantity(quantity);
                ((List) cart.k).add(product);
                EventBus.getDefault().post(new CartUpdatedMessage(1));
            } else {
                productInCart.setQuantity(productInCart.getQuantity() + quantity);
                CartUpdatedMessage message = new CartUpdatedMessage(4);
                message.product = productInCart;
                EventBus.getDefault().post(message);
            }
            // The confirmation dialog is shown in both cases.
            new AddedToCartDialog().show(getFragmentManager(), null);
        }
    }

    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }
}
