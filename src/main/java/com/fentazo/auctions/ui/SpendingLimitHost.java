package com.fentazo.auctions.ui;

/**
 * Screen that lists spending limits and takes the one tapped (SpendingLimitViewHolder).
 */
public interface SpendingLimitHost {
}
