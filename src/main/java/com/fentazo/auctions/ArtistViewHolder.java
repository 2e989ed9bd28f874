package com.fentazo.auctions;

/**
 * Marker of the screen that hosts the saved-search editor; the editor reports to it.
 */
public interface ArtistViewHolder {
}
