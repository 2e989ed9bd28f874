/*
 * A mutable byte holder handed to reader commands; data stays null until it is set.
 */
package reader;

/**
 * Holds the answer bytes of one reader command.
 */
public final class RegisterToBidClickListener {
    public byte[] data;
}
