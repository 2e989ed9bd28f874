// Stands in for j7.c_2, a minified card reader SDK swipe data holder (R8-repackaged; SDK not served, no reader can be had).
package j7;

/** The raw bytes of a card swipe and their status code. */
public class c_2 {
    public byte[] b;
    public int x;
}
