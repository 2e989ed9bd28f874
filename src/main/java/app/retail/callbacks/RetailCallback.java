/*
 * Turns storefront GraphQL results into event-bus messages, with one callback class serving three
 * request kinds chosen by the constructor's integer. Kind 0 handles a checkout-creation mutation,
 * kind 1 a product-details query, and any other value a shop query. The owner object is cast to a
 * different type for each kind. Each branch of the error and response handlers ends by posting one
 * success or failure message of the matching kind.
 */
package app.retail.callbacks;

import androidx.compose.material.t4_2;

import com.fentazo.auctions.retail.entities.RetailProductDetails;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutFailedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutSuccessfulMessage;
import com.fentazo.auctions.retail.shop.load_product_details.LoadRetailProductDetailsFailedMessage;
import com.fentazo.auctions.retail.shop.load_product_details.LoadRetailProductDetailsSuccessfulMessage;
import com.fentazo.auctions.retail.shop.load_shop.LoadShopFailedMessage;
import com.fentazo.auctions.retail.shop.load_shop.LoadShopSuccessfulMessage;
import graphql.GraphError;

import loader.ProductDetailsLoader;

import de.greenrobot.event.EventBus;

import io.sentry.hints.f_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import storefront.response.CheckoutPayloadResponse;
import storefront.response.CheckoutResponse;
import storefront.response.CurrencyCodeResponse;
import storefront.GraphNode;
import storefront.ImageConnectionResponse;
import storefront.ImageEdgeResponse;
import storefront.response.ImageResponse;
import storefront.MutationResponse;
import storefront.response.NodeEdgeResponse;
import storefront.response.NodeResponse;
import storefront.response.PaymentSettingsResponse;
import storefront.response.ProductResponse;
import storefront.response.QueryCallback;
import storefront.QueryResponse;
import storefront.response.QueryRootResponse;
import storefront.response.ShopResponse;
import storefront.response.UserErrorResponse;
import storefront.VariantConnectionResponse;

import com.shopify.graphql.support.ID;

public final class RetailCallback implements QueryCallback {
    // 0: checkout creation, 1: product details, otherwise shop settings
    public final int kind;
    /**
     * Its type depends on kind: for kind 0 it is cast to t4_2, and for any other kind to
     * ProductDetailsLoader, so a mismatched pairing fails with ClassCastException in the
     * callbacks.
     */
    public final Object owner;

    public RetailCallback(int i6, Object obj) {
        this.kind = i6;
        this.owner = obj;
    }

    /**
     * Posts the product-details failure message for kind 1 and the shop failure message for any
     * other kind. Checkout failures are posted directly by the handlers instead.
     */
    public final void postFailure(String str) {
        switch (this.kind) {
            case 1:
                EventBus.getDefault().post(new LoadRetailProductDetailsFailedMessage(str));
                break;
            default:
                EventBus.getDefault().post(new LoadShopFailedMessage(str));
                break;
        }
    }

    @Override
    public final void onError(GraphError graphError) {
        // Transport-level errors: the error's string form becomes the text of the failure message
        // for this kind.
        switch (this.kind) {
            case 0:
                ((f_2) ((t4_2) this.owner).e).getClass();
                EventBus.getDefault().post(new LoadCheckoutFailedMessage(graphError.toString()));
                break;
            case 1:
                ((ProductDetailsLoader) this.owner).mapper.getClass();
                postFailure(graphError.toString());
                break;
            default:
                ((ProductDetailsLoader) this.owner).mapper.getClass();
                postFailure(graphError.toString());
                break;
        }
    }

    @Override
    public final void onResponse(QueryResponse queryResponse) {
        switch (this.kind) {
            case 0:
                // For checkout creation, success needs no top-level errors, a checkout payload,
                // and empty userErrors in that payload.
                if (!queryResponse.errors.isEmpty() || queryResponse.data == null || ((MutationResponse) queryResponse.data).get("checkoutCreate") == null) {
                    ((f_2) ((t4_2) this.owner).e).getClass();
                    // Uses the joined top-level errors when there are any. Otherwise the payload
                    // is missing, and the fixed text "No checkout data" is posted.
                    EventBus.getDefault().post(new LoadCheckoutFailedMessage(queryResponse.errors.isEmpty() ? "No checkout data" : f_2.joinWithNewlines(queryResponse.errors)));
                    break;
                }
                List list = (List) ((CheckoutPayloadResponse) ((MutationResponse) queryResponse.data).get("checkoutCreate")).get("userErrors");
                // Any user error counts as a failure, even when the payload also carries a
                // checkout.
                if (!list.isEmpty()) {
                    ((f_2) ((t4_2) this.owner).e).getClass();
                    StringBuilder sb = new StringBuilder();
                    Iterator it = list.iterator();
                    // Marks the first entry so that newlines go only between messages: errors "A"
                    // and "B" give "A\nB".
                    boolean z = true;
                    while (it.hasNext()) {
                        UserErrorResponse userErrorResponse = (UserErrorResponse) it.next();
                        if (z) {
                            z = false;
                        } else {
                            sb.append("\n");
                        }
                        sb.append(String.format("%s", (String) userErrorResponse.get("message")));
                    }
                    String sb2 = sb.toString();
                    EventBus.getDefault().post(new LoadCheckoutFailedMessage(sb2));
                    break;
                } else {
                    MutationResponse mutationResponse = (MutationResponse) queryResponse.data;
                    // On success, the checkout's ID and web URL are read from the same payload and
                    // posted together.
                    String c = ((ID) ((CheckoutResponse) ((CheckoutPayloadResponse) mutationResponse.get("checkoutCreate")).get("checkout")).get("id")).toString();
                    String str = (String) ((CheckoutResponse) ((CheckoutPayloadResponse) mutationResponse.get("checkoutCreate")).get("checkout")).get("webUrl");
                    EventBus.getDefault().post(new LoadCheckoutSuccessfulMessage(c, str));
                    break;
                }
            case 1:
                if (queryResponse.errors.isEmpty()) {
                    EventBus eventBus = EventBus.getDefault();
                    ((ProductDetailsLoader) this.owner).mapper.getClass();
                    // The queried node is read as a product. Its image edges give the original
                    // source URLs, kept in response order.
                    ProductResponse productResponse = (ProductResponse) (GraphNode) ((QueryRootResponse) queryResponse.data).get("node");
                    List list2 = (List) ((ImageConnectionResponse) productResponse.get("images")).get("edges");
                    ArrayList arrayList = new ArrayList(list2.size());
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        arrayList.add((String) ((ImageResponse) ((ImageEdgeResponse) it2.next()).get("node")).get("originalSrc"));
                    }
                    // Only the first variant supplies the variant ID and availability. A product
                    // with no variant edges makes get(0) throw IndexOutOfBoundsException, so no
                    // message is posted.
                    NodeResponse nodeResponse = (NodeResponse) ((NodeEdgeResponse) ((List) ((VariantConnectionResponse) productResponse.get("variants")).get("edges")).get(0)).get("node");
                    String c4 = ((ID) nodeResponse.get("id")).toString();
                    boolean booleanValue = ((Boolean) nodeResponse.get("availableForSale")).booleanValue();
                    String str2 = (String) productResponse.get("descriptionHtml");
                    // The base details come from f_2.i on the product, and the setters then add
                    // the fields read above before posting.
                    RetailProductDetails from = RetailProductDetails.from(f_2.i(productResponse));
                    from.setVariantId(c4);
                    from.setImageUrls(arrayList);
                    from.setAvailable(booleanValue);
                    from.setDescriptionHtml(str2);
                    eventBus.post(new LoadRetailProductDetailsSuccessfulMessage(from));
                    break;
                } else {
                    ((ProductDetailsLoader) this.owner).mapper.getClass();
                    // Query errors reach the product-details failure message through postFailure.
                    postFailure(f_2.joinWithNewlines(queryResponse.errors));
                    break;
                }
            default:
                if (queryResponse.errors.isEmpty()) {
                    // Shop success carries only the currency code from the payment settings,
                    // converted with toString.
                    EventBus.getDefault().post(new LoadShopSuccessfulMessage(((CurrencyCodeResponse) ((PaymentSettingsResponse) ((ShopResponse) ((QueryRootResponse) queryResponse.data).get("shop")).get("paymentSettings")).get("currencyCode")).toString()));
                    break;
                } else {
                    ((ProductDetailsLoader) this.owner).mapper.getClass();
                    // Shop query errors go through postFailure, which posts the shop failure
                    // message for this kind.
                    postFailure(f_2.joinWithNewlines(queryResponse.errors));
                    break;
                }
        }
    }
}
