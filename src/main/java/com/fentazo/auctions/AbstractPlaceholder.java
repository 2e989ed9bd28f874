/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.fentazo.auctions;

public abstract class AbstractPlaceholder {
}
