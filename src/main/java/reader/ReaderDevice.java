/*
 * Transaction and command state sits in static volatile fields shared by every instance, while
 * per-device state sits in instance fields. Every command method returns answer(), so callers get
 * -1 and no bytes in their response holders. startTransaction still records its arguments, and
 * Session start and stop flip the one static ConnectionMonitor flag.
 */
package reader;

import com.bumptech.glide.manager.a_2;

import monitor.ConnectionMonitor;

/**
 * A card reader device and its shared command state. No reader can be had in this build: the
 * connection stays closed and every command answers NO_DEVICE.
 */
public final class ReaderDevice {

    /** Answer of every command while no reader is connected. */
    public static final int NO_DEVICE = -1;

    /** Told what the reader reports. */
    public interface Listener {
        void swipeMSRData(SwipeData data);

        void timeout(int code);

        void deviceConnected();

        void deviceDisconnected();

        void dataInOutMonitor(byte[] data, boolean outgoing);
    }

    /** The link to the reader; closed while none is open. */
    public static final class Connection {
        /**
         * Starts closed, and nothing here opens it.
         */
        public volatile boolean closed = true;
    }

    /** A reader session; its monitor is active while it runs. */
    public static final class Session {
        public final ConnectionMonitor monitor = new ConnectionMonitor();

        public void start() {
            // The flag is static, so stopping any session clears it for all sessions.
            ConnectionMonitor.active = true;
        }

        public void stop() {
            ConnectionMonitor.active = false;
        }
    }

    /**
     * Static and volatile, so every device object and every thread sees one shared copy of this
     * state.
     */
    public static volatile int deviceType;
    public static volatile int connectionState;
    public static volatile boolean commandPending;
    public static volatile boolean commandComplete = true;
    public static volatile boolean modeFlag;
    public static volatile boolean pollFlag;
    public static volatile boolean transactionRestarted;
    public static volatile boolean awaitingCard;
    public static volatile boolean skipSetup;
    public static volatile double transactionAmount;
    public static volatile double transactionOtherAmount;
    public static volatile int transactionType;
    public static volatile int transactionTimeout;

    public final Listener listener;
    public final Connection connection = new Connection();
    public final Session session = new Session();
    /**
     * Not set in this class, so it stays null until assigned.
     */
    public SwipeData lastSwipe;
    /**
     * Both flags default to false, and nothing here changes them.
     */
    public boolean configured;
    public boolean vp3300Series;

    public ReaderDevice(Listener listener) {
        this.listener = listener;
    }

    /** Marks a command as started. */
    public static void prepareCommand() {
        // Pairs with prepare(), which sets commandComplete back and clears commandPending.
        commandComplete = false;
    }

    /** Readies the device for a connect: no command is pending. */
    public void prepare() {
        commandPending = false;
        commandComplete = true;
    }

    public int sendCommand(String command, int timeout, RegisterToBidClickListener response) {
        return answer();
    }

    public int executeCommand(String command, boolean wait, String data, RegisterToBidClickListener response) {
        return answer();
    }

    public int pollStatus(a_2 status) {
        return answer();
    }

    public int startTransaction(double amount, double otherAmount, int type, int timeout) {
        // The arguments stay in the static fields after the call, for any code that reads them
        // later.
        transactionAmount = amount;
        transactionOtherAmount = otherAmount;
        transactionType = type;
        transactionTimeout = timeout;
        return answer();
    }

    public int queryStatus() {
        return answer();
    }

    public int readModel(StringBuilder model) {
        return answer();
    }

    public int readConfiguration(RegisterToBidClickListener response) {
        return answer();
    }

    private int answer() {
        return NO_DEVICE;
    }
}
