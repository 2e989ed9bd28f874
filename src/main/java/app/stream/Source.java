/*
 * Wraps one product call as a page load: start either sends the call's task to the shop's graph
 * client with the given callback or, when the request has no next page, posts an empty
 * LoadProductsSuccessfulMessage on the default EventBus.
 */
package app.stream;

import app.products.ProductCall;

import com.fentazo.auctions.retail.entities.RetailProduct;
import com.fentazo.auctions.retail.shop.product_pager.LoadProductsSuccessfulMessage;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import storefront.response.QueryCallback;

/**
 * A page load waiting to run: it sends its product call through the shop's storefront client.
 */
public class Source {
    public final ProductCall call;

    public Source(ProductCall call) {
        this.call = call;
    }

    /** Sends the call; after the last page there is nothing to ask for, and an empty page is posted. */
    public void start(QueryCallback callback) {
        // On this path the callback is never invoked; listeners learn of the end only through the
        // posted message.
        if (!call.request.hasNextPage) {
            EventBus.getDefault().post(new LoadProductsSuccessfulMessage(new ArrayList<RetailProduct>()));
            return;
        }
        call.request.shop.graphClient.i(call.toTask()).b(callback);
    }
}
