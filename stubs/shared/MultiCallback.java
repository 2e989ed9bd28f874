// Stands in for a minified kind-switched holder (kind, owner, value) that DispatchingHandler uses as its cache (primary: count, secondary: delay) and as a callback under the name shared.MultiCallback.
package shared;

/** Two slots and, when used as a callback, its kind and owner. */
public class MultiCallback {
    public final int kind;
    public final Object owner;
    public Object primary;
    public Object secondary;

    public MultiCallback() {
        this(0, null, null);
    }

    public MultiCallback(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.secondary = value;
    }
}
