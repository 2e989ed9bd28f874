// Stands in for qa.w0_2, the minified Shopify Shop definition callback that androidx.core.util.KindDispatcher implements.
package qa;

/** Writes the fields of the shop. */
public interface w0_2 {
    void d(r0_2 builder);
}
