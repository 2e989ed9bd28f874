/*
 * A mutable holder that ReaderUtils.parseSwipeData fills with frame bytes.
 */
package reader;

/**
 * Data of one card swipe or reader answer: the bytes and the reader's result code.
 */
public final class SwipeData {
    public byte[] data;
    public int resultCode;
}
