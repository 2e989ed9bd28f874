package com.fentazo.auctions;

/**
 * The my-bids screen that hosts a bid list; watch taps on its rows are handed to it.
 */
public interface BidsHostActivity extends WatchLotItemClickListener {
}
