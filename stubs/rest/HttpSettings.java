// Stands in for Ably's HTTP constants under the name rest.HttpSettings.
package rest;

/** HTTP settings of the realtime client. */
public final class HttpSettings {
    public static final int CODE = 200;

    private HttpSettings() {
    }
}
