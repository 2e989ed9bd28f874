package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;

import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.AuctionServerStandIn;

/** Live jobs: timed-auction socket updates, live sales (bidding, video), lot choice in a live sale. */
@RunWith(LiveJobsTest.Host.class)
public class LiveJobsTest {

    /**
     * Robolectric's runner, which also loads the app's minified binding adapters
     * (kotlin.jvm.internal.n_2) with the app: Robolectric leaves every kotlin.* class to the test
     * JVM, where their android.* parameters are other classes than the app's.
     */
    public static final class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }

        @Override
        protected org.robolectric.internal.bytecode.InstrumentationConfiguration createClassLoaderConfig(
                org.junit.runners.model.FrameworkMethod method) {
            return new AppAdapters(super.createClassLoaderConfig(method));
        }
    }

    static final class AppAdapters extends org.robolectric.internal.bytecode.InstrumentationConfiguration {
        static final String ADAPTERS = "kotlin.jvm.internal.n_2";

        AppAdapters(org.robolectric.internal.bytecode.InstrumentationConfiguration base) {
            super(field(base, "classNameTranslations"), field(base, "interceptedMethods"),
                    field(base, "instrumentedPackages"), field(base, "instrumentedClasses"),
                    field(base, "classesToNotAcquire"), field(base, "packagesToNotAcquire"),
                    field(base, "classesToNotInstrument"), field(base, "packagesToNotInstrument"),
                    field(base, "classesToNotInstrumentRegex"));
        }

        @SuppressWarnings("unchecked")
        private static <T> T field(Object config, String name) {
            try {
                java.lang.reflect.Field f = org.robolectric.internal.bytecode.InstrumentationConfiguration.class
                        .getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(config);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean shouldAcquire(String name) {
            return name.equals(ADAPTERS) || super.shouldAcquire(name);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof AppAdapters && super.equals(o);
        }

        @Override
        public int hashCode() {
            return super.hashCode() * 31 + ADAPTERS.hashCode();
        }
    }

    private static final String LIVE_AUCTION = "auc-2";
    private static AuctionServerStandIn sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        if (java.security.Security.getProvider(DeviceKeyStore.NAME) == null) {
            java.security.Security.addProvider(new DeviceKeyStore());
        }
        sServer = new AuctionServerStandIn(seed()).start();
        System.setProperty("auctions.server.url", sServer.url());
    }

    @org.junit.After
    public void endProcess() {
        AppHost.stopServices();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        sServer.shutdown();
    }

    /** The shipped seed, with a second signed-up bidder. */
    private static JsonObject seed() throws Exception {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(
                new File("stubs/standin/server/seed.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject other = seed.getAsJsonArray("users").get(1).getAsJsonObject();
        other.addProperty("email", "other@example.com");
        other.addProperty("password", "standin-pass-2");
        // The live sale runs now, with a slow auctioneer, and the seed user may bid in it.
        seed.getAsJsonObject("tenant").addProperty("live_quiet_seconds", 600);
        for (JsonElement e : seed.getAsJsonArray("auctions")) {
            JsonObject auction = e.getAsJsonObject();
            if (LIVE_AUCTION.equals(auction.get("row_id").getAsString())) {
                auction.addProperty("start", -1);
                auction.addProperty("live_start", -0.001);
                JsonArray registrations = new JsonArray();
                JsonObject registration = new JsonObject();
                registration.addProperty("customer", "cust-1");
                registration.addProperty("paddle", "201");
                registration.addProperty("approved", true);
                registrations.add(registration);
                auction.add("registrations", registrations);
            }
        }
        return seed;
    }

    @Test
    public void timedBidRecordedByServerIsPushedToTheOpenLotList() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        System.out.println("SERVICES " + AppHost.runStartedServices());
        AbsListView list = AppHost.firstList(home);
        assertTrue(AppHost.runUntil(() -> list.getCount() > 0 && list.getChildCount() > 0, 8000));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent next = AppHost.nextStartedActivity();
        assertEquals(AuctionLotsActivity.class.getName(), next.getComponent().getClassName());
        Activity lots = AppHost.start(next);
        AppHost.runUntil(() -> false, 4000);
        System.out.println("SERVICES " + AppHost.runStartedServices() + " clients " + sServer.timedFeedClients());
        AppHost.runUntil(() -> false, 6000);
        System.out.println("BEFORE " + AppHost.textWhileScrolling(lots));

        com.fentazo.auctions.util.BaseApplication.getAppInstance().getTimedAuctionSocketEventBus().register(new Probe());
        String token = login("other@example.com", "standin-pass-2");
        JsonObject bid = new JsonObject();
        bid.addProperty("max_bid", "40");
        System.out.println("BID " + call("POST", "auctions/auc-1/lots/" + lotId("auc-1", "2") + "/bids", token, bid));
        AppHost.runUntil(() -> false, 6000);
        System.out.println("AFTER " + AppHost.textWhileScrolling(lots));
    }

    @Test
    public void liveSaleFollowedAndBidOnFromTheHomeList() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        AppHost.runStartedServices();
        de.greenrobot.event.EventBus.getDefault().register(new Probe());
        signIn();
        AbsListView list = AppHost.firstList(home);
        assertTrue(AppHost.runUntil(() -> position(list, LIVE_AUCTION) >= 0 && list.getChildCount() > 0, 8000));
        int at = position(list, LIVE_AUCTION);
        list.setSelection(at);
        AppHost.runUntil(() -> false, 300);
        list.performItemClick(list.getChildAt(at - list.getFirstVisiblePosition()), at, list.getItemIdAtPosition(at));
        Intent next = AppHost.nextStartedActivity();
        System.out.println("NEXT " + next);
        Activity lots = AppHost.start(next);
        AppHost.runUntil(() -> false, 3000);
        System.out.println("LOTS " + AppHost.visibleText(lots));
        android.view.View badge = lots.findViewById(com.fentazo.auctions.whyteanssonsauctioneers.R.id.live_now_clickable_badge);
        System.out.println("BADGE " + badge + " shown " + (badge != null && badge.isShown()));
        badge.performClick();
        Intent[] room = new Intent[1];
        AppHost.runUntil(() -> (room[0] = AppHost.nextStartedActivity()) != null
                && room[0].getComponent().getClassName().endsWith("LiveSalesActivity"), 8000);
        System.out.println("ROOM " + room[0] + " " + AppHost.visibleText(lots));
        Activity live = AppHost.start(room[0]);
        System.out.println("SERVICES " + AppHost.runStartedServices());
        AppHost.runUntil(() -> false, 5000);
        System.out.println("SERVICES " + AppHost.runStartedServices());
        AppHost.runUntil(() -> false, 5000);
        System.out.println("LIVE " + AppHost.visibleText(live));
        ((com.fentazo.auctions.ui.LiveSalesActivity) live).onSlideConfirmed();
        AppHost.runUntil(() -> false, 5000);
        System.out.println("LIVE2 " + AppHost.visibleText(live));
    }

    public static class Probe {
        public void onEventMainThread(Object e) {
            System.out.println("EVENT " + e);
            try {
                String j = new com.google.gson.Gson().toJson(e);
                System.out.println("EVENTJSON " + j.substring(0, Math.min(1500, j.length())));
            } catch (RuntimeException x) {
                if (e instanceof Throwable) ((Throwable) e).printStackTrace(System.out);
                System.out.println("EVENTJSON? " + x);
            }
        }
    }

    private static int position(AbsListView list, String auctionId) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof com.fentazo.auctions.svc.node.AuctionSummaryEntry
                    && auctionId.equals(((com.fentazo.auctions.svc.node.AuctionSummaryEntry) item).getId())) {
                return i;
            }
        }
        return -1;
    }

    /** Signs the seed user in through the app's own login call, as the sign-in screen makes it. */
    private static void signIn() {
        com.fentazo.auctions.util.BaseApplication.getAppInstance().getJobManager().addJobInBackground(
                new com.fentazo.auctions.svc.job.user.UserLoginJob("bidder@example.com", "standin-pass-1"));
        assertTrue(AppHost.runUntil(() -> com.fentazo.auctions.util.AuthController.getInstance().isRegistered()
                && com.fentazo.auctions.util.BaseApplication.getAppInstance().getUserController().customer != null, 8000));
        while (AppHost.nextStartedActivity() != null) {
            // screens that a sign-in from the sign-in screen leads to are not followed here
        }
    }

    // ---- the device's key store, which the host has none of ----

    /** The device's "AndroidKeyStore": AES keys generated under an alias and kept in memory. */
    public static final class DeviceKeyStore extends java.security.Provider {
        static final String NAME = "AndroidKeyStore";
        static final java.util.Map<String, javax.crypto.SecretKey> KEYS = new java.util.concurrent.ConcurrentHashMap<>();

        public DeviceKeyStore() {
            super(NAME, "1.0", "the device key store, in memory");
            put("KeyStore." + NAME, Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Store extends java.security.KeyStoreSpi {
            @Override public java.security.Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
            @Override public java.security.KeyStore.Entry engineGetEntry(String alias, java.security.KeyStore.ProtectionParameter p) {
                return KEYS.containsKey(alias) ? new java.security.KeyStore.SecretKeyEntry(KEYS.get(alias)) : null;
            }
            @Override public java.security.cert.Certificate[] engineGetCertificateChain(String alias) { return null; }
            @Override public java.security.cert.Certificate engineGetCertificate(String alias) { return null; }
            @Override public java.util.Date engineGetCreationDate(String alias) { return null; }
            @Override public void engineSetKeyEntry(String alias, java.security.Key key, char[] password,
                                                    java.security.cert.Certificate[] chain) {
                KEYS.put(alias, (javax.crypto.SecretKey) key);
            }
            @Override public void engineSetKeyEntry(String alias, byte[] key, java.security.cert.Certificate[] chain) {
                throw new UnsupportedOperationException();
            }
            @Override public void engineSetCertificateEntry(String alias, java.security.cert.Certificate cert) {
                throw new UnsupportedOperationException();
            }
            @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
            @Override public java.util.Enumeration<String> engineAliases() { return java.util.Collections.enumeration(KEYS.keySet()); }
            @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
            @Override public int engineSize() { return KEYS.size(); }
            @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
            @Override public boolean engineIsCertificateEntry(String alias) { return false; }
            @Override public String engineGetCertificateAlias(java.security.cert.Certificate cert) { return null; }
            @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
            @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
        }

        public static final class Generator extends javax.crypto.KeyGeneratorSpi {
            private String mAlias;

            @Override protected void engineInit(java.security.SecureRandom random) { }
            @Override protected void engineInit(java.security.spec.AlgorithmParameterSpec params, java.security.SecureRandom random) {
                mAlias = ((android.security.keystore.KeyGenParameterSpec) params).getKeystoreAlias();
            }
            @Override protected void engineInit(int keysize, java.security.SecureRandom random) { }
            @Override protected javax.crypto.SecretKey engineGenerateKey() {
                byte[] bytes = new byte[32];
                new java.security.SecureRandom().nextBytes(bytes);
                javax.crypto.SecretKey key = new javax.crypto.spec.SecretKeySpec(bytes, "AES");
                KEYS.put(mAlias, key);
                return key;
            }
        }
    }

    // ---- the stand-in over HTTP, as another client ----

    private static String login(String email, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        JsonElement answer = call("POST", "users/login", null, body);
        JsonObject o = answer.getAsJsonObject();
        return (o.has("response") ? o.getAsJsonObject("response") : o).get("access_token").getAsString();
    }

    private static String lotId(String auctionId, String number) throws Exception {
        for (JsonElement lot : call("GET", "auctions/" + auctionId + "/lots", null, null)
                .getAsJsonObject().getAsJsonArray("response")) {
            if (number.equals(lot.getAsJsonObject().get("lot_number").getAsString())) {
                return lot.getAsJsonObject().get("row_id").getAsString();
            }
        }
        throw new AssertionError("no lot " + number + " in " + auctionId);
    }

    private static JsonElement call(String method, String path, String token, JsonObject body) throws Exception {
        Request.Builder request = new Request.Builder().url(sServer.url() + path);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        request.method(method, body == null ? null
                : RequestBody.create(body.toString(), MediaType.get("application/json")));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }
}
