// Stands in for u7.n0_2, a minified WebSocket frame parser (R8-repackaged): mask flag e, payload length i, length byte count h, next state c; i() asks for the next state's bytes.
package u7;

/** Parses WebSocket frame headers state by state. */
public class n0_2 {
    public boolean e;
    public int i;
    public int h;
    public int c;
    public int requests;

    /** Asks for the bytes the next state needs. */
    public void i() {
        requests++;
    }
}
