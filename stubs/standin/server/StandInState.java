// Stand-in of the auction platform's server (not part of the app): its in-memory state, seeded
// from seed.json, with the platform's rules (timed bidding with increments, registrations,
// watching, sessions) and the JSON shapes the app reads.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * The stand-in server's state: tenant, branding, currencies, categories, artists, users and their
 * sessions, auctions with lots and bids, registrations. Every method is called under the lock of
 * this object (the dispatcher and the feeds synchronize on it).
 */
final class StandInState {

    static final long HOUR = 3600_000L;

    /** Told when a lot's bidding state changes or a lot or auction closes (the timed feed). */
    interface Listener {
        void onBid(Lot lot, Set<String> outbidCustomerIds);

        void onLotEnd(Lot lot);

        void onAuctionEnd(Auction auction);
    }

    // ---- model ----

    static final class Category {
        String id;
        String name;
    }

    static final class Artist {
        String id;
        String name;
        final Set<String> watchers = new HashSet<>();
    }

    static final class User {
        String id;
        String email;
        String password;
        JsonObject profile = new JsonObject();
        JsonObject homeAddress;
        JsonObject shippingAddress;
        JsonObject billingAddress;
        final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        final Map<String, JsonObject> cards = new LinkedHashMap<>();
        final Map<String, JsonObject> savedSearches = new LinkedHashMap<>();
        final List<JsonObject> pickups = new ArrayList<>();
        final List<JsonObject> devices = new ArrayList<>();
        final Set<String> ndas = new HashSet<>();
        int verificationEmails;
        int passwordResets;
        /** Seeded accounts count as verified unless the seed says otherwise; new sign-ups are not. */
        boolean emailVerified;
    }

    static final class Registration {
        String id;
        Auction auction;
        User customer;
        String paddle;
        long approvedAt;
        long declinedAt;
        String maxSpendable;
        String shippingMethod;
        JsonObject request;
        JsonElement eitherOr;
        /** How many lots of each either-or group (by group id) the customer wants at most. */
        final Map<String, Integer> groupQuantities = new HashMap<>();
    }

    static final class Bid {
        String id;
        Lot lot;
        User customer;
        BigDecimal amount;
        BigDecimal max;
        String type;
        long time;
        /** The either-or group the bid is in (the app sends the group's name as its id), or null. */
        String group;
    }

    static final class Auction {
        String id;
        String code;
        String title;
        String type;
        String description;
        String location;
        String viewing;
        String currency;
        long start;
        long end;
        long liveStart;
        boolean calendarOnly;
        int order;
        JsonObject premium;
        final List<Lot> lots = new ArrayList<>();
        boolean endSent;
        /** A bidders'-choice lot group of the live sale: {row_id, group_mode, lots: [lot numbers]}, or null. */
        JsonObject choiceGroup;

        boolean isLive() {
            return "live".equals(type);
        }

        /** A live sale, or a timed sale with a live part: it has a live room. */
        boolean hasLivePart() {
            return isLive() || "timed_then_live".equals(type);
        }

        /** When the live part opens: its own start, else the sale's. */
        long liveStartTime() {
            return liveStart != 0 ? liveStart : start;
        }
    }

    static final class Lot {
        String id;
        Auction auction;
        int order;
        String number;
        String title;
        String description;
        String conditionReport;
        Artist artist;
        final List<Category> categories = new ArrayList<>();
        BigDecimal estimateLow;
        BigDecimal estimateHigh;
        BigDecimal startingPrice;
        BigDecimal reserve;
        int images;
        long end;
        int sequence;
        final List<Bid> bids = new ArrayList<>();
        final Set<String> watchers = new HashSet<>();
        final List<JsonObject> comments = new ArrayList<>();
        final List<JsonObject> conditionReportRequests = new ArrayList<>();
        /** The lot's documents ({name, description}), or null; spincar: it has a 360-degree view. */
        JsonArray documents;
        boolean spincar;
        // computed from bids
        Bid leading;
        BigDecimal current;
        boolean endSent;
    }

    // ---- state ----

    final JsonObject seed;
    String base = "http://127.0.0.1/";

    /** The shop that signed-in customers are given (their record's shopify entry); none when null. */
    String shopDomain;
    String shopAccessToken;
    Listener listener;
    private final long startedAt = System.currentTimeMillis();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1;

    final JsonObject tenant;
    final JsonObject branding;
    final JsonArray currencies;
    final TreeMap<BigDecimal, BigDecimal> increments = new TreeMap<>();
    final JsonArray bidTable;
    final Map<String, Category> categories = new LinkedHashMap<>();
    final Map<String, Artist> artists = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new LinkedHashMap<>();
    final Map<String, Auction> auctions = new LinkedHashMap<>();
    final Map<String, Lot> lots = new LinkedHashMap<>();
    final List<Registration> registrations = new ArrayList<>();
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final List<JsonObject> consignments = new ArrayList<>();
    final Map<String, JsonObject> setupIntents = new LinkedHashMap<>();

    StandInState(JsonObject seed) {
        this.seed = seed;
        tenant = seed.getAsJsonObject("tenant");
        branding = seed.getAsJsonObject("branding");
        currencies = seed.getAsJsonArray("currencies");
        bidTable = seed.getAsJsonArray("bid_table");
        for (JsonElement e : bidTable) {
            JsonObject row = e.getAsJsonObject();
            increments.put(money(row.get("low").getAsString()),
                    money(row.getAsJsonArray("increments").get(0).getAsString()));
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            Category c = new Category();
            c.id = str(e, "row_id");
            c.name = str(e, "name");
            categories.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("artists")) {
            Artist a = new Artist();
            a.id = str(e, "row_id");
            a.name = str(e, "name");
            artists.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            User u = new User();
            u.id = str(o, "row_id");
            u.email = str(o, "email");
            u.password = str(o, "password");
            u.emailVerified = !o.has("email_verified") || o.get("email_verified").getAsBoolean();
            if (o.has("home_address")) {
                u.homeAddress = o.getAsJsonObject("home_address");
                u.addresses.put(str(u.homeAddress, "row_id"), u.homeAddress);
            }
            for (String key : new String[]{"row_id", "email", "password", "home_address", "email_verified"}) {
                o.remove(key);
            }
            u.profile = o;
            users.put(u.id, u);
        }
        int auctionOrder = 0;
        for (JsonElement e : seed.getAsJsonArray("auctions")) {
            JsonObject o = e.getAsJsonObject();
            Auction a = new Auction();
            a.id = str(o, "row_id");
            a.code = str(o, "auction_code");
            a.title = str(o, "title");
            a.type = str(o, "auction_type");
            a.description = str(o, "description");
            a.location = str(o, "location_name");
            a.viewing = str(o, "viewing_information");
            a.currency = str(o, "currency_code");
            a.start = startedAt + (long) (o.get("start").getAsDouble() * HOUR);
            a.end = startedAt + (long) (o.get("end").getAsDouble() * HOUR);
            a.liveStart = o.has("live_start") ? startedAt + (long) (o.get("live_start").getAsDouble() * HOUR) : 0;
            a.calendarOnly = o.has("calendar_only") && o.get("calendar_only").getAsBoolean();
            a.premium = o.has("default_buyers_premium") ? o.getAsJsonObject("default_buyers_premium") : new JsonObject();
            a.choiceGroup = o.has("choice_group") ? o.getAsJsonObject("choice_group") : null;
            a.order = auctionOrder++;
            auctions.put(a.id, a);
            if (o.has("registrations")) {
                for (JsonElement r : o.getAsJsonArray("registrations")) {
                    Registration reg = new Registration();
                    reg.id = newId("reg");
                    reg.auction = a;
                    reg.customer = users.get(str(r, "customer"));
                    reg.paddle = str(r, "paddle");
                    if (r.getAsJsonObject().get("approved").getAsBoolean()) {
                        reg.approvedAt = a.start - HOUR;
                    }
                    registrations.add(reg);
                }
            }
            int lotOrder = 0;
            for (JsonElement le : o.getAsJsonArray("lots")) {
                JsonObject lo = le.getAsJsonObject();
                Lot lot = new Lot();
                lot.auction = a;
                lot.order = lotOrder++;
                lot.id = a.id + "-lot-" + str(lo, "lot_number");
                lot.number = str(lo, "lot_number");
                lot.title = str(lo, "title");
                lot.description = str(lo, "description");
                lot.conditionReport = str(lo, "condition_report");
                lot.artist = lo.has("artist") ? artists.get(str(lo, "artist")) : null;
                if (lo.has("categories")) {
                    for (JsonElement c : lo.getAsJsonArray("categories")) {
                        lot.categories.add(categories.get(c.getAsString()));
                    }
                }
                lot.estimateLow = money(str(lo, "estimate_low"));
                lot.estimateHigh = money(str(lo, "estimate_high"));
                lot.startingPrice = money(str(lo, "starting_price"));
                lot.reserve = money(str(lo, "reserve_price"));
                lot.images = lo.has("images") ? lo.get("images").getAsInt() : 1;
                lot.documents = lo.has("documents") ? lo.getAsJsonArray("documents") : null;
                lot.spincar = lo.has("spincar") && lo.get("spincar").getAsBoolean();
                // Timed lots close one minute apart, the way a timed sale staggers its lots.
                lot.end = a.isLive() ? a.end : a.end + lot.order * 60_000L;
                a.lots.add(lot);
                lots.put(lot.id, lot);
                if (lo.has("bids")) {
                    long t = a.start + 60_000L;
                    for (JsonElement b : lo.getAsJsonArray("bids")) {
                        Bid bid = new Bid();
                        bid.id = newId("bid");
                        bid.lot = lot;
                        bid.customer = users.get(str(b, "customer"));
                        bid.max = money(str(b, "max_bid"));
                        bid.amount = bid.max;
                        bid.type = "timed";
                        bid.group = str(b, "group_id");
                        bid.time = t;
                        t += 60_000L;
                        lot.bids.add(bid);
                    }
                }
                recompute(lot);
            }
        }
        // Lots and auctions that closed before the start need no closing message.
        long now = now();
        for (Auction a : auctions.values()) {
            for (Lot lot : a.lots) {
                lot.endSent = lot.end <= now;
            }
            a.endSent = closingTime(a) <= now;
        }
    }

    // ---- helpers ----

    /** The customer with that e-mail address (any case), or null. */
    User userByEmail(String email) {
        if (email == null) {
            return null;
        }
        for (User u : users.values()) {
            if (u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    long now() {
        return System.currentTimeMillis();
    }

    String newId(String prefix) {
        return prefix + "-" + (nextId++);
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.US, "%02x", b));
        }
        return sb.toString();
    }

    static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static BigDecimal money(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest("not an amount: " + text);
        }
    }

    static String text(BigDecimal amount) {
        return amount == null ? null : amount.stripTrailingZeros().toPlainString();
    }

    static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }

    String url(String path) {
        return base + path;
    }

    String imageUrl(String name, int rgb) {
        return url(String.format(Locale.US, "images/solid/%06x/%s.png", rgb & 0xffffff, name));
    }

    // ---- auctions ----

    Auction auction(String idOrCode) {
        Auction a = auctions.get(idOrCode);
        if (a == null) {
            for (Auction x : auctions.values()) {
                if (x.code != null && x.code.equalsIgnoreCase(idOrCode)) {
                    return x;
                }
            }
            throw ApiError.notFound("Auction " + idOrCode);
        }
        return a;
    }

    Lot lot(String id) {
        Lot lot = lots.get(id);
        if (lot == null) {
            throw ApiError.notFound("Lot " + id);
        }
        return lot;
    }

    /** When the auction's bidding ends: its last lot's end (lots may have been extended). */
    long closingTime(Auction a) {
        long end = a.end;
        for (Lot lot : a.lots) {
            end = Math.max(end, lot.end);
        }
        return end;
    }

    boolean isClosed(Auction a) {
        return now() >= closingTime(a);
    }

    boolean isStarted(Auction a) {
        return now() >= a.start;
    }

    boolean isLotClosed(Lot lot) {
        return now() >= lot.end;
    }

    // ---- bidding rules ----

    /** The increment that applies at {@code price}: the row of the bid table whose low is the highest not above it. */
    BigDecimal increment(BigDecimal price) {
        Map.Entry<BigDecimal, BigDecimal> row = increments.floorEntry(price);
        return row != null ? row.getValue() : increments.firstEntry().getValue();
    }

    /** The lowest bid the lot accepts now: the starting price, or the current price plus one increment. */
    BigDecimal asking(Lot lot) {
        if (lot.leading == null) {
            return lot.startingPrice != null ? lot.startingPrice : increments.firstEntry().getValue();
        }
        return lot.current.add(increment(lot.current));
    }

    /** Each customer's highest maximum on the lot, and the bid that set it. */
    private Map<String, Bid> bestBids(Lot lot) {
        Map<String, Bid> best = new LinkedHashMap<>();
        for (Bid b : lot.bids) {
            Bid prev = best.get(b.customer.id);
            if (prev == null || b.max.compareTo(prev.max) > 0) {
                best.put(b.customer.id, b);
            }
        }
        return best;
    }

    /**
     * Proxy bidding: the highest maximum leads (the earlier on a tie); the price is one increment
     * over the runner-up's maximum, capped at the leader's maximum, and lifted to the reserve when
     * the leader's maximum reaches it.
     */
    void recompute(Lot lot) {
        Bid first = null;
        Bid second = null;
        for (Bid b : bestBids(lot).values()) {
            if (first == null || b.max.compareTo(first.max) > 0
                    || (b.max.compareTo(first.max) == 0 && b.time < first.time)) {
                second = first;
                first = b;
            } else if (second == null || b.max.compareTo(second.max) > 0) {
                second = b;
            }
        }
        lot.leading = first;
        if (first == null) {
            lot.current = null;
            return;
        }
        BigDecimal start = lot.startingPrice != null ? lot.startingPrice : BigDecimal.ZERO;
        BigDecimal price = start;
        if ("live".equals(first.type)) {
            // A live bid is the hammer price: the room's bidding has already beaten the others.
            price = first.amount;
        } else if (second != null) {
            price = second.max.add(increment(second.max)).min(first.max).max(start);
        }
        if (lot.reserve != null && first.max.compareTo(lot.reserve) >= 0 && price.compareTo(lot.reserve) < 0) {
            price = lot.reserve;
        }
        lot.current = price;
    }

    Registration registration(Auction a, User u) {
        if (u == null) {
            return null;
        }
        for (Registration r : registrations) {
            if (r.auction == a && r.customer == u) {
                return r;
            }
        }
        return null;
    }

    /** Places a bid (a maximum) of {@code user} on {@code lot}; answers the lot's bid state. */
    JsonElement placeBid(Lot lot, User user, JsonObject body) {
        Auction a = lot.auction;
        if (isLotClosed(lot)) {
            throw new ApiError(422, "LOT-CLOSED", "Bidding on lot " + lot.number + " has closed");
        }
        if (!a.isLive() && !isStarted(a)) {
            throw new ApiError(422, "AUCTION-NOT-STARTED", "Bidding opens on " + date(a.start));
        }
        if (a.isLive() && !tenant.get("absentee_bid_enabled").getAsBoolean()) {
            throw new ApiError(422, "ABSENTEE-BIDS-DISABLED", "Absentee bids are not taken for this sale");
        }
        Registration reg = registration(a, user);
        if (reg == null || reg.approvedAt == 0) {
            String why = reg == null ? "Register for this auction to bid"
                    : reg.declinedAt != 0 ? "Your registration for this auction was declined"
                    : "Your registration for this auction is awaiting approval";
            throw new ApiError(403, "AUCTION-REGISTRATION-REQUIRED", why);
        }
        BigDecimal max = money(str(body, "max_bid"));
        if (max == null) {
            max = money(str(body, "amount"));
        }
        if (max == null || max.signum() <= 0) {
            throw ApiError.badRequest("A bid needs an amount");
        }
        boolean leading = lot.leading != null && lot.leading.customer == user;
        if (leading) {
            if (max.compareTo(lot.leading.max) <= 0) {
                throw new ApiError(422, "BID_LOW", "Your maximum is already " + text(lot.leading.max));
            }
        } else if (max.compareTo(asking(lot)) < 0) {
            throw new ApiError(422, "BID_LOW", "The lowest bid accepted is " + text(asking(lot)));
        }
        if (reg.maxSpendable != null && !reg.maxSpendable.isEmpty()) {
            BigDecimal committed = max;
            for (Lot other : a.lots) {
                if (other != lot && other.leading != null && other.leading.customer == user) {
                    committed = committed.add(other.current);
                }
            }
            if (committed.compareTo(money(reg.maxSpendable)) > 0) {
                throw new ApiError(422, "MAX-SPENDABLE-EXCEEDED",
                        "This bid would take you over your spending limit of " + reg.maxSpendable);
            }
        }
        User previousLeader = lot.leading != null ? lot.leading.customer : null;
        Bid bid = new Bid();
        bid.id = newId("bid");
        bid.lot = lot;
        bid.customer = user;
        bid.amount = money(str(body, "amount")) != null ? money(str(body, "amount")) : max;
        bid.max = max;
        bid.type = str(body, "type") != null ? str(body, "type") : (a.isLive() ? "proxy" : "timed");
        bid.time = now();
        String group = str(body, "group_id");
        bid.group = group == null || group.isEmpty() ? null : group;
        lot.bids.add(bid);
        recompute(lot);
        lot.sequence++;
        softClose(lot);
        Set<String> outbid = new LinkedHashSet<>();
        if (previousLeader != null && previousLeader != lot.leading.customer) {
            outbid.add(previousLeader.id);
        }
        if (lot.leading.customer != user) {
            outbid.add(user.id);
        }
        if (listener != null) {
            listener.onBid(lot, outbid);
        }
        return timedBid(lot);
    }

    /** Withdraws the user's bids on an open lot. */
    void deleteBids(Lot lot, User user) {
        if (isLotClosed(lot)) {
            throw new ApiError(422, "LOT-CLOSED", "Bidding on lot " + lot.number + " has closed");
        }
        boolean removed = lot.bids.removeIf(b -> b.customer == user);
        if (!removed) {
            throw ApiError.notFound("Bid on lot " + lot.number);
        }
        recompute(lot);
        lot.sequence++;
        if (listener != null) {
            listener.onBid(lot, new HashSet<>());
        }
    }

    /** A bid in the last moments of a timed lot moves its end out, so others can answer it. */
    private void softClose(Lot lot) {
        if (lot.auction.isLive()) {
            return;
        }
        long window = tenant.get("soft_close_seconds").getAsLong() * 1000L;
        long now = now();
        if (lot.end - now < window) {
            lot.end = now + window;
        }
    }

    /** Sends the closing messages of lots and auctions whose end has passed. */
    void tick() {
        for (Auction a : auctions.values()) {
            for (Lot lot : a.lots) {
                if (!lot.endSent && isLotClosed(lot)) {
                    lot.endSent = true;
                    lot.sequence++;
                    closeGroupBids(lot);
                    if (listener != null) {
                        listener.onLotEnd(lot);
                    }
                }
            }
            if (!a.endSent && isClosed(a)) {
                a.endSent = true;
                if (listener != null) {
                    listener.onAuctionEnd(a);
                }
            }
        }
    }

    /**
     * Either/or groups: once the winner of a closed lot has won as many lots of the group as their
     * registration asks (one unless set), their bids in that group on its open lots lapse.
     */
    private void closeGroupBids(Lot lot) {
        if (lot.leading == null || lot.leading.group == null || !"sold".equals(lotStatus(lot))) {
            return;
        }
        User winner = lot.leading.customer;
        String group = lot.leading.group;
        Registration reg = registration(lot.auction, winner);
        int wanted = reg != null ? reg.groupQuantities.getOrDefault(group, 1) : 1;
        int won = 0;
        for (Lot other : lot.auction.lots) {
            if (userWon(other, winner) && group.equals(other.leading.group)) {
                won++;
            }
        }
        if (won < wanted) {
            return;
        }
        for (Lot other : lot.auction.lots) {
            if (!isLotClosed(other) && other.bids.removeIf(b -> b.customer == winner && group.equals(b.group))) {
                recompute(other);
                other.sequence++;
                if (listener != null) {
                    listener.onBid(other, new HashSet<>());
                }
            }
        }
    }

    // ---- lot state as the app reads it ----

    String lotStatus(Lot lot) {
        if (!isLotClosed(lot)) {
            return "active";
        }
        if (lot.leading == null) {
            return "expired";
        }
        if (lot.reserve != null && lot.current.compareTo(lot.reserve) < 0) {
            return "reserve_not_met";
        }
        return "sold";
    }

    String buyersPremium(Auction a, BigDecimal price) {
        if (price == null) {
            return null;
        }
        BigDecimal percent = null;
        BigDecimal bestLow = null;
        for (Map.Entry<String, JsonElement> e : a.premium.entrySet()) {
            BigDecimal low = money(e.getKey());
            if (low.compareTo(price) <= 0 && (bestLow == null || low.compareTo(bestLow) > 0)) {
                bestLow = low;
                percent = money(e.getValue().getAsString());
            }
        }
        if (percent == null) {
            return null;
        }
        return text(price.multiply(percent).divide(BigDecimal.valueOf(100)).setScale(2, java.math.RoundingMode.HALF_UP));
    }

    boolean userWon(Lot lot, User u) {
        return u != null && "sold".equals(lotStatus(lot)) && lot.leading.customer == u;
    }

    boolean userBidOn(Lot lot, User u) {
        if (u == null) {
            return false;
        }
        for (Bid b : lot.bids) {
            if (b.customer == u) {
                return true;
            }
        }
        return false;
    }

    // ---- JSON ----

    JsonObject auctionJson(Auction a) {
        JsonObject o = new JsonObject();
        o.addProperty("row_id", a.id);
        o.addProperty("self_url", url("auctions/" + a.id));
        o.addProperty("detail_url", url("auctions/" + a.id + "/detail"));
        o.addProperty("title", a.title);
        o.addProperty("auction_code", a.code);
        o.addProperty("truncated_description", a.description != null && a.description.length() > 80
                ? a.description.substring(0, 80) : a.description);
        o.addProperty("auction_type", a.type);
        o.addProperty("status", isClosed(a) ? "closed" : isStarted(a) ? "active" : "upcoming");
        o.addProperty("start_time", date(a.start));
        o.addProperty("end_time", date(a.end));
        o.addProperty("extended_end_time", date(closingTime(a)));
        if (a.liveStart != 0) {
            o.addProperty("live_auction_start_time", date(a.liveStart));
        }
        o.addProperty("extend_by_auction", false);
        o.addProperty("percentage_bidding", false);
        o.addProperty("bidders_choice_enabled", a.choiceGroup != null);
        o.addProperty("calendar_only", a.calendarOnly);
        o.addProperty("pickup_only", false);
        o.addProperty("currency_code", a.currency);
        o.addProperty("lot_count", a.lots.size());
        o.addProperty("lot_url", url("auctions/" + a.id + "/lots"));
        // The live room's address is given only while the sale's live part is on: the app reads it as "live now".
        if (a.hasLivePart() && now() >= a.liveStartTime() && !isClosed(a)) {
            o.addProperty("realtime_server_url", url("live/"));
        }
        o.addProperty("location_name", a.location);
        o.addProperty("viewing_information", a.viewing);
        o.addProperty("cover_thumbnail_url", imageUrl("auction-" + a.id, Png.colourFor(a.id)));
        o.add("bid_table", bidTable.deepCopy());
        o.add("default_buyers_premium", a.premium.deepCopy());
        return o;
    }

    JsonObject auctionDetailJson(Auction a) {
        JsonObject o = auctionJson(a);
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("detail_url", imageUrl("auction-" + a.id, Png.colourFor(a.id)));
        images.add(image);
        o.add("images", images);
        o.addProperty("description", a.description);
        o.addProperty("location_description", a.location);
        return o;
    }

    /** The lot's bid table as the lot carries it: {low: [increments]}. */
    private JsonObject lotBidTable() {
        JsonObject o = new JsonObject();
        for (JsonElement e : bidTable) {
            o.add(str(e, "low"), e.getAsJsonObject().getAsJsonArray("increments").deepCopy());
        }
        return o;
    }

    JsonObject registrationRef(Registration r) {
        JsonObject o = new JsonObject();
        o.addProperty("row_id", r.id);
        o.addProperty("auction_id", r.auction.id);
        o.addProperty("paddle", r.paddle);
        JsonObject customer = new JsonObject();
        customer.addProperty("row_id", r.customer.id);
        o.add("customer", customer);
        return o;
    }

    /** The lot's bid state (TimedAuctionBidEntry), or JSON null without bids. */
    JsonElement timedBid(Lot lot) {
        if (lot.leading == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject o = new JsonObject();
        o.addProperty("row_id", lot.leading.id);
        o.addProperty("auction_lot_id", lot.id);
        o.addProperty("amount", text(lot.current));
        Registration reg = registration(lot.auction, lot.leading.customer);
        if (reg != null) {
            o.add("registration", registrationRef(reg));
        }
        return o;
    }

    JsonObject lotJson(Lot lot, User viewer) {
        Auction a = lot.auction;
        JsonObject o = new JsonObject();
        o.addProperty("row_id", lot.id);
        o.addProperty("self_url", url("lots/" + lot.id));
        o.addProperty("detail_url", url("lots/" + lot.id));
        o.add("auction", auctionJson(a));
        o.addProperty("title", lot.title);
        o.addProperty("lot_number", lot.number);
        o.addProperty("hide_lot_number", false);
        o.addProperty("truncated_description", lot.description);
        o.addProperty("description", lot.description);
        o.addProperty("short_description", lot.description);
        JsonArray artistRecords = new JsonArray();
        if (lot.artist != null) {
            artistRecords.add(artistJson(lot.artist, viewer));
        }
        o.add("artist_records", artistRecords);
        o.addProperty("estimate_low", text(lot.estimateLow));
        o.addProperty("estimate_high", text(lot.estimateHigh));
        o.addProperty("starting_price", text(lot.startingPrice));
        o.addProperty("currency_code", a.currency);
        o.addProperty("cover_thumbnail", imageUrl("lot-" + lot.id + "-1", Png.colourFor(lot.id)));
        String status = lotStatus(lot);
        o.addProperty("status", status);
        if ("sold".equals(status)) {
            o.addProperty("sold_price", text(lot.current));
            o.addProperty("winning_bid_id", lot.leading.id);
            o.addProperty("buyers_premium_amount", buyersPremium(a, lot.current));
        }
        o.addProperty("has_reserve_price", lot.reserve != null);
        if (lot.reserve != null) {
            o.addProperty("reserve_met", String.valueOf(lot.current != null && lot.current.compareTo(lot.reserve) >= 0));
        }
        o.addProperty("quantity", 1);
        o.addProperty("is_mixed_lot", false);
        o.addProperty("watch_url", url("lots/" + lot.id + "/watch"));
        o.add("timed_auction_bid", timedBid(lot));
        o.addProperty("extended_end_time", date(lot.end));
        o.addProperty("is_watched", viewer != null && lot.watchers.contains(viewer.id));
        o.addProperty("condition_report_exists", lot.conditionReport != null);
        o.addProperty("confirmed_sale", "sold".equals(status));
        o.addProperty("hide_estimate", false);
        o.addProperty("highlight", false);
        o.add("bid_table", lotBidTable());
        o.addProperty("state_sequence_number", lot.sequence);
        o.addProperty("bidding_enabled", "active".equals(status));
        o.addProperty("live_bid_timed_count", String.valueOf(bestBids(lot).size()));
        if (lot.documents != null) {
            JsonArray documents = new JsonArray();
            for (int i = 0; i < lot.documents.size(); i++) {
                JsonObject d = lot.documents.get(i).getAsJsonObject().deepCopy();
                d.addProperty("url", url("lots/" + lot.id + "/documents/" + (i + 1)));
                documents.add(d);
            }
            o.add("document_repository", documents);
        }
        return o;
    }

    JsonObject lotDetailJson(Lot lot, User viewer) {
        JsonObject o = lotJson(lot, viewer);
        JsonArray images = new JsonArray();
        for (int i = 1; i <= lot.images; i++) {
            String url = imageUrl("lot-" + lot.id + "-" + i, Png.colourFor(lot.id + i));
            JsonObject image = new JsonObject();
            image.addProperty("row_id", i);
            image.addProperty("thumbnail_url", url);
            image.addProperty("preview_url", url);
            image.addProperty("detail_url", url);
            images.add(image);
        }
        o.add("images", images);
        JsonArray cats = new JsonArray();
        for (Category c : lot.categories) {
            cats.add(categoryJson(c));
        }
        o.add("categories", cats);
        o.addProperty("details", lot.description);
        o.addProperty("condition", lot.conditionReport);
        if (lot.spincar) {
            o.addProperty("spincar_url", url("lots/" + lot.id + "/spincar"));
        }
        return o;
    }

    JsonObject categoryJson(Category c) {
        JsonObject o = new JsonObject();
        o.addProperty("row_id", c.id);
        o.addProperty("name", c.name);
        return o;
    }

    JsonObject artistJson(Artist a, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("row_id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("is_watched", viewer != null && a.watchers.contains(viewer.id));
        o.addProperty("watch_url", url("artists/" + a.id + "/watch"));
        o.addProperty("cover_thumbnail_url", imageUrl("artist-" + a.id, Png.colourFor(a.id)));
        return o;
    }

    JsonObject bidJson(Bid b) {
        JsonObject o = new JsonObject();
        o.addProperty("row_id", b.id);
        o.addProperty("amount", text(b.max));
        o.addProperty("max_bid", text(b.max));
        o.addProperty("type", b.type);
        o.addProperty("currency_code", b.lot.auction.currency);
        o.addProperty("lot_id", b.lot.id);
        o.addProperty("auction_lot_id", b.lot.id);
        if (b.group != null) {
            o.addProperty("group_id", b.group);
        }
        return o;
    }

    JsonObject registrationJson(Registration r) {
        JsonObject o = registrationRef(r);
        if (r.approvedAt != 0) {
            o.addProperty("approved_at", date(r.approvedAt));
        }
        if (r.declinedAt != 0) {
            o.addProperty("declined_at", date(r.declinedAt));
        }
        o.addProperty("max_spendable", r.maxSpendable);
        o.addProperty("shipping_method", r.shippingMethod);
        JsonArray bids = new JsonArray();
        for (Lot lot : r.auction.lots) {
            Bid best = bestBids(lot).get(r.customer.id);
            if (best != null) {
                bids.add(bidJson(best));
            }
        }
        o.add("bids", bids);
        o.add("live_bids", new JsonArray());
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, Integer> g : groupSizes(r).entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("row_id", g.getKey());
            group.addProperty("name", g.getKey());
            group.addProperty("quantity", r.groupQuantities.getOrDefault(g.getKey(), 1));
            group.addProperty("lot_count", g.getValue());
            groups.add(group);
        }
        JsonObject eitherOr = new JsonObject();
        eitherOr.add("groups", groups);
        o.add("either_or", eitherOr);
        return o;
    }

    /** The customer's either-or groups in the registration's auction: group id to number of lots bid on in it. */
    Map<String, Integer> groupSizes(Registration r) {
        Map<String, Integer> sizes = new TreeMap<>();
        for (Lot lot : r.auction.lots) {
            Bid best = bestBids(lot).get(r.customer.id);
            if (best != null && best.group != null) {
                sizes.merge(best.group, 1, Integer::sum);
            }
        }
        return sizes;
    }

    /** The group of the customer's bid on the lot, or null. */
    String bidGroup(Lot lot, User user) {
        Bid best = bestBids(lot).get(user.id);
        return best != null ? best.group : null;
    }

    /**
     * Sets how many lots of each group the customer wants at most: from 1 to one less than the
     * group's lots (1 for a group of one lot), the choices the group screen offers.
     */
    void setGroupQuantities(Registration r, JsonArray groups) {
        Map<String, Integer> sizes = groupSizes(r);
        Map<String, Integer> chosen = new HashMap<>();
        for (JsonElement g : groups) {
            String id = str(g, "row_id") != null ? str(g, "row_id") : str(g, "name");
            Integer size = sizes.get(id);
            if (size == null) {
                throw ApiError.notFound("Group " + id);
            }
            JsonElement q = g.getAsJsonObject().get("quantity");
            int quantity = q == null || q.isJsonNull() ? 1 : q.getAsInt();
            int most = size == 1 ? 1 : size - 1;
            if (quantity < 1 || quantity > most) {
                throw new ApiError(422, "GROUP-QUANTITY",
                        "Group " + id + " can win from 1 to " + most + " of its " + size + " lots");
            }
            chosen.put(id, quantity);
        }
        r.groupQuantities.putAll(chosen);
    }

    /** Takes the customer's bids in the auction out of the group; false when none was in it. */
    boolean deleteGroup(Registration r, String id) {
        boolean removed = false;
        for (Lot lot : r.auction.lots) {
            for (Bid b : lot.bids) {
                if (b.customer == r.customer && id.equals(b.group)) {
                    b.group = null;
                    removed = true;
                }
            }
        }
        r.groupQuantities.remove(id);
        return removed;
    }

    JsonObject tenantJson() {
        JsonObject t = new JsonObject();
        t.addProperty("row_id", str(tenant, "row_id"));
        t.addProperty("self_url", url("tenant"));
        for (String key : new String[]{"absentee_bid_enabled", "choice_absentee_bid_allowed", "show_checkboxes",
                "manually_approve_online_bids", "poll_interval_minutes", "event_message_service_name"}) {
            t.add(key, tenant.get(key));
        }
        String ws = base.replaceFirst("^http", "ws") + "realtime/timed";
        t.addProperty("websocket_url", ws);
        t.addProperty("event_websocket_url", ws);
        t.add("bid_table", bidTable.deepCopy());
        return t;
    }

    JsonObject customerJson(User u) {
        JsonObject o = u.profile.deepCopy();
        o.addProperty("row_id", u.id);
        o.addProperty("self_url", url("users/me"));
        o.addProperty("email", u.email);
        o.addProperty("email_verified", u.emailVerified);
        if (u.homeAddress != null) {
            o.add("home_address", u.homeAddress);
        }
        if (u.shippingAddress != null) {
            o.add("shipping_address", u.shippingAddress);
            o.addProperty("shipping_address_id", str(u.shippingAddress, "row_id"));
        }
        JsonArray cards = new JsonArray();
        for (JsonObject c : u.cards.values()) {
            cards.add(c);
        }
        o.add("credit_cards", cards);
        JsonArray regs = new JsonArray();
        for (Registration r : registrations) {
            if (r.customer == u) {
                regs.add(registrationJson(r));
            }
        }
        o.add("registrations", regs);
        o.addProperty("is_passwordless", false);
        o.addProperty("is_social_account", false);
        o.addProperty("auto_approve_auction_registrations", tenant.get("auto_approve_registrations").getAsBoolean());
        if (shopDomain != null) {
            JsonObject shop = new JsonObject();
            shop.addProperty("shop_domain", shopDomain);
            shop.addProperty("storefront_api_key", shopAccessToken);
            o.add("shopify", shop);
        }
        o.add("tenant", tenantJson());
        return o;
    }

    Collection<Lot> allLots() {
        return lots.values();
    }
}
