/*
 * Wraps a product call in a new Source; nothing is sent until a pipeline subscribes to it.
 */
package app.tasks;

import app.products.ProductCall;
import app.stream.Source;

/**
 * Makes the page loads of the shop's product list.
 */
public final class TaskFactory {
    private TaskFactory() {
    }

    public static Source create(ProductCall call) {
        return new Source(call);
    }
}
