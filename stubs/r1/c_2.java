// Stands in for r1.c_2, a minified click callback of an unknown library (R8-repackaged), as the comment screen's adapter implements it.
package r1;

/** Told of a click. */
public interface c_2 {
    void f0();
}
