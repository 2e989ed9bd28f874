// Stands in for the minified function interface (datatransport's Function / the link handler of TextViewUtils) that androidx.core.util.i_2 implements as functions.Mapper.
package functions;

/** Maps one value to another (raw where i_2 implements it, typed where TextViewUtils takes a link handler). */
public interface Mapper<T, R> {
    R apply(T input);
}
