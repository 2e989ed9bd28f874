package com.fentazo.auctions;

/**
 * Marks the host of a {@link SearchFiltersFragment}; the fragment keeps the host while attached
 * and refuses any other.
 */
public interface SearchFilterListener
{
}
