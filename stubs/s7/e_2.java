// Stands in for s7.e_2, AndroidAsync's minified WritableCallback (the sink can take more data).
package s7;

/** Told that a sink can be written again. */
public interface e_2 {
    void y0();
}
