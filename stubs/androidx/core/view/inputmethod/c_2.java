// Stands in for androidx.core.view.inputmethod.c_2, a minified androidx callback interface that androidx.core.util.i_2 implements (no member is called on it).
package androidx.core.view.inputmethod;

/**
 * Marker for a minified androidx callback; the implementing dispatcher supplies the body.
 */
public interface c_2 {
}
