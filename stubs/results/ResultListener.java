// Stands in for a minified library callback interface that androidx.core.util.i_2 implements under the name results.ResultListener (no member is called on it).
package results;

/** Marker for a library callback; the implementing dispatcher supplies the body. */
public interface ResultListener {
}
