// Stands in for a6.a_2, a minified callback of an unknown library (R8-repackaged) with one no-argument method.
package a6;

/** Told of an event. */
public interface a_2 {
    void a();
}
