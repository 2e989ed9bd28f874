// Stand-in of the auction platform's server (not part of the app): the timed-auction event
// websocket (the feed TimedAuctionService opens in "eventws" mode): heartbeats, bid, outbid,
// lot-end and auction-end messages computed from the stand-in's state.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The clients of the timed feed and what each registered for. A client names the auctions it
 * listens to in its register message ({"message": {"customer_id", "auction_ids" |
 * "listen_auction_lots_map"}}); a client that named none hears every auction. Outbid messages go
 * to the clients of the outbid customer, known from the upgrade request's bearer token or
 * access_token parameter, or from a register message whose customer_id is a customer's id.
 */
final class TimedFeed implements StandInState.Listener {

    /** message_type values of the messages this feed sends. */
    static final String HEARTBEAT = "heartbeat";
    static final String TIMED_BID = "timed_bid";
    static final String OUTBID = "outbid";
    static final String AUCTION_LOT_END = "auction_lot_end";
    static final String AUCTION_END = "auction_end";

    private final StandInState mState;
    private final Map<WebSocket, Client> mClients = new ConcurrentHashMap<>();

    private static final class Client {
        volatile String customerId;
        final Set<String> auctionIds = new HashSet<>();
    }

    TimedFeed(StandInState state) {
        mState = state;
    }

    /** A listener for one upgraded connection; {@code customerId} is null for a guest. */
    WebSocketListener listenerFor(final String customerId) {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                Client client = new Client();
                client.customerId = customerId;
                mClients.put(webSocket, client);
                webSocket.send(heartbeat());
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Client client = mClients.get(webSocket);
                if (client != null) {
                    register(client, text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                mClients.remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                mClients.remove(webSocket);
            }
        };
    }

    private void register(Client client, String text) {
        JsonElement json;
        try {
            json = JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return;
        }
        if (!json.isJsonObject() || !json.getAsJsonObject().has("message")
                || !json.getAsJsonObject().get("message").isJsonObject()) {
            return;
        }
        JsonObject message = json.getAsJsonObject().getAsJsonObject("message");
        synchronized (mState) {
            String customerId = StandInState.str(message, "customer_id");
            if (customerId != null && mState.users.containsKey(customerId)) {
                client.customerId = customerId;
            }
            synchronized (client.auctionIds) {
                if (message.has("auction_ids") && message.get("auction_ids").isJsonArray()) {
                    for (JsonElement id : message.getAsJsonArray("auction_ids")) {
                        client.auctionIds.add(id.getAsString());
                    }
                }
                if (message.has("listen_auction_lots_map") && message.get("listen_auction_lots_map").isJsonArray()) {
                    for (JsonElement entry : message.getAsJsonArray("listen_auction_lots_map")) {
                        String id = StandInState.str(entry, "auction_id");
                        if (id != null) {
                            client.auctionIds.add(id);
                        }
                    }
                }
            }
        }
    }

    private boolean listensTo(Client client, String auctionId) {
        synchronized (client.auctionIds) {
            return client.auctionIds.isEmpty() || client.auctionIds.contains(auctionId);
        }
    }

    static String heartbeat() {
        JsonObject o = new JsonObject();
        o.addProperty("message_type", HEARTBEAT);
        return o.toString();
    }

    /** Sends a heartbeat to every client. */
    void beat() {
        String beat = heartbeat();
        for (WebSocket socket : mClients.keySet()) {
            socket.send(beat);
        }
    }

    int clientCount() {
        return mClients.size();
    }

    int clientCount(String customerId) {
        int count = 0;
        for (Client client : mClients.values()) {
            if (customerId.equals(client.customerId)) {
                count++;
            }
        }
        return count;
    }

    void closeAll() {
        for (WebSocket socket : mClients.keySet()) {
            socket.close(1001, "server shutting down");
        }
        mClients.clear();
    }

    // Called under the state's lock.

    @Override
    public void onBid(StandInState.Lot lot, Set<String> outbidCustomerIds) {
        JsonArray timers = new JsonArray();
        JsonObject timer = new JsonObject();
        timer.addProperty("row_id", lot.id);
        timer.addProperty("state_sequence_number", lot.sequence);
        timer.addProperty("extended_end_time", StandInState.date(lot.end));
        timers.add(timer);
        for (Map.Entry<WebSocket, Client> e : mClients.entrySet()) {
            Client client = e.getValue();
            if (!listensTo(client, lot.auction.id)) {
                continue;
            }
            StandInState.User viewer = client.customerId != null ? mState.users.get(client.customerId) : null;
            JsonObject o = new JsonObject();
            o.addProperty("row_id", lot.id);
            o.addProperty("message_type", client.customerId != null && outbidCustomerIds.contains(client.customerId)
                    ? OUTBID : TIMED_BID);
            o.add("bid", mState.timedBid(lot));
            o.add("auction_lot", mState.lotJson(lot, viewer));
            o.add("auction", mState.auctionJson(lot.auction));
            o.add("lot_timer_update_auction_items", timers);
            e.getKey().send(o.toString());
        }
    }

    @Override
    public void onLotEnd(StandInState.Lot lot) {
        JsonObject o = new JsonObject();
        o.addProperty("row_id", lot.id);
        o.addProperty("message_type", AUCTION_LOT_END);
        o.addProperty("state_sequence_number", lot.sequence);
        String status = mState.lotStatus(lot);
        o.addProperty("status", status);
        if ("sold".equals(status)) {
            o.addProperty("sold_price", StandInState.text(lot.current));
            o.addProperty("winning_bid_id", lot.leading.id);
            o.add("winning_bid", mState.timedBid(lot));
            o.addProperty("buyers_premium_amount", mState.buyersPremium(lot.auction, lot.current));
        }
        o.addProperty("extended_end_time", StandInState.date(lot.end));
        send(lot.auction.id, o.toString());
    }

    @Override
    public void onAuctionEnd(StandInState.Auction auction) {
        JsonObject o = new JsonObject();
        o.addProperty("row_id", auction.id);
        o.addProperty("message_type", AUCTION_END);
        send(auction.id, o.toString());
    }

    private void send(String auctionId, String text) {
        for (Map.Entry<WebSocket, Client> e : mClients.entrySet()) {
            if (listensTo(e.getValue(), auctionId)) {
                e.getKey().send(text);
            }
        }
    }
}
