/*
 * Drives paging of the shop's product list. The constructor links the ProductRequest back to this
 * object, so each page's answer arrives in onResponse or onError. A successful answer advances
 * request.after to the last edge's cursor and sets hasNextPage, which the next ProductCall reads;
 * failures leave the cursor alone so the same page can be requested again. Results reach the
 * screens only as EventBus messages, never as return values. reset must run before loading a fresh
 * list, or the list resumes after the stored cursor.
 */
package app.pager;

import com.fentazo.auctions.retail.entities.RetailProduct;
import com.fentazo.auctions.retail.shop.product_pager.LoadProductsFailedMessage;
import com.fentazo.auctions.retail.shop.product_pager.LoadProductsSuccessfulMessage;

import de.greenrobot.event.EventBus;

import graphql.GraphError;

import io.sentry.hints.f_2;

import java.util.ArrayList;
import java.util.List;

import app.products.ConnectivityListener;
import app.products.ProductFilters;
import app.products.ProductRequest;

import storefront.QueryResponse;
import storefront.response.PageInfoResponse;
import storefront.response.ProductConnectionResponse;
import storefront.response.ProductEdgeResponse;
import storefront.response.ProductResponse;
import storefront.response.QueryCallback;
import storefront.response.QueryRootResponse;
import storefront.response.ShopResponse;

import store.Shop;

/**
 * Pages through the shop's products: keeps the request (cursor, search, filters), reads each
 * page's answer, moves the cursor on and posts the page's products, or the error, on the
 * EventBus.
 */
public class ProductPager implements QueryCallback {
    public final ProductRequest request;
    public final ProductFilters filters = new ProductFilters();

    /** The filter whose query the next load applies; none by default. */
    public ConnectivityListener currentFilter;

    /** Whether the device is online (the shop's network callback). */
    public final connectivity.ConnectivityListener listener;

    public ProductPager(Shop shop, connectivity.ConnectivityListener listener) {
        this.request = new ProductRequest(shop);
        // Without this link, page answers would have nowhere to go.
        this.request.observer = this;
        this.listener = listener;
    }

    /** Starts over from the first page without a search term, dropping a page still on its way. */
    public void reset() {
        if (request.subscription != null) {
            request.subscription.cancel();
            request.subscription = null;
        }
        // A null cursor makes the next ProductCall omit after and start from the first page;
        // filters and filterQuery are kept.
        request.after = null;
        request.hasNextPage = true;
        request.searchTerm = null;
    }

    @Override
    public void onResponse(QueryResponse response) {
        // An answer that has errors, or no data, fails as a whole, even if some data arrived with
        // it.
        if (!response.errors.isEmpty() || response.data == null) {
            EventBus.getDefault().post(new LoadProductsFailedMessage(f_2.joinWithNewlines(response.errors)));
            return;
        }
        ShopResponse shop = (ShopResponse) ((QueryRootResponse) response.data).get("shop");
        ProductConnectionResponse connection = (ProductConnectionResponse) shop.get("products");
        List<RetailProduct> products = new ArrayList<>();
        // Starting from the current cursor means an empty page leaves it where it was.
        String cursor = request.after;
        for (Object edge : (List) connection.get("edges")) {
            products.add(f_2.i((ProductResponse) ((ProductEdgeResponse) edge).get("node")));
            // The last edge's cursor wins; after a 20-product page, the next request starts after
            // the 20th product.
            cursor = (String) ((ProductEdgeResponse) edge).get("cursor");
        }
        request.after = cursor;
        request.hasNextPage = (Boolean) ((PageInfoResponse) connection.get("pageInfo")).get("hasNextPage");
        // Only this page's products are posted; adding them to what is already shown is up to the
        // receiver.
        EventBus.getDefault().post(new LoadProductsSuccessfulMessage(products));
    }

    @Override
    public void onError(GraphError error) {
        // Only the message is forwarded; the cursor and hasNextPage stay unchanged.
        EventBus.getDefault().post(new LoadProductsFailedMessage(error.message));
    }
}
