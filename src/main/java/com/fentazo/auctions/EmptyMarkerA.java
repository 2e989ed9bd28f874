/*
 * Marker interface with no members; implementing it adds no methods.
 */
package com.fentazo.auctions;

public interface EmptyMarkerA {

    // empty.
}
