// Stands in for com.google.firebase.messaging.t_2, firebase-messaging's package-private RequestDeduplicator (its map of running token requests, field b).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/** Token requests in flight, by scope key. */
public class t_2 {
    public final Map<String, Object> b = new HashMap<>();
}
