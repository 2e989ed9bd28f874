/*
 * Receives the number of lots chosen in a lot group selection.
 */
package com.fentazo.auctions.util;

/**
 * Told how many lots the user picked in a choice ("lot group") sale.
 */
public interface SelectedLotCount {
    void setSelectedLotCount(int selectedLotsCount);
}
