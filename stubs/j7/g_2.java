// Stands in for j7.g_2, a minified card reader SDK device driver (R8-repackaged; SDK not served): no reader can be had, so every command answers NO_DEVICE.
package j7;

import android.util.Log;

/** The reader driver's state and commands, as the merged adapter uses them. */
public class g_2 {

    /** Told what the reader reports. */
    public interface Listener {
        void swipeMSRData(c_2 data);

        void timeout(int status);

        void deviceConnected();
    }

    /** The driver's connection flags; b is set while a connect is being torn down. */
    public static final class Link {
        public boolean b;
    }

    /** Starts (g) and stops (h) the reader's polling. */
    public static final class Poller {
        public boolean polling;

        public void g() {
            polling = true;
        }

        public void h() {
            polling = false;
        }
    }

    /** What every command answers while there is no reader. */
    public static final int NO_DEVICE = -1;

    public static int m0;
    public static int I;
    public static boolean M;
    public static boolean N;
    public static boolean O;
    public static boolean P;
    public static boolean Q;
    public static boolean T;
    public static boolean a0;
    public static int V;
    public static int X;
    public static int Y;
    public static int Z;
    public static final Poller E = new Poller();

    public final Link a = new Link();
    public final Listener f;
    public c_2 m;
    public boolean r;
    public boolean C;

    public g_2(Listener listener) {
        this.f = listener;
    }

    /** Waits until the link is free for the next command. */
    public static void F() {
        Log.d("CardReader", "link ready, device type " + m0);
    }

    /** Sends a command and waits for its response. */
    public int E(String command, int timeout, k response) {
        Log.d("CardReader", "no reader for command " + command);
        return NO_DEVICE;
    }

    /** Polls the reader's card status. */
    public int p(com.bumptech.glide.manager.a_2 status) {
        return NO_DEVICE;
    }

    /** Starts waiting for a swipe with the given settings. */
    public void o(int mode, int timeout, int tracks, int flags) {
        Log.d("CardReader", "no reader to wait for a swipe");
    }

    /** Clears the driver's per-connection state. */
    public void d() {
        r = false;
        C = false;
        m = null;
    }

    /** Reads the reader's capability code. */
    public int r() {
        return NO_DEVICE;
    }

    /** Reads the reader's model text into the builder. */
    public int e(StringBuilder model) {
        return NO_DEVICE;
    }

    /** Reads the reader's settings. */
    public int c(k response) {
        return NO_DEVICE;
    }

    /** Sends a setting command. */
    public int g(String command, boolean write, String value, k response) {
        return NO_DEVICE;
    }

    /** Whether the connected reader takes the follow-up command. */
    public boolean f() {
        return false;
    }

    /** Handles the follow-up command's result. */
    public void C(int result, k response) {
        Log.d("CardReader", "follow-up result " + result);
    }
}
