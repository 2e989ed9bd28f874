// Stands in for qa.g0_2, the minified Shopify QueryRoot definition callback that androidx.core.util.KindDispatcher implements.
package qa;

/** Writes the fields of a query root. */
public interface g0_2 {
    void c(r0_2 builder);
}
