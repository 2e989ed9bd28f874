// Stands in for u7.o_2, a minified AndroidAsync completion holder (R8-repackaged) that takes the error an operation ended with (g).
package u7;

/** Records how an operation ended. */
public class o_2 {
    public boolean completed;
    public Exception error;

    public void g(Exception exception) {
        completed = true;
        error = exception;
    }
}
