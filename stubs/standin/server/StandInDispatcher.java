// Stand-in of the auction platform's server (not part of the app): routes each request of the
// auctions REST API to a handler that computes the answer from the request and the state.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The stand-in's routes. Answers use the platform's envelope {"response": ..., "query_info": ...}
 * (a few shapes that the app reads whole are sent bare); errors use {"error": {message, class,
 * superclasses}}.
 */
final class StandInDispatcher extends Dispatcher {

    private static final int DEFAULT_PAGE_SIZE = 20;
    private static final int MAX_PAGE_SIZE = 200;

    private final StandInState mState;
    private final TimedFeed mTimedFeed;
    private final LiveRoom mLiveRoom;
    private final Auth0StandIn mAuth0;
    private final AzureAdStandIn mAzure;
    private final BraintreeStandIn mBraintree;

    StandInDispatcher(StandInState state, TimedFeed timedFeed, LiveRoom liveRoom) {
        mState = state;
        mAuth0 = new Auth0StandIn(state);
        mAzure = new AzureAdStandIn(state);
        mBraintree = new BraintreeStandIn(state);
        mTimedFeed = timedFeed;
        mLiveRoom = liveRoom;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        Query q = new Query(request.getPath() == null ? "/" : request.getPath());
        String method = request.getMethod() == null ? "GET" : request.getMethod().toUpperCase(Locale.US);
        try {
            synchronized (mState) {
                return route(method, q, request);
            }
        } catch (ApiError e) {
            return json(e.status, e.toJson());
        } catch (RuntimeException e) {
            return json(500, new ApiError(500, "SERVER-ERROR", String.valueOf(e)).toJson());
        }
    }

    // ---- routing ----

    private MockResponse route(String method, Query q, RecordedRequest req) {
        StandInState.User viewer = viewer(req, q);
        List<String> s = q.segments;
        String first = s.isEmpty() ? "" : s.get(0);
        switch (first) {
            case "branding":
                if (q.is("branding") && method.equals("GET")) {
                    return ok(branding());
                }
                break;
            case "tenant":
                if (q.is("tenant") && method.equals("GET")) {
                    return ok(tenant());
                }
                break;
            case "currencies":
                if (q.is("currencies") && method.equals("GET")) {
                    return ok(mState.currencies.deepCopy());
                }
                break;
            case "realtime":
                if (q.is("realtime", "status") && method.equals("GET")) {
                    return ok(realtimeStatus(q));
                }
                if (q.is("realtime", "timed") && method.equals("GET")) {
                    return new MockResponse().withWebSocketUpgrade(
                            mTimedFeed.listenerFor(viewer != null ? viewer.id : null));
                }
                break;
            case "devices":
                if (q.is("devices") && method.equals("POST")) {
                    JsonObject device = body(req);
                    if (viewer != null) {
                        // A device registers again under its installation id: its new token replaces the old one.
                        viewer.devices.removeIf(d -> StandInState.str(d, "installation_id") != null
                                && StandInState.str(d, "installation_id").equals(StandInState.str(device, "installation_id")));
                        viewer.devices.add(device);
                    }
                    return ok(device);
                }
                break;
            case "auctions":
                return auctions(method, q, req, viewer);
            case "categories":
                if (q.is("categories") && method.equals("GET")) {
                    return json(200, categories(null, q));
                }
                break;
            case "lots":
                return lots(method, q, req, viewer);
            case "ndas":
                if (q.is("ndas", "*") && method.equals("POST")) {
                    StandInState.User user = signedIn(viewer);
                    String id = q.seg(1);
                    if (!mState.auctions.containsKey(id) && !mState.lots.containsKey(id)) {
                        throw ApiError.notFound("Auction or lot " + id);
                    }
                    user.ndas.add(id);
                    JsonObject o = new JsonObject();
                    o.addProperty("row_id", id);
                    o.addProperty("accepted", true);
                    return ok(o);
                }
                break;
            case "artists":
                return artists(method, q, viewer);
            case "images":
                return images(method, q, req);
            case "consignments":
                if (q.is("consignments") && method.equals("POST")) {
                    StandInState.User user = signedIn(viewer);
                    JsonObject record = body(req);
                    record.addProperty("row_id", mState.newId("consignment"));
                    record.addProperty("customer_id", user.id);
                    mState.consignments.add(record);
                    return ok(record);
                }
                break;
            case "users":
                return users(method, q, req, viewer);
            case "live":
                return mLiveRoom.route(method, q, req, viewer);
            case "auth0":
                return mAuth0.route(method, q, req);
            case "azure":
                return mAzure.route(method, q, req);
            case "braintree":
                return mBraintree.route(method, q, req);
            default:
                if (s.size() == 1 && method.equals("GET") && mState.seed.has("pages")
                        && mState.seed.getAsJsonObject("pages").has(first)) {
                    return page(mState.seed.getAsJsonObject("pages").getAsJsonObject(first), q);
                }
                break;
        }
        throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
    }

    /** An information page of the seed (terms, about us, ...) as plain HTML, for the platform asked. */
    private static MockResponse page(JsonObject page, Query q) {
        String platform = q.raw("platform");
        String html = "<html><head><title>" + StandInState.str(page, "title") + "</title></head><body><h1>"
                + StandInState.str(page, "title") + "</h1><p>" + StandInState.str(page, "body") + "</p>"
                + (platform != null ? "<p>Shown in the " + platform + " app.</p>" : "") + "</body></html>";
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
    }

    // ---- start ----

    private JsonObject branding() {
        JsonObject b = mState.branding.deepCopy();
        JsonObject icons = new JsonObject();
        for (Map.Entry<String, JsonElement> e : mState.branding.getAsJsonObject("icons").entrySet()) {
            int rgb = Integer.parseInt(e.getValue().getAsString(), 16);
            icons.addProperty(e.getKey(), mState.imageUrl("branding-" + e.getKey(), rgb));
        }
        b.add("icons", icons);
        // The web module's address without the closing '/': the app appends "/lots/<id>" to it.
        b.addProperty("webmodule_url", mState.url("").replaceAll("/$", ""));
        return b;
    }

    private JsonObject tenant() {
        JsonObject o = new JsonObject();
        o.add("tenant", mState.tenantJson());
        o.getAsJsonObject("tenant").add("auth0", mAuth0.settings());
        o.add("payment_processor", mState.tenant.get("payment_processor"));
        o.add("branding_automation_enabled", mState.tenant.get("branding_automation_enabled"));
        return o;
    }

    /** The realtime service to use; the request is signed with SHA-1 of "customer_id::session_token::date". */
    private JsonObject realtimeStatus(Query q) {
        if (!mState.tenant.get("status_check_enabled").getAsBoolean()) {
            throw new ApiError(404, "STATUS-CHECK-DISABLED", "The status check is switched off");
        }
        String customerId = q.raw("customer_id");
        String date = q.raw("date");
        String hash = q.raw("hash");
        if (customerId == null || date == null || hash == null) {
            throw ApiError.badRequest("customer_id, date and hash are required");
        }
        boolean signed = false;
        for (Map.Entry<String, StandInState.User> e : mState.sessions.entrySet()) {
            if (e.getValue().id.equals(customerId) && sha1(customerId + "::" + e.getKey() + "::" + date).equals(hash)) {
                signed = true;
                break;
            }
        }
        if (!signed) {
            throw new ApiError(403, "INVALID-HASH", "The status request is not signed by a session of this customer");
        }
        JsonObject o = new JsonObject();
        o.add("event_message_service_name", mState.tenant.get("event_message_service_name"));
        o.add("event_message_service_call_interval", mState.tenant.get("status_call_interval_minutes"));
        return o;
    }

    // ---- auctions ----

    private MockResponse auctions(String method, Query q, RecordedRequest req, StandInState.User viewer) {
        List<String> s = q.segments;
        if (s.size() == 2 && method.equals("GET")
                && (s.get(1).equals("upcoming") || s.get(1).equals("past") || s.get(1).equals("calendar"))) {
            return json(200, auctionList(s.get(1), q, viewer));
        }
        if (s.size() < 2) {
            throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
        }
        StandInState.Auction a = mState.auction(s.get(1));
        if (s.size() == 2 && method.equals("GET")) {
            return ok(mState.auctionJson(a));
        }
        if (q.is("auctions", "*", "detail") && method.equals("GET")) {
            return ok(mState.auctionDetailJson(a));
        }
        if (q.is("auctions", "*", "lots") && method.equals("GET")) {
            return json(200, lotList(new ArrayList<>(a.lots), q, viewer));
        }
        if (q.is("auctions", "*", "categories") && method.equals("GET")) {
            return json(200, categories(a, q));
        }
        if (q.is("auctions", "*", "registration")) {
            StandInState.User user = signedIn(viewer);
            if (method.equals("POST")) {
                return json(200, registerToBid(a, user, body(req)));
            }
            if (method.equals("PUT")) {
                return ok(updateRegistration(a, user, body(req)));
            }
        }
        if (q.is("auctions", "*", "groups") && method.equals("PUT")) {
            StandInState.Registration r = approvedRegistration(a, signedIn(viewer));
            JsonObject entry = body(req);
            if (!entry.has("groups") || !entry.get("groups").isJsonArray()) {
                throw ApiError.badRequest("groups are required");
            }
            mState.setGroupQuantities(r, entry.getAsJsonArray("groups"));
            return ok(mState.registrationJson(r));
        }
        if (q.is("auctions", "*", "groups", "*") && method.equals("DELETE")) {
            StandInState.Registration r = approvedRegistration(a, signedIn(viewer));
            String name = q.seg(3);
            if (!mState.deleteGroup(r, name)) {
                throw ApiError.notFound("Group " + name);
            }
            return ok(mState.registrationJson(r));
        }
        if (q.is("auctions", "*", "lots", "*", "bids")) {
            StandInState.User user = signedIn(viewer);
            StandInState.Lot lot = mState.lot(q.seg(3));
            if (lot.auction != a) {
                throw ApiError.notFound("Lot " + q.seg(3) + " in auction " + a.id);
            }
            if (method.equals("POST")) {
                return ok(mState.placeBid(lot, user, body(req)));
            }
            if (method.equals("DELETE")) {
                mState.deleteBids(lot, user);
                return ok(mState.timedBid(lot));
            }
        }
        throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
    }

    private JsonObject auctionList(String kind, Query q, StandInState.User viewer) {
        List<StandInState.Auction> list = new ArrayList<>();
        String text = q.text("q");
        for (StandInState.Auction a : mState.auctions.values()) {
            boolean closed = mState.isClosed(a);
            if (kind.equals("past") ? !closed : closed) {
                continue;
            }
            if (kind.equals("upcoming") && a.calendarOnly) {
                continue;
            }
            if (q.flag("has_bids")) {
                if (viewer == null) {
                    continue;
                }
                boolean has = false;
                for (StandInState.Lot lot : a.lots) {
                    has |= mState.userBidOn(lot, viewer);
                }
                if (!has) {
                    continue;
                }
            }
            if (text != null && !text.isEmpty() && !contains(a.title, text) && !contains(a.description, text)
                    && !contains(a.code, text)) {
                continue;
            }
            list.add(a);
        }
        Comparator<StandInState.Auction> order = null;
        List<String> fields = q.joined("order_by");
        List<String> dirs = q.joined("order");
        for (int i = 0; i < fields.size(); i++) {
            Comparator<StandInState.Auction> c;
            switch (fields.get(i)) {
                case "name":
                    c = Comparator.comparing(a -> a.title.toLowerCase(Locale.ROOT));
                    break;
                case "created":
                    c = Comparator.comparingInt(a -> a.order);
                    break;
                case "auction_date":
                    c = Comparator.comparingLong(a -> a.start);
                    break;
                default:
                    throw ApiError.badRequest("Auctions cannot be ordered by " + fields.get(i));
            }
            if (isDesc(dirs, i)) {
                c = c.reversed();
            }
            order = order == null ? c : order.thenComparing(c);
        }
        if (order == null) {
            order = kind.equals("past") ? Comparator.comparingLong((StandInState.Auction a) -> a.end).reversed()
                    : Comparator.comparingLong(a -> a.start);
        }
        list.sort(order);
        List<JsonObject> items = new ArrayList<>();
        for (StandInState.Auction a : list) {
            items.add(mState.auctionJson(a));
        }
        return page(items, q, -1);
    }

    private JsonObject categories(StandInState.Auction a, Query q) {
        Set<String> used = new TreeSet<>();
        if (a != null) {
            for (StandInState.Lot lot : a.lots) {
                for (StandInState.Category c : lot.categories) {
                    used.add(c.id);
                }
            }
        }
        List<StandInState.Category> list = new ArrayList<>();
        for (StandInState.Category c : mState.categories.values()) {
            if (a == null || used.contains(c.id)) {
                list.add(c);
            }
        }
        List<String> fields = q.joined("order_by");
        if (!fields.isEmpty()) {
            if (!fields.get(0).equals("name")) {
                throw ApiError.badRequest("Categories cannot be ordered by " + fields.get(0));
            }
            Comparator<StandInState.Category> c = Comparator.comparing(x -> x.name.toLowerCase(Locale.ROOT));
            list.sort(isDesc(q.joined("order"), 0) ? c.reversed() : c);
        }
        List<JsonObject> items = new ArrayList<>();
        for (StandInState.Category c : list) {
            items.add(mState.categoryJson(c));
        }
        JsonObject paged = page(items, q, -1);
        JsonObject whole = new JsonObject();
        whole.add("result_page", paged.get("response"));
        whole.add("query_info", paged.get("query_info"));
        return whole;
    }

    private JsonObject registerToBid(StandInState.Auction a, StandInState.User user, JsonObject request) {
        if (mState.isClosed(a)) {
            throw new ApiError(422, "AUCTION-CLOSED", "This auction has closed");
        }
        StandInState.Registration r = mState.registration(a, user);
        if (r == null) {
            r = new StandInState.Registration();
            r.id = mState.newId("reg");
            r.auction = a;
            r.customer = user;
            int paddle = 100 * (a.order + 1);
            for (StandInState.Registration other : mState.registrations) {
                if (other.auction == a) {
                    paddle = Math.max(paddle, Integer.parseInt(other.paddle));
                }
            }
            r.paddle = String.valueOf(paddle + 1);
            if (mState.tenant.get("auto_approve_registrations").getAsBoolean()) {
                r.approvedAt = mState.now();
            }
            mState.registrations.add(r);
        }
        r.request = request;
        String max = StandInState.str(request, "max_spendable");
        // requested_max_spendable is a yes/no flag: the customer chose the limit in max_spendable,
        // where "max" asks for no limit of the customer's own.
        boolean requested = request.has("requested_max_spendable") && !request.get("requested_max_spendable").isJsonNull()
                && request.get("requested_max_spendable").getAsBoolean();
        if (requested && "max".equals(max)) {
            r.maxSpendable = null;
        } else if (max != null) {
            StandInState.money(max);
            r.maxSpendable = max;
        }
        if (StandInState.str(request, "shipping_method") != null) {
            r.shippingMethod = StandInState.str(request, "shipping_method");
        }
        JsonObject o = new JsonObject();
        o.addProperty("message", r.approvedAt != 0 ? "You are registered to bid" : "Your registration awaits approval");
        o.add("response", mState.registrationJson(r));
        return o;
    }

    private JsonObject updateRegistration(StandInState.Auction a, StandInState.User user, JsonObject entry) {
        StandInState.Registration r = mState.registration(a, user);
        if (r == null) {
            throw new ApiError(404, "REGISTRATION-NOT-FOUND", "You are not registered for this auction");
        }
        String max = StandInState.str(entry, "max_spendable");
        if (max != null) {
            StandInState.money(max);
            r.maxSpendable = max;
        }
        if (entry.has("shipping_method")) {
            String method = StandInState.str(entry, "shipping_method");
            r.shippingMethod = method == null || method.isEmpty() ? null : method;
        }
        if (entry.has("either_or") && entry.get("either_or").isJsonObject()) {
            r.eitherOr = entry.get("either_or");
        }
        return mState.registrationJson(r);
    }

    private StandInState.Registration approvedRegistration(StandInState.Auction a, StandInState.User user) {
        StandInState.Registration r = mState.registration(a, user);
        if (r == null || r.approvedAt == 0) {
            throw new ApiError(403, "AUCTION-REGISTRATION-REQUIRED", "Register for this auction first");
        }
        return r;
    }

    // ---- lots ----

    private MockResponse lots(String method, Query q, RecordedRequest req, StandInState.User viewer) {
        List<String> s = q.segments;
        if (s.size() == 2 && method.equals("GET") && (s.get(1).equals("upcoming") || s.get(1).equals("past"))) {
            boolean past = s.get(1).equals("past");
            List<StandInState.Lot> scope = new ArrayList<>();
            for (StandInState.Auction a : mState.auctions.values()) {
                if (mState.isClosed(a) == past) {
                    scope.addAll(a.lots);
                }
            }
            return json(200, lotList(scope, q, viewer));
        }
        if (s.size() < 2) {
            throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
        }
        StandInState.Lot lot = mState.lot(s.get(1));
        if (s.size() == 2 && method.equals("GET")) {
            return ok(mState.lotDetailJson(lot, viewer));
        }
        if (q.is("lots", "*", "watch")) {
            StandInState.User user = signedIn(viewer);
            if (method.equals("POST")) {
                lot.watchers.add(user.id);
                return ok(mState.lotJson(lot, user));
            }
            if (method.equals("DELETE")) {
                lot.watchers.remove(user.id);
                return ok(mState.lotJson(lot, user));
            }
        }
        if (q.is("lots", "*", "comments")) {
            if (method.equals("GET")) {
                return json(200, page(new ArrayList<>(lot.comments), q, -1));
            }
            if (method.equals("POST")) {
                StandInState.User user = signedIn(viewer);
                String text = StandInState.str(body(req), "text");
                if (text == null || text.trim().isEmpty()) {
                    throw ApiError.badRequest("A comment needs a text");
                }
                JsonObject c = new JsonObject();
                c.addProperty("row_id", mState.newId("comment"));
                c.addProperty("text", text.trim());
                c.addProperty("created", StandInState.date(mState.now()));
                c.addProperty("customer_id", user.id);
                c.addProperty("author", StandInState.str(user.profile, "given_name"));
                lot.comments.add(c);
                return ok(c);
            }
        }
        if (q.is("lots", "*", "documents", "*") && method.equals("GET")) {
            signedIn(viewer);
            int n;
            try {
                n = Integer.parseInt(q.seg(3));
            } catch (NumberFormatException e) {
                n = -1;
            }
            if (lot.documents == null || n < 1 || n > lot.documents.size()) {
                throw ApiError.notFound("Document " + q.seg(3) + " of lot " + lot.number);
            }
            JsonObject d = lot.documents.get(n - 1).getAsJsonObject().deepCopy();
            d.addProperty("url", mState.url("files/" + lot.id + "-" + n + ".pdf?signature=" + mState.newToken()));
            return ok(d);
        }
        if (q.is("lots", "*", "spincar") && method.equals("GET")) {
            if (!lot.spincar) {
                throw ApiError.notFound("360-degree view of lot " + lot.number);
            }
            JsonObject o = new JsonObject();
            o.addProperty("url", mState.url("spin/" + lot.id));
            return json(200, o);
        }
        if (q.is("lots", "*", "condition_report") && method.equals("GET")) {
            if (lot.conditionReport == null) {
                throw ApiError.notFound("Condition report of lot " + lot.number);
            }
            JsonObject o = mState.lotDetailJson(lot, viewer);
            o.addProperty("condition_report", lot.conditionReport);
            return ok(o);
        }
        if (q.is("lots", "*", "condition_report", "requests") && method.equals("POST")) {
            JsonObject r = body(req);
            String email = StandInState.str(r, "email");
            if (email == null || !email.contains("@")) {
                throw ApiError.badRequest("An e-mail address is required");
            }
            r.addProperty("row_id", mState.newId("crr"));
            lot.conditionReportRequests.add(r);
            return ok(r);
        }
        throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
    }

    private JsonObject lotList(List<StandInState.Lot> scope, Query q, StandInState.User viewer) {
        List<Predicate<StandInState.Lot>> filters = new ArrayList<>();
        String text = q.text("q");
        if (text != null && !text.isEmpty()) {
            filters.add(l -> contains(l.title, text) || contains(l.description, text)
                    || (l.artist != null && contains(l.artist.name, text)) || text.equals(l.number));
        }
        List<String> cats = q.list("categories");
        if (!cats.isEmpty()) {
            filters.add(l -> {
                for (StandInState.Category c : l.categories) {
                    if (cats.contains(c.id)) {
                        return true;
                    }
                }
                return false;
            });
        }
        String artist = q.text("artist");
        if (artist != null && !artist.isEmpty()) {
            filters.add(l -> l.artist != null && (l.artist.id.equals(artist) || l.artist.name.equalsIgnoreCase(artist)));
        }
        // all_lots=true asks for every lot the customer bid on (won, lost or open), as the bids
        // views of the catalogue and of "my bids" use it beside won=true and lost=true.
        boolean personal = q.flag("watched") || q.flag("watched_artist") || q.flag("won") || q.flag("lost")
                || q.raw("absentee_bids") != null || q.flag("all_lots");
        if (personal && viewer == null) {
            throw ApiError.unauthorized();
        }
        if (q.flag("watched")) {
            filters.add(l -> l.watchers.contains(viewer.id));
        }
        if (q.flag("watched_artist")) {
            filters.add(l -> l.artist != null && l.artist.watchers.contains(viewer.id));
        }
        if (q.flag("won")) {
            filters.add(l -> mState.userWon(l, viewer));
        }
        if (q.flag("lost")) {
            filters.add(l -> mState.isLotClosed(l) && mState.userBidOn(l, viewer) && !mState.userWon(l, viewer));
        }
        if (q.raw("absentee_bids") != null || q.flag("all_lots")) {
            filters.add(l -> mState.userBidOn(l, viewer));
        }
        String bidGroup = q.raw("bid_group");
        if (bidGroup != null && !bidGroup.isEmpty()) {
            filters.add(l -> viewer != null && bidGroup.equals(mState.bidGroup(l, viewer)));
        }
        if ("active".equals(q.raw("status"))) {
            filters.add(l -> "active".equals(mState.lotStatus(l)));
        }
        List<StandInState.Lot> list = new ArrayList<>();
        for (StandInState.Lot l : scope) {
            boolean keep = true;
            for (Predicate<StandInState.Lot> f : filters) {
                keep &= f.test(l);
            }
            if (keep) {
                list.add(l);
            }
        }
        Comparator<StandInState.Lot> order = null;
        List<String> fields = q.joined("order_by");
        List<String> dirs = q.joined("order");
        for (int i = 0; i < fields.size(); i++) {
            Comparator<StandInState.Lot> c = lotComparator(fields.get(i));
            if (c == null) {
                continue;
            }
            if (isDesc(dirs, i)) {
                c = c.reversed();
            }
            order = order == null ? c : order.thenComparing(c);
        }
        if (order == null) {
            order = Comparator.comparingInt((StandInState.Lot l) -> l.auction.order).thenComparingInt(l -> l.order);
        }
        list.sort(order);
        int goTo = -1;
        String goToLot = q.raw("go_to_lot");
        if (goToLot != null) {
            for (int i = 0; i < list.size(); i++) {
                if (goToLot.equals(list.get(i).number)) {
                    goTo = i;
                }
            }
            if (goTo < 0) {
                throw ApiError.notFound("Lot number " + goToLot);
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (StandInState.Lot l : list) {
            items.add(mState.lotJson(l, viewer));
        }
        return page(items, q, goTo);
    }

    /** The order of one order_by field; null for a field these lots have no value for (vintage, bid_group). */
    private Comparator<StandInState.Lot> lotComparator(String field) {
        switch (field) {
            case "lot_number":
                return Comparator.comparing((StandInState.Lot l) -> number(l.number)).thenComparing(l -> l.number);
            case "artist_name":
                return Comparator.comparing(l -> l.artist != null ? l.artist.name.toLowerCase(Locale.ROOT) : "");
            case "estimate_low":
                return Comparator.comparing(l -> orZero(l.estimateLow));
            case "estimate_high":
                return Comparator.comparing(l -> orZero(l.estimateHigh));
            case "is_active":
                return Comparator.comparingInt(l -> "active".equals(mState.lotStatus(l)) ? 1 : 0);
            case "extended_end_time":
                return Comparator.comparingLong(l -> l.end);
            case "created":
            case "preferred_order":
                return Comparator.comparingInt((StandInState.Lot l) -> l.auction.order).thenComparingInt(l -> l.order);
            case "current_bid":
                return Comparator.comparing(l -> orZero(l.current));
            case "current_price":
                return Comparator.comparing(l -> l.current != null ? l.current : orZero(l.startingPrice));
            case "name":
                return Comparator.comparing(l -> l.title.toLowerCase(Locale.ROOT));
            case "auction_date":
                return Comparator.comparingLong(l -> l.auction.start);
            case "vintage":
            case "bid_group":
                return null;
            default:
                throw ApiError.badRequest("Lots cannot be ordered by " + field);
        }
    }

    // ---- artists ----

    private MockResponse artists(String method, Query q, StandInState.User viewer) {
        if (q.is("artists") && method.equals("GET")) {
            if (q.flag("watched_artist") && viewer == null) {
                throw ApiError.unauthorized();
            }
            String text = q.text("q");
            List<StandInState.Artist> list = new ArrayList<>();
            for (StandInState.Artist a : mState.artists.values()) {
                if (q.flag("watched_artist") && !a.watchers.contains(viewer.id)) {
                    continue;
                }
                if (text != null && !text.isEmpty() && !contains(a.name, text)) {
                    continue;
                }
                list.add(a);
            }
            Comparator<StandInState.Artist> c = Comparator.comparing(a -> a.name.toLowerCase(Locale.ROOT));
            list.sort(isDesc(q.joined("order"), 0) ? c.reversed() : c);
            List<JsonObject> items = new ArrayList<>();
            for (StandInState.Artist a : list) {
                items.add(mState.artistJson(a, viewer));
            }
            JsonObject paged = page(items, q, -1);
            JsonObject whole = new JsonObject();
            whole.add("result_page", paged.get("response"));
            whole.add("query_info", paged.get("query_info"));
            return json(200, whole);
        }
        if (q.is("artists", "*", "watch")) {
            StandInState.User user = signedIn(viewer);
            StandInState.Artist a = mState.artists.get(q.seg(1));
            if (a == null) {
                throw ApiError.notFound("Artist " + q.seg(1));
            }
            if (method.equals("POST")) {
                a.watchers.add(user.id);
                return ok(mState.artistJson(a, user));
            }
            if (method.equals("DELETE")) {
                a.watchers.remove(user.id);
                return ok(mState.artistJson(a, user));
            }
        }
        throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
    }

    // ---- images ----

    private MockResponse images(String method, Query q, RecordedRequest req) {
        if (q.is("images", "solid", "*", "*") && method.equals("GET")) {
            int rgb;
            try {
                rgb = Integer.parseInt(q.seg(2), 16);
            } catch (NumberFormatException e) {
                throw ApiError.notFound("Image " + q.path);
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(Png.solid(320, 240, rgb)));
        }
        if (q.is("images", "uploads", "*") && method.equals("GET")) {
            byte[] bytes = mState.uploads.get(q.seg(2));
            if (bytes == null) {
                throw ApiError.notFound("Image " + q.seg(2));
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg")
                    .setBody(new Buffer().write(bytes));
        }
        if (q.is("images") && method.equals("POST")) {
            byte[] bytes = imagePart(req);
            if (bytes == null || bytes.length == 0) {
                throw ApiError.badRequest("No image sent");
            }
            String id = mState.newId("image");
            mState.uploads.put(id, bytes);
            JsonArray records = new JsonArray();
            JsonObject record = new JsonObject();
            record.addProperty("image_id", id);
            record.addProperty("url", mState.url("images/uploads/" + id));
            records.add(record);
            return ok(records);
        }
        throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
    }

    /** The bytes of the first part named "image[]" (or "image") of a multipart request. */
    private static byte[] imagePart(RecordedRequest req) {
        MediaType type = MediaType.parse(String.valueOf(req.getHeader("Content-Type")));
        String boundary = type != null ? type.parameter("boundary") : null;
        if (boundary == null) {
            throw ApiError.badRequest("An image upload is a multipart request");
        }
        try (MultipartReader reader = new MultipartReader(req.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                if (disposition.contains("name=\"image[]\"") || disposition.contains("name=\"image\"")) {
                    return part.body().readByteArray();
                }
            }
            return null;
        } catch (java.io.IOException e) {
            throw ApiError.badRequest("The multipart body cannot be read: " + e.getMessage());
        }
    }

    // ---- users ----

    private MockResponse users(String method, Query q, RecordedRequest req, StandInState.User viewer) {
        if (q.is("users") && method.equals("POST")) {
            return ok(createUser(body(req), q.raw("card_token")));
        }
        if (q.is("users", "login") && method.equals("POST")) {
            JsonObject b = body(req);
            String email = StandInState.str(b, "email");
            String password = StandInState.str(b, "password");
            StandInState.User user = mState.userByEmail(email);
            if (user == null || user.password == null || !user.password.equals(password)) {
                throw new ApiError(401, "INVALID-CREDENTIALS", "The e-mail address or password is not right");
            }
            return ok(session(user));
        }
        if (q.is("users", "login", "auth0") && method.equals("POST")) {
            StandInState.User user = mAuth0.userOf(StandInState.str(body(req), "access_token"));
            if (user == null) {
                throw new ApiError(401, "INVALID-ACCESS-TOKEN-ERROR", "The auth0 token cannot be checked");
            }
            return ok(session(user));
        }
        if (q.is("users", "login", "azure") && method.equals("POST")) {
            // An Azure account signs in as the customer of one of its buyer numbers.
            JsonObject b = body(req);
            StandInState.User user = mAzure.userOf(StandInState.str(b, "access_token"));
            if (user == null) {
                throw new ApiError(401, "INVALID-ACCESS-TOKEN-ERROR", "The azure token cannot be checked");
            }
            boolean own = false;
            for (JsonElement number : buyerNumbers(user)) {
                own |= number.getAsString().equals(StandInState.str(b, "user_id"));
            }
            if (!own) {
                throw new ApiError(422, "INVALID-BUYER-NUMBER", "Buyer number " + StandInState.str(b, "user_id")
                        + " is not one of this account's");
            }
            return ok(session(user));
        }
        if (q.is("users", "me", "buyer_numbers") && method.equals("GET")) {
            JsonObject o = new JsonObject();
            o.add("numbers", buyerNumbers(signedIn(viewer != null ? viewer : mAzure.userOf(q.raw("access_token")))));
            return json(200, o);
        }
        if (q.is("users", "password_reset") && method.equals("POST")) {
            String email = StandInState.str(body(req), "email");
            if (email == null || !email.contains("@")) {
                throw ApiError.badRequest("An e-mail address is required");
            }
            StandInState.User user = mState.userByEmail(email);
            if (user != null) {
                user.passwordResets++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("message", "If " + email + " has an account, a reset link is on its way");
            return ok(o);
        }
        if (q.segments.size() < 2 || !q.seg(1).equals("me")) {
            throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
        }
        StandInState.User user = signedIn(viewer);
        if (q.is("users", "me")) {
            if (method.equals("GET")) {
                return ok(mState.customerJson(user));
            }
            if (method.equals("PUT")) {
                JsonObject b = body(req);
                for (Map.Entry<String, JsonElement> e : b.entrySet()) {
                    if (!e.getKey().equals("row_id") && !e.getKey().equals("email")) {
                        user.profile.add(e.getKey(), e.getValue());
                    }
                }
                return ok(mState.customerJson(user));
            }
        }
        if (q.is("users", "me", "password") && method.equals("PUT")) {
            JsonObject b = body(req);
            String password = StandInState.str(b, "password");
            if (password == null || password.length() < 6) {
                throw new ApiError(422, "INVALID-PASSWORD", "A password needs at least 6 characters");
            }
            if (user.password != null && !user.password.equals(StandInState.str(b, "current_password"))) {
                throw new ApiError(401, "INVALID-CREDENTIALS", "The current password is not right");
            }
            user.password = password;
            return ok(message("Password changed"));
        }
        if (q.is("users", "me", "delete") && method.equals("POST")) {
            JsonObject b = body(req);
            if (!b.has("confirm") || !b.get("confirm").getAsBoolean()) {
                throw ApiError.badRequest("Deleting the account needs confirm=true");
            }
            if (user.password != null && !user.password.equals(StandInState.str(b, "password"))) {
                throw new ApiError(401, "INVALID-CREDENTIALS", "The password is not right");
            }
            mState.users.remove(user.id);
            mState.sessions.values().removeIf(u -> u == user);
            return ok(message("Account deleted"));
        }
        if (q.is("users", "me", "verification_email") && method.equals("POST")) {
            user.verificationEmails++;
            JsonObject o = new JsonObject();
            o.addProperty("message", "A verification e-mail was sent to " + user.email);
            o.add("response", message("sent"));
            return json(200, o);
        }
        if (q.is("users", "me", "addresses") && method.equals("POST")) {
            JsonObject address = body(req);
            address.addProperty("row_id", mState.newId("addr"));
            user.addresses.put(StandInState.str(address, "row_id"), address);
            if (user.homeAddress == null) {
                user.homeAddress = address;
            }
            return ok(address);
        }
        if (q.is("users", "me", "addresses", "*") && method.equals("PUT")) {
            JsonObject address = user.addresses.get(q.seg(3));
            if (address == null) {
                throw ApiError.notFound("Address " + q.seg(3));
            }
            for (Map.Entry<String, JsonElement> e : body(req).entrySet()) {
                if (!e.getKey().equals("row_id")) {
                    address.add(e.getKey(), e.getValue());
                }
            }
            return ok(address);
        }
        if ((q.is("users", "me", "shipping_address") || q.is("users", "me", "billing_address")) && method.equals("POST")) {
            JsonObject address = body(req);
            address.addProperty("row_id", mState.newId("addr"));
            user.addresses.put(StandInState.str(address, "row_id"), address);
            if (q.seg(2).equals("shipping_address")) {
                user.shippingAddress = address;
            } else {
                user.billingAddress = address;
            }
            return ok(address);
        }
        if (q.is("users", "me", "credit_cards") && method.equals("POST")) {
            return ok(addCard(user, body(req)));
        }
        if (q.is("users", "me", "credit_cards", "*")) {
            JsonObject card = user.cards.get(q.seg(3));
            if (card == null) {
                throw ApiError.notFound("Card " + q.seg(3));
            }
            if (method.equals("DELETE")) {
                user.cards.remove(q.seg(3));
                return ok(card);
            }
            if (method.equals("PUT")) {
                return ok(updateCard(user, card, body(req)));
            }
        }
        if (q.is("users", "me", "setup_intents") && method.equals("POST")) {
            // Stripe's form: seti_<id>, its secret seti_<id>_secret_<x>.
            String id = mState.newId("seti").replace('-', '_');
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("client_secret", id + "_secret_" + mState.newToken().substring(0, 16));
            mState.setupIntents.put(id, o);
            return ok(o);
        }
        if (q.is("users", "me", "saved_searches")) {
            if (method.equals("GET")) {
                JsonArray list = new JsonArray();
                for (JsonObject s : user.savedSearches.values()) {
                    list.add(s);
                }
                JsonObject o = new JsonObject();
                o.add("saved_searches", list);
                return json(200, o);
            }
            if (method.equals("POST")) {
                JsonObject s = body(req);
                if (StandInState.str(s, "search_term") == null && StandInState.str(s, "name") == null) {
                    throw ApiError.badRequest("A saved search needs a name or a search term");
                }
                s.addProperty("row_id", mState.newId("search"));
                user.savedSearches.put(StandInState.str(s, "row_id"), s);
                return ok(s);
            }
        }
        if (q.is("users", "me", "saved_searches", "*")) {
            JsonObject s = user.savedSearches.get(q.seg(3));
            if (s == null) {
                throw ApiError.notFound("Saved search " + q.seg(3));
            }
            if (method.equals("DELETE")) {
                user.savedSearches.remove(q.seg(3));
                return ok(s);
            }
            if (method.equals("PUT")) {
                for (Map.Entry<String, JsonElement> e : body(req).entrySet()) {
                    if (!e.getKey().equals("row_id")) {
                        s.add(e.getKey(), e.getValue());
                    }
                }
                return ok(s);
            }
        }
        if (q.is("users", "me", "pickups") && method.equals("POST")) {
            JsonObject p = body(req);
            if (!p.has("address") || !p.get("address").isJsonObject()) {
                throw ApiError.badRequest("A pickup needs an address");
            }
            p.addProperty("row_id", mState.newId("pickup"));
            user.pickups.add(p);
            return ok(p);
        }
        throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
    }

    private JsonObject createUser(JsonObject request, String cardToken) {
        String email = StandInState.str(request, "email_address");
        if (email == null) {
            email = StandInState.str(request, "email");
        }
        if (email == null || !email.contains("@")) {
            throw new ApiError(422, "INVALID-EMAIL", "A valid e-mail address is required");
        }
        if (mState.userByEmail(email) != null) {
            throw new ApiError(422, "EMAIL-TAKEN", "An account with " + email + " exists already");
        }
        String password = StandInState.str(request, "password");
        if (password == null || password.length() < 6) {
            throw new ApiError(422, "INVALID-PASSWORD", "A password needs at least 6 characters");
        }
        StandInState.User user = new StandInState.User();
        user.id = mState.newId("cust");
        user.email = email.trim();
        user.password = password;
        for (String key : new String[]{"title", "given_name", "family_name", "company_name", "phone_number",
                "username_alias", "preferred_payment_method", "custom_fields"}) {
            if (request.has(key) && !request.get(key).isJsonNull()) {
                user.profile.add(key, request.get(key));
            }
        }
        if (request.has("shipping_address") && request.get("shipping_address").isJsonObject()) {
            JsonObject a = request.getAsJsonObject("shipping_address");
            a.addProperty("row_id", mState.newId("addr"));
            user.shippingAddress = a;
            user.homeAddress = a;
            user.addresses.put(StandInState.str(a, "row_id"), a);
        }
        if (request.has("billing_address") && request.get("billing_address").isJsonObject()) {
            JsonObject a = request.getAsJsonObject("billing_address");
            a.addProperty("row_id", mState.newId("addr"));
            user.billingAddress = a;
            user.addresses.put(StandInState.str(a, "row_id"), a);
        }
        mState.users.put(user.id, user);
        if (cardToken != null && !cardToken.isEmpty()) {
            JsonObject card = new JsonObject();
            card.addProperty("token", cardToken);
            if (request.has("card") && request.get("card").isJsonObject()) {
                card.add("card", request.get("card"));
            }
            addCard(user, card);
        }
        return session(user);
    }

    private JsonObject addCard(StandInState.User user, JsonObject request) {
        String token = StandInState.str(request, "token");
        // The app's NMI branch of Add card sends the card's details without a token: the card is kept from them.
        if ((token == null || token.isEmpty()) && !"nmi".equals(StandInState.str(mState.tenant, "payment_processor"))) {
            throw ApiError.badRequest("A card token is required");
        }
        // With Braintree the token is a nonce that its client API issued for the card, good once.
        if ("braintree".equals(StandInState.str(mState.tenant, "payment_processor")) && !mBraintree.consume(token)) {
            throw new ApiError(422, "CARD-TOKEN-INVALID", "Unknown or used Braintree nonce");
        }
        JsonObject given = request.has("card") && request.get("card").isJsonObject()
                ? request.getAsJsonObject("card") : new JsonObject();
        JsonObject card = new JsonObject();
        String id = mState.newId("card");
        card.addProperty("row_id", id);
        card.addProperty("credit_card_id", id);
        // The processor gives each stored card its own id, even when one test token is sent twice.
        card.addProperty("card_id", mState.newId("pm"));
        String last4 = StandInState.str(given, "last4");
        card.addProperty("last4", last4 != null ? last4 : token.length() >= 4 ? token.substring(token.length() - 4) : token);
        String brand = StandInState.str(given, "brand");
        card.addProperty("brand", brand != null ? brand : "Card");
        card.addProperty("exp_month", given.has("exp_month") ? given.get("exp_month").getAsInt() : 12);
        card.addProperty("exp_year", given.has("exp_year") ? given.get("exp_year").getAsInt() : 2030);
        card.addProperty("owner_name", StandInState.str(given, "name"));
        // The card's billing address, under the names the card records use (as updateCard maps them).
        String[][] address = {{"address_line1", "address"}, {"address_line2", "address_line_two"},
                {"address_city", "address_city"}, {"address_zip", "address_zip"},
                {"address_state", "address_state"}, {"address_country", "address_country"}};
        for (String[] m : address) {
            if (StandInState.str(given, m[0]) != null) {
                card.addProperty(m[1], StandInState.str(given, m[0]));
            }
        }
        card.addProperty("is_preferred", user.cards.isEmpty());
        card.addProperty("preferred", user.cards.isEmpty());
        user.cards.put(id, card);
        return card;
    }

    private JsonObject updateCard(StandInState.User user, JsonObject card, JsonObject b) {
        if (b.has("expiration_month")) {
            card.add("exp_month", b.get("expiration_month"));
        }
        if (b.has("expiration_year")) {
            card.add("exp_year", b.get("expiration_year"));
        }
        if (b.has("cardholder_name")) {
            card.add("owner_name", b.get("cardholder_name"));
        }
        String[][] map = {{"address_line1", "address"}, {"address_line2", "address_line_two"},
                {"address_city", "address_city"}, {"address_zip", "address_zip"},
                {"address_state", "address_state"}, {"address_country", "address_country"}};
        for (String[] m : map) {
            if (b.has(m[0])) {
                card.add(m[1], b.get(m[0]));
            }
        }
        boolean preferred = (b.has("is_preferred") && b.get("is_preferred").getAsBoolean())
                || (b.has("preferred") && b.get("preferred").getAsBoolean());
        if (preferred) {
            for (JsonObject other : user.cards.values()) {
                other.addProperty("is_preferred", other == card);
                other.addProperty("preferred", other == card);
            }
        }
        return card;
    }

    /** The buyer (paddle) numbers of the customer's approved registrations. */
    private JsonArray buyerNumbers(StandInState.User user) {
        JsonArray numbers = new JsonArray();
        for (StandInState.Registration r : mState.registrations) {
            if (r.customer == user && r.approvedAt != 0) {
                numbers.add(Integer.parseInt(r.paddle));
            }
        }
        return numbers;
    }

    private JsonObject session(StandInState.User user) {
        String token = mState.newToken();
        mState.sessions.put(token, user);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("message", "Signed in as " + user.email);
        o.addProperty("disallow_auto_login", false);
        return o;
    }

    // ---- plumbing ----

    /** The signed-in customer of a request (bearer token or access_token parameter), or null for a guest. */
    StandInState.User viewer(RecordedRequest req, Query q) {
        String auth = req.getHeader("Authorization");
        String token = null;
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = auth.substring(7).trim();
        } else if (q.raw("access_token") != null) {
            token = q.raw("access_token");
        } else if (q.raw("token") != null) {
            token = q.raw("token");
        }
        return token != null ? mState.sessions.get(token) : null;
    }

    static StandInState.User signedIn(StandInState.User viewer) {
        if (viewer == null) {
            throw ApiError.unauthorized();
        }
        return viewer;
    }

    static JsonObject body(RecordedRequest req) {
        String text = req.getBody().readUtf8();
        if (text.trim().isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement json = JsonParser.parseString(text);
            if (!json.isJsonObject()) {
                throw ApiError.badRequest("The body is not a JSON object");
            }
            return json.getAsJsonObject();
        } catch (com.google.gson.JsonParseException e) {
            throw ApiError.badRequest("The body is not JSON");
        }
    }

    /**
     * One page of {@code items} with its query_info; {@code goTo} (an index, or -1) picks the page
     * that holds that item instead of the offset parameter.
     */
    private JsonObject page(List<JsonObject> items, Query q, int goTo) {
        int size = Math.max(1, Math.min(MAX_PAGE_SIZE, q.integer("page_size", DEFAULT_PAGE_SIZE)));
        int offset = goTo >= 0 ? goTo - goTo % size : Math.max(0, q.integer("offset", 0));
        JsonArray pageItems = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + size); i++) {
            pageItems.add(items.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("total_num_results", items.size());
        info.addProperty("page_start_offset", offset);
        if (offset + size < items.size()) {
            Map<String, String> changes = new HashMap<>();
            changes.put("offset", String.valueOf(offset + size));
            if (goTo >= 0) {
                changes.put("go_to_lot", null);
            }
            info.addProperty("next_page_url", q.urlWith(mState.base, changes));
        } else {
            info.add("next_page_url", JsonNull.INSTANCE);
        }
        JsonObject o = new JsonObject();
        o.add("response", pageItems);
        o.add("query_info", info);
        return o;
    }

    private static boolean isDesc(List<String> dirs, int i) {
        if (dirs.isEmpty()) {
            return false;
        }
        return "desc".equalsIgnoreCase(dirs.get(Math.min(i, dirs.size() - 1)));
    }

    private static boolean contains(String haystack, String needle) {
        return haystack != null && haystack.toLowerCase(Locale.ROOT).contains(needle.toLowerCase(Locale.ROOT));
    }

    private static BigDecimal number(String lotNumber) {
        try {
            return new BigDecimal(lotNumber.replaceAll("[^0-9.]", ""));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static BigDecimal orZero(BigDecimal value) {
        return value != null ? value : BigDecimal.ZERO;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    static String sha1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return Base64.getEncoder().encodeToString(digest.digest(text.getBytes(StandardCharsets.ISO_8859_1)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"response": payload}. */
    static MockResponse ok(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.add("response", payload);
        return json(200, o);
    }

    static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }
}
