/*
 * Holds what one retail query needs: the storefront client, a callback chosen by kind, and a
 * shared mapper for the answers.
 */
package loader;

import androidx.compose.material.t4_2;

import app.retail.callbacks.RetailCallback;

import io.sentry.hints.f_2;

/**
 * Runs one storefront query for the retail screens: kind 0 loads a product's details, kind 1 the
 * shop's settings. Its callback turns the answer into the matching EventBus message.
 */
public class ProductDetailsLoader {
    public final t4_2 client;
    public final RetailCallback callback;

    /** Maps the storefront answers into the app's retail entities. */
    public final f_2 mapper = f_2.firstInstance;

    public ProductDetailsLoader(t4_2 client, int kind) {
        this.client = client;
        // RetailCallback kind 1 posts product-details messages, kind 2 shop messages.
        this.callback = new RetailCallback(kind == 0 ? 1 : 2, this);
    }
}
