package com.fentazo.auctions.adapter;

/**
 * The screen that acts on a saved-search row (SavedSearchesFragment); a row's holder keeps it as
 * its presenter and hands taps to it.
 */
public interface SavedSearchActions {
}
