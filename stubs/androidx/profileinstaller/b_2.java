// Stands in for androidx.profileinstaller.b_2, a minified profileinstaller callback interface that androidx.profileinstaller.e_2 implements (no member is called on it).
package androidx.profileinstaller;

/** Marker for a profile installer callback. */
public interface b_2 {
}
