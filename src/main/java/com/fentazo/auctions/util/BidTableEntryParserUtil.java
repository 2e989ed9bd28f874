/*
 * Builds the bid amounts a bidder can pick from an increment table. parseBidTableEntryArray
 * chooses the first amount and then calls next over and over. next finds the amount's row with
 * rowFor and adds one of that row's increments. A one-element int array carries the position
 * inside a multi-increment row from one next call to the next, and next resets it to zero whenever
 * a step crosses into another row.
 */
package com.fentazo.auctions.util;

import android.text.TextUtils;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidTableEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns a bid increment table (rows of "from this amount on, these increments") into the amounts
 * a bidder can choose from, as two-decimal strings ("1200.00").
 */
public final class BidTableEntryParserUtil {

    /**
     * How many amounts the list offers.
     */
    public static final int BID_OPTION_COUNT = 20;

    private BidTableEntryParserUtil() {
    }

    /**
     * The amounts above the current bid: without a current bid the list opens at the starting
     * price; with one it opens one increment above it, or at the starting price when lower bids are
     * allowed. Jumping the bid leaves out the next amount. Each step adds the increment of the
     * table row the amount has reached; a row with several increments uses them in turn.
     *
     * @param isLiveAuction the current bid of a live sale is the bidder's absentee bid; the
     *                      amounts are built the same way
     */
    public static List<String> parseBidTableEntryArray(String currentBid,
                                                       CurrencyValue startingPrice,
                                                       BidTableEntry[] bidTable,
                                                       boolean allowLowerBids,
                                                       boolean isLiveAuction,
                                                       boolean isJumpTheBid,
                                                       AuctionLotSummaryEntry lot) {
        List<String> amounts = new ArrayList<>();
        // With no table there are no increments to step by, so an empty list goes back rather than
        // a lone starting price.
        if (bidTable == null || bidTable.length == 0) {
            return amounts;
        }

        // A missing or unparsable starting price counts as zero.
        BigDecimal start = toAmount(startingPrice != null ? startingPrice.getValue() : null);
        if (start == null) {
            start = BigDecimal.ZERO;
        }
        BigDecimal current = toAmount(currentBid);

        BigDecimal amount;
        // Held in an array so that next can advance and reset the row position shared by every
        // step of this call.
        int[] step = new int[1];
        // Example with rows {from 0: 10} and {from 100: 20, 30}: a current bid of 95 gives 105
        // here, since 95 sits in the first row.
        if (current == null || allowLowerBids) {
            amount = start;
        } else {
            amount = next(current, bidTable, step);
        }
        if (isJumpTheBid) {
            amount = next(amount, bidTable, step);
        }

        // With the same table and no current bid, a starting price of 90 lists 90.00, 100.00,
        // 120.00, 150.00, 170.00. The step from 90 lands in the second row and resets the
        // position, and after that 20 and 30 alternate.
        for (int i = 0; i < BID_OPTION_COUNT; i++) {
            // Rounds half up to two places, so 1200 becomes "1200.00" and 12.345 becomes "12.35".
            amounts.add(amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            BigDecimal following = next(amount, bidTable, step);
            // next returns the amount unchanged when there is no row, no increments or an
            // unparsable increment, and a zero or negative increment gives no rise, so any of
            // these stops the list instead of repeating or lowering amounts.
            if (following.compareTo(amount) <= 0) {
                // a row without a positive increment ends the list
                break;
            }
            amount = following;
        }
        return amounts;
    }

    /**
     * The amount plus the increment of the table row it has reached; step counts the steps taken
     * in that row, for rows with several increments.
     */
    private static BigDecimal next(BigDecimal amount, BidTableEntry[] bidTable, int[] step) {
        BidTableEntry row = rowFor(amount, bidTable);
        if (row == null || row.getIncrements() == null || row.getIncrements().isEmpty()) {
            return amount;
        }
        List<String> increments = row.getIncrements();
        // The modulo cycles through the row's increments, so position 3 in a two-increment row
        // picks the second one.
        BigDecimal increment = toAmount(increments.get(step[0] % increments.size()));
        step[0]++;
        if (increment == null) {
            return amount;
        }
        BigDecimal result = amount.add(increment);
        if (rowFor(result, bidTable) != row) {
            step[0] = 0;
        }
        return result;
    }

    /**
     * The row with the highest lower bound that the amount has reached; the first row when the
     * amount is below every row.
     */
    private static BidTableEntry rowFor(BigDecimal amount, BidTableEntry[] bidTable) {
        BidTableEntry found = null;
        BigDecimal foundLow = null;
        for (BidTableEntry row : bidTable) {
            if (row == null) {
                continue;
            }
            BigDecimal low = toAmount(row.getValue());
            if (low == null) {
                low = BigDecimal.ZERO;
            }
            // A row whose lower bound is missing counts as starting at zero; the strict
            // greater-than keeps the earlier of two rows with equal bounds.
            if (low.compareTo(amount) <= 0 && (foundLow == null || low.compareTo(foundLow) > 0)) {
                found = row;
                foundLow = low;
            }
        }
        if (found == null) {
            // The fallback is the array's first element, not the row with the lowest bound, and it
            // may itself be null, in which case next returns the amount unchanged and the list
            // stops.
            found = bidTable[0];
        }
        return found;
    }

    private static BigDecimal toAmount(String value) {
        // Null, empty or non-numeric text all give null, and surrounding spaces are trimmed before
        // parsing.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        try {
            return new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
