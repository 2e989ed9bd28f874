// Stand-in of the auction platform's server (not part of the app): the live sale rooms reached
// through an auction's realtime_server_url (join, server time, live bids) and their websocket,
// with a plain automatic auctioneer that opens each lot, takes bids at the asking price, gives a
// fair warning and closes the lot.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Live rooms, one per live (or timed-then-live) auction. Routes under "live/":
 * POST live/auctions/{id}/join -> JoinRoomResponse (whole body, with the tenant's "live_video" as
 * "video" when set); GET live/time -> {server_time (epoch ms), timestamp};
 * POST live/auctions/{id}/lots/{lot}/bids {amount} -> LiveBidResponse {response};
 * websocket live/auctions/{id}/socket?access_token=... carrying heartbeat, lot, state, bid and
 * rejected_bid messages. An auction's seed "choice_group" {row_id, group_mode, lots: [lot numbers]}
 * makes those lots a bidders'-choice group: its winner gets start_selecting_lots and answers
 * user_select_lots {lots_ids | not_interested} on the socket (user_select_lots_response,
 * then selecting_lots_finished and the lot's closing state to all).
 */
final class LiveRoom {

    static final String HEARTBEAT = "heartbeat";
    static final String LOT = "lot";
    static final String STATE = "state";
    static final String BID = "bid";
    static final String REJECTED_BID = "rejected_bid";
    static final String START_SELECTING_LOTS = "start_selecting_lots";
    static final String USER_SELECT_LOTS_RESPONSE = "user_select_lots_response";
    static final String SELECTING_LOTS_FINISHED = "selecting_lots_finished";

    /** A lot with no bid for this long gets its fair warning; the warning lasts as long again. */
    private final long mQuietMillis;
    private final long mWarningMillis;

    private final StandInState mState;
    private final Map<String, Room> mRooms = new HashMap<>();

    private static final class Room {
        StandInState.Auction auction;
        int lotIndex;
        String status = "paused";
        long startedAt;
        long lastActivity;
        long fairWarningAt;
        BigDecimal asking;
        JsonObject highBid;
        StandInState.User highBidder;
        boolean finished;
        /** While the winner of a choice group picks lots: when the choice ends (0: no choice under way). */
        long selectingUntil;
        /** The bids taken on the lot on the block, oldest first. */
        JsonArray bids = new JsonArray();
        final Map<WebSocket, String> sockets = new ConcurrentHashMap<>();
    }

    LiveRoom(StandInState state) {
        mState = state;
        mQuietMillis = state.tenant.has("live_quiet_seconds")
                ? state.tenant.get("live_quiet_seconds").getAsLong() * 1000L : 10_000L;
        mWarningMillis = mQuietMillis / 2;
    }

    private Room room(StandInState.Auction a) {
        if (!a.hasLivePart()) {
            throw new ApiError(404, "NOT-A-LIVE-AUCTION", a.title + " has no live sale");
        }
        Room room = mRooms.get(a.id);
        if (room == null) {
            room = new Room();
            room.auction = a;
            mRooms.put(a.id, room);
        }
        return room;
    }

    // Called under the state's lock by the dispatcher.
    MockResponse route(String method, Query q, RecordedRequest req, StandInState.User viewer) {
        if (q.is("live", "time") && method.equals("GET")) {
            JsonObject o = new JsonObject();
            long now = mState.now();
            o.addProperty("server_time", now);
            o.addProperty("timestamp", now);
            return StandInDispatcher.json(200, o);
        }
        if (q.segments.size() >= 3 && q.seg(1).equals("auctions")) {
            StandInState.Auction a = mState.auction(q.seg(2));
            Room room = room(a);
            if (q.is("live", "auctions", "*", "join") && (method.equals("POST") || method.equals("GET"))) {
                return StandInDispatcher.json(200, join(room, viewer));
            }
            if (q.is("live", "auctions", "*", "socket") && method.equals("GET")) {
                return new MockResponse().withWebSocketUpgrade(listenerFor(room, viewer != null ? viewer.id : null));
            }
            if (q.is("live", "auctions", "*", "lots", "*", "bids") && method.equals("POST")) {
                StandInState.User user = StandInDispatcher.signedIn(viewer);
                // A bid on a choice group (is_group) names the group: it is a bid on the group's lot on the block.
                StandInState.Lot lot = a.choiceGroup != null && q.seg(4).equals(StandInState.str(a.choiceGroup, "row_id"))
                        ? currentLot(room) : mState.lot(q.seg(4));
                return StandInDispatcher.ok(bid(room, lot, user, StandInDispatcher.body(req)));
            }
        }
        throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
    }

    private JsonObject join(Room room, StandInState.User viewer) {
        if (viewer == null) {
            throw new ApiError(401, "INVALID-ACCESS-TOKEN-ERROR", "Sign in to join the sale");
        }
        StandInState.Registration reg = mState.registration(room.auction, viewer);
        if (reg == null || reg.approvedAt == 0) {
            throw new ApiError(403, "REGISTRATION-NOT-FOUND", "Register for this auction to join its sale");
        }
        String token = null;
        for (Map.Entry<String, StandInState.User> e : mState.sessions.entrySet()) {
            if (e.getValue() == viewer) {
                token = e.getKey();
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("web_socket_url", mState.base.replaceFirst("^http", "ws") + "live/auctions/"
                + room.auction.id + "/socket?access_token=" + token);
        o.add("auction", mState.auctionJson(room.auction));
        o.add("user_details", mState.customerJson(viewer));
        o.addProperty("user_can_bid_off_increment", false);
        // The video session (VideoMetaData: api_key, session_id, token) is a setting; none here by default.
        if (mState.tenant.has("live_video")) {
            o.add("video", mState.tenant.get("live_video"));
        }
        return o;
    }

    private JsonObject bid(Room room, StandInState.Lot lot, StandInState.User user, JsonObject body) {
        StandInState.Registration reg = mState.registration(room.auction, user);
        if (reg == null || reg.approvedAt == 0) {
            throw new ApiError(403, "REGISTRATION-NOT-FOUND", "Register for this auction to bid");
        }
        StandInState.Lot current = currentLot(room);
        if (room.finished || current != lot || !(room.status.equals("active") || room.status.equals("last_call"))) {
            JsonObject rejected = rtBid(room, lot, user, reg, StandInState.money(StandInState.str(body, "amount")));
            rejected.addProperty("active", false);
            JsonObject message = new JsonObject();
            message.addProperty("message_type", REJECTED_BID);
            message.add("bid", rejected);
            send(room, message, user.id);
            throw new ApiError(422, "LOT-NOT-OPEN", "Lot " + lot.number + " is not open for bidding");
        }
        BigDecimal amount = StandInState.money(StandInState.str(body, "amount"));
        if (amount == null || amount.compareTo(room.asking) < 0) {
            throw new ApiError(422, "BID_LOW", "The asking price is " + StandInState.text(room.asking));
        }
        if (room.highBidder == user) {
            throw new ApiError(422, "ALREADY-HIGHEST-BIDDER", "You hold the highest bid");
        }
        room.highBid = rtBid(room, lot, user, reg, amount);
        room.bids.add(room.highBid);
        room.highBidder = user;
        room.asking = amount.add(mState.increment(amount));
        room.status = "active";
        room.fairWarningAt = 0;
        room.lastActivity = mState.now();
        lot.sequence++;
        JsonObject message = room.highBid.deepCopy();
        message.add("state", state(room));
        broadcast(room, message);
        JsonObject o = new JsonObject();
        o.add("bid", room.highBid);
        o.add("state", state(room));
        return o;
    }

    private JsonObject rtBid(Room room, StandInState.Lot lot, StandInState.User user,
                             StandInState.Registration reg, BigDecimal amount) {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", BID);
        o.addProperty("row_id", mState.newId("livebid"));
        o.addProperty("bid", amount);
        o.addProperty("amount", StandInState.text(amount));
        o.addProperty("user_id", user.id);
        o.addProperty("paddle_number", reg.paddle);
        o.addProperty("active", true);
        o.addProperty("floor_bid", false);
        o.addProperty("timestamp", StandInState.date(mState.now()));
        String premium = amount != null ? mState.buyersPremium(room.auction, amount) : null;
        if (premium != null) {
            o.addProperty("current_premium", Double.parseDouble(premium));
            o.addProperty("total", StandInState.text(amount.add(new BigDecimal(premium))));
        }
        return o;
    }

    /** The high bid of a lot nobody has bid on yet: zero, not active. */
    private static JsonObject noBid() {
        JsonObject o = new JsonObject();
        o.addProperty("bid", 0);
        o.addProperty("amount", "0");
        o.addProperty("amount_percent", "0");
        o.addProperty("active", false);
        return o;
    }

    private StandInState.Lot currentLot(Room room) {
        if (room.lotIndex >= room.auction.lots.size()) {
            return null;
        }
        return room.auction.lots.get(room.lotIndex);
    }

    private JsonObject state(Room room) {
        StandInState.Lot lot = currentLot(room);
        JsonObject o = new JsonObject();
        o.addProperty("message_type", STATE);
        o.addProperty("row_id", lot != null ? lot.id : room.auction.id);
        o.addProperty("status", room.finished ? "closed" : room.status);
        o.add("highbid", room.highBid != null ? room.highBid : noBid());
        if (room.startedAt != 0) {
            o.addProperty("started_at", StandInState.date(room.startedAt));
        }
        if (room.status.equals("paused") && !room.finished) {
            o.addProperty("message", "The sale starts at " + StandInState.date(room.auction.liveStartTime()));
            o.addProperty("standard_message", true);
        }
        if (room.status.equals("closed") && room.highBid != null) {
            // The hammer price of a sold lot (the app reads it as a whole amount).
            o.addProperty("ending_price", room.highBid.get("bid").getAsBigDecimal().intValue());
        }
        o.addProperty("opening_bid", room.highBid == null);
        o.addProperty("asking_price_changed_by_auctioneer", false);
        if (lot != null) {
            o.addProperty("starting_price", StandInState.text(lot.startingPrice));
            o.addProperty("asking_price", StandInState.text(room.asking != null ? room.asking : lot.startingPrice));
            BigDecimal base = room.asking != null ? room.asking : lot.startingPrice;
            if (base != null) {
                o.addProperty("increment", StandInState.text(mState.increment(base)));
            }
        }
        // This stand-in takes no off-increment bids.
        o.add("allowed_off_increment_bids", new JsonArray());
        o.addProperty("interval_for_fair_warning", mWarningMillis);
        if (room.fairWarningAt != 0) {
            o.addProperty("fair_warning_at", StandInState.date(room.fairWarningAt));
        }
        return o;
    }

    private JsonObject lotMessage(Room room) {
        StandInState.Lot lot = currentLot(room);
        JsonObject o = new JsonObject();
        o.addProperty("message_type", LOT);
        o.addProperty("row_id", lot != null ? lot.id : room.auction.id);
        if (lot != null) {
            o.add("item", mState.lotDetailJson(lot, null));
        }
        o.add("bids", room.bids.deepCopy());
        o.add("state", state(room));
        if (lot != null && inChoiceGroup(room.auction, lot)) {
            JsonObject group = new JsonObject();
            group.addProperty("row_id", StandInState.str(room.auction.choiceGroup, "row_id"));
            group.addProperty("group_mode", StandInState.str(room.auction.choiceGroup, "group_mode"));
            group.addProperty("times_the_money", false);
            JsonArray lots = choiceLots(room);
            group.addProperty("auction_lot_count", lots.size());
            o.add("group", group);
            o.add("lots", lots);
        }
        return o;
    }

    // ---- bidders' choice: the winner of a lot group picks which of its lots to take ----

    private static boolean inChoiceGroup(StandInState.Auction a, StandInState.Lot lot) {
        if (a.choiceGroup == null || !a.choiceGroup.has("lots")) {
            return false;
        }
        for (JsonElement number : a.choiceGroup.getAsJsonArray("lots")) {
            if (number.getAsString().equals(lot.number)) {
                return true;
            }
        }
        return false;
    }

    /** The group's lots still to be had (not yet taken by an earlier winner), as lot details. */
    private JsonArray choiceLots(Room room) {
        JsonArray lots = new JsonArray();
        for (StandInState.Lot lot : room.auction.lots) {
            if (inChoiceGroup(room.auction, lot) && lot.bids.stream().noneMatch(b -> "live".equals(b.type))) {
                lots.add(mState.lotDetailJson(lot, null));
            }
        }
        return lots;
    }

    /** The lot on the block closed with a bid on a choice group: its winner may now pick lots. */
    private void startSelecting(Room room, long now) {
        room.status = "offered_to_winner";
        room.selectingUntil = now + mQuietMillis;
        for (Map.Entry<WebSocket, String> e : room.sockets.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("message_type", START_SELECTING_LOTS);
            o.add("lots", choiceLots(room));
            o.add("bid", room.highBid);
            o.addProperty("winner", room.highBidder.id.equals(e.getValue()));
            o.addProperty("offer", true);
            o.addProperty("subject_to", false);
            o.addProperty("timer", room.selectingUntil - now);
            e.getKey().send(o.toString());
        }
    }

    /** The winner's choice (user_select_lots): the chosen lots are sold at the winning bid, each. */
    private void userSelectLots(Room room, WebSocket socket, String customerId, String text) {
        JsonObject message;
        try {
            message = com.google.gson.JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        if (!message.has("lots_ids") && !message.has("not_interested")) {
            return;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message_type", USER_SELECT_LOTS_RESPONSE);
        String refusal = null;
        java.util.List<StandInState.Lot> chosen = new java.util.ArrayList<>();
        if (room.selectingUntil == 0) {
            refusal = "No choice of lots is under way";
        } else if (room.highBidder == null || !room.highBidder.id.equals(customerId)) {
            refusal = "Only the winner of the group chooses its lots";
        } else if (!(message.has("not_interested") && message.get("not_interested").getAsBoolean())) {
            JsonArray ids = message.has("lots_ids") && message.get("lots_ids").isJsonArray()
                    ? message.getAsJsonArray("lots_ids") : new JsonArray();
            for (JsonElement id : ids) {
                StandInState.Lot lot = mState.lots.get(id.getAsString());
                if (lot == null || lot.auction != room.auction || !inChoiceGroup(room.auction, lot) || chosen.contains(lot)) {
                    refusal = "Lot " + id.getAsString() + " is not one of the group's lots";
                    break;
                }
                chosen.add(lot);
            }
            if (refusal == null && chosen.isEmpty()) {
                refusal = "Choose at least one lot";
            }
        }
        answer.addProperty("success", refusal == null);
        if (refusal != null) {
            answer.add("error", new ApiError(422, "LOT-SELECTION-REFUSED", refusal).toJson().get("error"));
            socket.send(answer.toString());
            return;
        }
        socket.send(answer.toString());
        long now = mState.now();
        JsonArray sold = new JsonArray();
        for (StandInState.Lot lot : chosen) {
            sellAtHighBid(room, lot, now);
            sold.add(mState.lotDetailJson(lot, null));
        }
        finishSelecting(room, "selected", sold, now);
    }

    private void sellAtHighBid(Room room, StandInState.Lot lot, long now) {
        keepHighBid(room, lot, mState.newId("livebid"), now);
        lot.end = Math.min(lot.end, now);
        lot.sequence++;
    }

    /** Puts the room's high bid on the lot as its winning bid, over the absentee bids it beat. */
    private void keepHighBid(Room room, StandInState.Lot lot, String id, long now) {
        StandInState.Bid bid = new StandInState.Bid();
        bid.id = id;
        bid.lot = lot;
        bid.customer = room.highBidder;
        bid.amount = room.highBid.get("bid").getAsBigDecimal();
        bid.max = bid.amount;
        bid.type = "live";
        bid.time = now;
        lot.bids.removeIf(b -> b.max.compareTo(bid.max) >= 0 && b.customer != bid.customer);
        lot.bids.add(bid);
        mState.recompute(lot);
    }

    private void finishSelecting(Room room, String state, JsonArray lots, long now) {
        room.selectingUntil = 0;
        JsonObject finished = new JsonObject();
        finished.addProperty("message_type", SELECTING_LOTS_FINISHED);
        finished.addProperty("state", state);
        finished.add("lots", lots);
        broadcast(room, finished);
        // The lot on the block closes as any lot does: sold to the winner when lots were taken, else passed.
        room.status = lots.size() > 0 ? "closed" : "passed";
        room.lastActivity = now;
        broadcast(room, state(room));
    }

    /** Moves the auctioneer to the next lot nobody has taken yet, or ends the sale. */
    private void nextLot(Room room, long now) {
        room.lotIndex++;
        while (currentLot(room) != null && currentLot(room).bids.stream().anyMatch(b -> "live".equals(b.type))) {
            room.lotIndex++;
        }
        if (currentLot(room) == null) {
            finish(room, now);
        } else {
            openLot(room, now);
        }
    }

    /** The auctioneer's clock: opens the sale, warns, closes lots and moves on. Called every second under the state's lock. */
    void tick() {
        long now = mState.now();
        for (Room room : mRooms.values()) {
            if (room.finished) {
                continue;
            }
            StandInState.Lot lot = currentLot(room);
            if (lot == null) {
                finish(room, now);
                continue;
            }
            if (room.selectingUntil != 0) {
                if (now >= room.selectingUntil) {
                    finishSelecting(room, "dorroTorFinishedByTimeout", new JsonArray(), now);
                }
                continue;
            }
            if (room.status.equals("paused")) {
                if (now >= room.auction.liveStartTime()) {
                    openLot(room, now);
                }
                continue;
            }
            if (room.status.equals("closed") || room.status.equals("passed")) {
                // A lot's outcome shows a moment (as long as a fair warning) before the next lot opens.
                if (now - room.lastActivity >= mWarningMillis) {
                    nextLot(room, now);
                }
                continue;
            }
            if (room.status.equals("active") && now - room.lastActivity >= mQuietMillis) {
                room.status = "last_call";
                room.fairWarningAt = now;
                broadcast(room, state(room));
            } else if (room.status.equals("last_call") && now - room.fairWarningAt >= mWarningMillis
                    && room.highBidder != null && inChoiceGroup(room.auction, lot)) {
                startSelecting(room, now);
            } else if (room.status.equals("last_call") && now - room.fairWarningAt >= mWarningMillis) {
                closeLot(room, lot, now);
                room.lastActivity = now;
            }
        }
    }

    /** The last lot is done: the sale and its auction close. */
    private void finish(Room room, long now) {
        room.finished = true;
        room.fairWarningAt = 0;
        room.auction.end = Math.min(room.auction.end, now);
        broadcast(room, state(room));
    }

    private void openLot(Room room, long now) {
        StandInState.Lot lot = currentLot(room);
        room.status = "active";
        room.startedAt = room.startedAt == 0 ? now : room.startedAt;
        room.lastActivity = now;
        room.fairWarningAt = 0;
        room.highBid = null;
        room.highBidder = null;
        room.bids = new JsonArray();
        room.asking = lot.startingPrice != null ? lot.startingPrice : mState.increment(BigDecimal.ZERO);
        broadcast(room, lotMessage(room));
    }

    /** Closes the lot: sold to the high bidder when the reserve is met, else passed; the bid is kept on the lot. */
    private void closeLot(Room room, StandInState.Lot lot, long now) {
        if (room.highBidder != null) {
            keepHighBid(room, lot, room.highBid.get("row_id").getAsString(), now);
        }
        lot.end = Math.min(lot.end, now);
        lot.sequence++;
        boolean sold = room.highBidder != null && (lot.reserve == null || lot.current.compareTo(lot.reserve) >= 0);
        room.status = sold ? "closed" : "passed";
        broadcast(room, state(room));
    }

    private WebSocketListener listenerFor(final Room room, final String customerId) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                room.sockets.put(webSocket, customerId != null ? customerId : "");
                synchronized (mState) {
                    webSocket.send(heartbeat());
                    webSocket.send(lotMessage(room).toString());
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (mState) {
                    userSelectLots(room, webSocket, customerId, text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                room.sockets.remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                room.sockets.remove(webSocket);
            }
        };
    }

    static String heartbeat() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", HEARTBEAT);
        return o.toString();
    }

    void beat() {
        String beat = heartbeat();
        for (Room room : mRooms.values()) {
            for (WebSocket socket : room.sockets.keySet()) {
                socket.send(beat);
            }
        }
    }

    private void broadcast(Room room, JsonElement message) {
        String text = message.toString();
        for (WebSocket socket : room.sockets.keySet()) {
            socket.send(text);
        }
    }

    private void send(Room room, JsonElement message, String customerId) {
        String text = message.toString();
        for (Map.Entry<WebSocket, String> e : room.sockets.entrySet()) {
            if (customerId.equals(e.getValue())) {
                e.getKey().send(text);
            }
        }
    }

    void closeAll() {
        for (Room room : mRooms.values()) {
            Set<WebSocket> sockets = room.sockets.keySet();
            for (WebSocket socket : sockets) {
                socket.close(1001, "server shutting down");
            }
            room.sockets.clear();
        }
    }
}
