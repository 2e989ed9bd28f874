// Stands in for qa.k, a minified Shopify definition callback that androidx.core.util.KindDispatcher implements (no member is called on it).
package qa;

/** Marker for a storefront definition callback. */
public interface k {
}
