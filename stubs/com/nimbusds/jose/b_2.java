// Stands in for com.nimbusds.jose.b_2, a minified JOSE capability check (isAvailable()).
package com.nimbusds.jose;

/** Says whether a capability can be used. */
public interface b_2 {
    boolean isAvailable();
}
