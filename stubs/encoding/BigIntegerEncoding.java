// Stands in for Bouncy Castle's DSAEncoding (decode c, encode f) under the name encoding.BigIntegerEncoding.
package encoding;

import java.math.BigInteger;

/** Encodes and decodes a signature's r and s for an order n. */
public interface BigIntegerEncoding {
    BigInteger[] c(BigInteger n, byte[] encoding);

    byte[] f(BigInteger n, BigInteger r, BigInteger s);
}
