/*
 * Declares no members and acts only as a type marker.
 */
package com.fentazo.auctions;

public interface FragmentHost {
}
