// Stands in for Play services' minified parcel helper (its version constant) under the name binder.ParcelHelper.
package binder;

/** Parcel helper of the binder proxies. */
public final class ParcelHelper {
    public static final int version = 1;

    private ParcelHelper() {
    }
}
