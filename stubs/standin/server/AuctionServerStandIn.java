// Stand-in of the auction platform's server (not part of the app): the REST API, the timed-auction
// event websocket and the live sale rooms on 127.0.0.1, built on OkHttp's MockWebServer, with its
// state in memory seeded from seed.json.
package standin.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The stand-in server. {@code start()} listens on a free port of 127.0.0.1 ({@code start(port)} on
 * a given one); {@code url()} is the address to give the app's server setting
 * (DefaultBuildRules.setServerUrl); {@code shutdown()} stops it. {@code main} runs it until killed.
 */
public final class AuctionServerStandIn {

    /** Where the seed file sits in the project, for runs that load it from the file system. */
    static final String SEED_PATH = "stubs/standin/server/seed.json";

    private final StandInState mState;
    private final TimedFeed mTimedFeed;
    private final LiveRoom mLiveRoom;
    private final MockWebServer mServer = new MockWebServer();
    private ScheduledExecutorService mClock;

    /** A server seeded from the shipped seed.json. */
    public AuctionServerStandIn() throws IOException {
        this(loadSeed());
    }

    public AuctionServerStandIn(JsonObject seed) {
        mState = new StandInState(seed);
        mTimedFeed = new TimedFeed(mState);
        mLiveRoom = new LiveRoom(mState);
        mState.listener = mTimedFeed;
        mServer.setDispatcher(new StandInDispatcher(mState, mTimedFeed, mLiveRoom));
    }

    /** Listens on a free port of 127.0.0.1. */
    public AuctionServerStandIn start() throws IOException {
        return start(0);
    }

    /** Listens on {@code port} of 127.0.0.1 (0: any free port). */
    public AuctionServerStandIn start(int port) throws IOException {
        mServer.start(InetAddress.getByName("127.0.0.1"), port);
        synchronized (mState) {
            mState.base = url();
        }
        final long heartbeatMillis = mState.tenant.get("heartbeat_seconds").getAsLong() * 1000L;
        mClock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "standin-server-clock");
            t.setDaemon(true);
            return t;
        });
        mClock.scheduleAtFixedRate(() -> {
            try {
                synchronized (mState) {
                    mState.tick();
                    mLiveRoom.tick();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }, 1, 1, TimeUnit.SECONDS);
        mClock.scheduleAtFixedRate(() -> {
            synchronized (mState) {
                mTimedFeed.beat();
                mLiveRoom.beat();
            }
        }, heartbeatMillis, heartbeatMillis, TimeUnit.MILLISECONDS);
        return this;
    }

    /** The server's address, "http://127.0.0.1:<port>/". */
    /** Gives signed-in customers the shop of a running storefront stand-in (their record's shopify entry). */
    public AuctionServerStandIn withShop(StorefrontStandIn shop) {
        synchronized (mState) {
            mState.shopDomain = shop.domain();
            mState.shopAccessToken = StorefrontStandIn.ACCESS_TOKEN;
        }
        return this;
    }

    /** The push devices (token, installation id) the server holds for the customer with that e-mail address. */
    public java.util.List<JsonObject> devicesOf(String email) {
        java.util.List<JsonObject> devices = new java.util.ArrayList<>();
        synchronized (mState) {
            for (StandInState.User user : mState.users.values()) {
                if (email.equalsIgnoreCase(user.email)) {
                    for (JsonObject device : user.devices) {
                        devices.add(device.deepCopy());
                    }
                }
            }
        }
        return devices;
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getPort() + "/";
    }

    public int port() {
        return mServer.getPort();
    }

    /** How many clients are on the timed-auction feed now. */
    public int timedFeedClients() {
        return mTimedFeed.clientCount();
    }

    /** How many clients of the timed feed are known as the customer's (by id). */
    public int timedFeedClientsOf(String customerId) {
        return mTimedFeed.clientCount(customerId);
    }

    /**
     * Copies of what the server has recorded that no route reads back: "consignments", "pickups"
     * (each with its customer's id) or "setup_intents".
     */
    public com.google.gson.JsonArray recorded(String kind) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        synchronized (mState) {
            switch (kind) {
                case "consignments":
                    mState.consignments.forEach(c -> out.add(c.deepCopy()));
                    break;
                case "pickups":
                    for (StandInState.User u : mState.users.values()) {
                        for (com.google.gson.JsonObject p : u.pickups) {
                            com.google.gson.JsonObject copy = p.deepCopy();
                            copy.addProperty("customer_id", u.id);
                            out.add(copy);
                        }
                    }
                    break;
                case "setup_intents":
                    mState.setupIntents.values().forEach(i -> out.add(i.deepCopy()));
                    break;
                default:
                    throw new IllegalArgumentException("Nothing recorded as " + kind);
            }
        }
        return out;
    }

    public void shutdown() throws IOException {
        if (mClock != null) {
            mClock.shutdownNow();
        }
        mTimedFeed.closeAll();
        mLiveRoom.closeAll();
        mServer.shutdown();
    }

    /**
     * The seed: the file named by the system property standin.seed, else seed.json on the class
     * path next to this class, else {@link #SEED_PATH} under the working directory or above the
     * directory this class was loaded from.
     */
    static JsonObject loadSeed() throws IOException {
        String property = System.getProperty("standin.seed");
        if (property != null) {
            return read(new File(property));
        }
        InputStream in = AuctionServerStandIn.class.getResourceAsStream("seed.json");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        File file = new File(System.getProperty("user.dir"), SEED_PATH);
        if (file.isFile()) {
            return read(file);
        }
        try {
            File dir = new File(AuctionServerStandIn.class.getProtectionDomain().getCodeSource()
                    .getLocation().toURI());
            for (; dir != null; dir = dir.getParentFile()) {
                File candidate = new File(dir, SEED_PATH);
                if (candidate.isFile()) {
                    return read(candidate);
                }
            }
        } catch (URISyntaxException | SecurityException | NullPointerException e) {
            // no code source to search from
        }
        throw new IOException("seed.json not found: set -Dstandin.seed=<path> or run from the project directory");
    }

    private static JsonObject read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    /** Runs the stand-in until the process is stopped; the first argument is the port (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AuctionServerStandIn server = new AuctionServerStandIn().start(port);
        System.out.println("Auction server stand-in listening on " + server.url());
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.shutdown();
            } catch (IOException e) {
                // stopping anyway
            }
        }));
        Thread.currentThread().join();
    }
}
