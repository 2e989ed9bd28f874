// Stands in for qa.y0_2, the minified Shopify Image definition callback that androidx.core.util.KindDispatcher implements.
package qa;

/** Writes the fields of an image. */
public interface y0_2 {
    void j(r0_2 builder);
}
