// Stands in for androidx.appcompat.widget.a2, a minified appcompat callback interface that androidx.profileinstaller.e_2 implements (no member is called on it).
package androidx.appcompat.widget;

/** Marker for an appcompat widget callback. */
public interface a2 {
}
