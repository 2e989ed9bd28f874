// Stands in for com.bumptech.glide.manager.k, Glide's minified request manager fragment (its descendants' request managers are read by a tree node).
package com.bumptech.glide.manager;

import com.bumptech.glide.RequestManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The fragment that holds a request manager, and the managers of the fragments below it. */
public class k {
    public final Set<RequestManager> descendants = new HashSet<>();

    public Set<RequestManager> getDescendantRequestManagers() {
        return Collections.unmodifiableSet(descendants);
    }
}
