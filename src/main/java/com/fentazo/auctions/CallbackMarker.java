/*
 * Empty marker interface; it declares no methods, only a type.
 */
package com.fentazo.auctions;

public interface CallbackMarker {
}
