// Stands in for CardConnect's Bolt consumer SDK (com.bolt.consumersdk, not served): the SDK's entry point.
package com.bolt.consumersdk;

/** The SDK singleton that hands out its tokenizing API. */
public final class CCConsumer {

    private static final CCConsumer INSTANCE = new CCConsumer();

    private final CCConsumerApi mApi = new CCConsumerApi();

    private CCConsumer() {
    }

    public static CCConsumer getInstance() {
        return INSTANCE;
    }

    public CCConsumerApi getApi() {
        return mApi;
    }
}
