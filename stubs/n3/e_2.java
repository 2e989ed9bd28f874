// Stands in for n3.e_2, a minified callback of an unknown library (R8-repackaged), as the comment screen's adapter implements it (open the editor).
package n3;

/** Told to act. */
public interface e_2 {
    void r();
}
