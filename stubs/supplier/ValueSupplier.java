// Stands in for a minified supplier interface (a()) under the name supplier.ValueSupplier.
package supplier;

/** Supplies a value. */
public interface ValueSupplier {
    Object a();
}
