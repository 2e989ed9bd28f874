// Stands in for Ably's HttpCore request action (execute with the core and a callback) under the name rest.RequestAction.
package rest;

import shared.MultiCallback;

/** A request run against the HTTP core. */
public interface RequestAction {
    void execute(HttpCore core, MultiCallback callback);
}
