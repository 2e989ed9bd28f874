/*
 * Checked exception whose message carries the refusal text shown to the bidder.
 */
package bidding;

/**
 * A bid the server refused (too low, closed lot, ...); its message is shown to the bidder.
 */
public class BidException extends Exception {

    public BidException(String message) {
        super(message);
    }
}
