// Stands in for c5.d_2, a minified Play services API client (R8-repackaged) that the merged adapter keeps.
package c5;

/** A Play services API client. */
public class d_2 {
}
