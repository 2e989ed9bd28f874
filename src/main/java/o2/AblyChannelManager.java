/*
 * Owns one Ably realtime client for the feed and forwards its traffic to a WebSocketListener:
 * channel messages go as text through messageListener, and connection changes go as
 * ConnectionState values. The client is built with autoConnect off, so nothing connects until
 * connect() is called. setTenantId must come before channelNames, and prepareChannels subscribes
 * each carried-over channel once. disconnect unsubscribes every channel, forgets them and closes
 * the client.
 */
package o2;

import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.util.JsonParser;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.ChannelBase;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ChannelOptions;
import io.ably.lib.types.ClientOptions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The Ably client of the timed auction feed: one realtime connection, the channels of the tenant's
 * auctions and lots, and the listener that gets their messages and connection changes.
 */
public final class AblyChannelManager {

    public final WebSocketListener listener;
    public final String customerId;
    public final AblyRealtime realtime;
    public final ChannelOptions channelOptions = new ChannelOptions();
    /**
     * Insertion-ordered names of the channels that messageListener is subscribed to; being a set,
     * it holds each name once.
     */
    public final Set<String> subscribedChannels = new LinkedHashSet<>();
    /** Channels carried over from an earlier client; subscribed at the next registration. */
    public List<String> pendingChannels = new ArrayList<>();
    public String tenantId;

    /** Every message of a subscribed channel goes to the listener as JSON text. */
    public final ChannelBase.MessageListener messageListener;

    public AblyChannelManager(WebSocketListener listener, String customerId, String ablyToken) {
        this.listener = listener;
        this.customerId = customerId;
        this.messageListener = message -> {
            Object data = message.data;
            // String data passes through as it is; any other payload is serialized to JSON first,
            // so the listener only ever receives strings.
            String text = data instanceof String ? (String) data : JsonParser.getInstance().toJson(data);
            listener.handleRealtimeMessage(text);
        };

        ClientOptions options = new ClientOptions();
        options.token = ablyToken;
        options.clientId = customerId;
        options.autoConnect = false;
        try {
            realtime = new AblyRealtime(options);
        } catch (AblyException e) {
            // Wrapped in an unchecked exception, so either the final realtime field is assigned or
            // construction fails.
            throw new IllegalArgumentException(e);
        }
        // Registered before any connect, so the listener sees every state change from the first
        // attempt on.
        realtime.connection.on(change -> listener.onNetworkStateChanged(toConnectionState(change.current)));
    }

    public final void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public final void connect() {
        realtime.connect();
    }

    public final void disconnect() {
        for (String name : subscribedChannels) {
            realtime.channels.get(name).unsubscribe(messageListener);
        }
        subscribedChannels.clear();
        realtime.close();
    }

    /**
     * Subscribes the channels carried over from an earlier client before the channels of the
     * given lots are added.
     */
    public final void prepareChannels(List<RTRegisterAuctionLotsMap> lotsMap) {
        List<String> pending = pendingChannels;
        // The field is swapped for a new list before the loop, so each carried-over name is
        // handled once.
        pendingChannels = new ArrayList<>();
        for (String name : pending) {
            // add returns false for a name already held, so no channel is subscribed twice. A
            // failed subscribe is reported, but its name stays in the set.
            if (subscribedChannels.add(name)) {
                try {
                    realtime.channels.get(name).subscribe(messageListener);
                } catch (AblyException e) {
                    listener.onSocketError(e);
                }
            }
        }
    }

    /** The names of the lot channels of the given auctions' lots. */
    public final List<String> channelNames(List<RTRegisterAuctionLotsMap> lotsMap) {
        List<String> names = new ArrayList<>();
        for (RTRegisterAuctionLotsMap entry : lotsMap) {
            if (entry.getLotIds() == null) {
                continue;
            }
            for (String lotId : entry.getLotIds()) {
                // Example: tenant t1, auction a9 and lots l3 and l4 give
                // v1:tenant:t1:public:auction:a9:lot:l3 and the same name ending in l4. Entries
                // without lot ids add nothing.
                names.add(String.format("v1:tenant:%s:public:auction:%s:lot:%s",
                        tenantId, entry.getAuctionId(), lotId));
            }
        }
        return names;
    }

    private static ConnectionState toConnectionState(io.ably.lib.realtime.ConnectionState state) {
        switch (state) {
            case connected:
                return ConnectionState.CONNECTED;
            case disconnected:
            case closing:
            case closed:
                return ConnectionState.DISCONNECTED;
            case suspended:
            case failed:
                return ConnectionState.FAILED;
            default:
                // The remaining Ably states, such as initialized and connecting, count as
                // connecting.
                return ConnectionState.CONNECTING;
        }
    }
}
