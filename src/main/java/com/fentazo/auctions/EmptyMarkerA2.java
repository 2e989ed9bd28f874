/*
 * Declares an empty interface with no members, used only as a marker type.
 */
package com.fentazo.auctions;

public interface EmptyMarkerA2 {}
