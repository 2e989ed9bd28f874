package com.fentazo.auctions;

/**
 * Marks the screen that hosts an auction's info pane; the pane sends its register, contact and
 * join actions to that screen.
 */
public interface AuctionInfoListener
{
}
