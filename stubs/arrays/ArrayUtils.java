// Stands in for Bouncy Castle's Arrays.copyOfRange under the name arrays.ArrayUtils.
package arrays;

/** Array helpers. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] copyOfRange(byte[] data, int from, int to) {
        return org.bouncycastle.util.Arrays.copyOfRange(data, from, to);
    }
}
