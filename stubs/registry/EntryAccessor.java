// Stands in for a minified registry accessor bound to its owner under the name registry.EntryAccessor.
package registry;

/** Reads entries of its owner's registry. */
public class EntryAccessor {
    public final Object owner;

    public EntryAccessor(Object owner) {
        this.owner = owner;
    }
}
