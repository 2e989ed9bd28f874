// Stands in for j7.k, a minified card reader SDK response holder (R8-repackaged; SDK not served, no reader can be had).
package j7;

/** The bytes a reader command answered with. */
public class k {
    public byte[] b;
}
