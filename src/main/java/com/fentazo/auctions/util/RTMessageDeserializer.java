/*
 * Turns one JSON object from a real-time socket into the RTMessage subclass named by its
 * "message_type" string, looking it up in the table the instance was built with. The two fixed
 * tables map keys separately and share only "heartbeat", so the same payload can give a subclass
 * under one table and the base RTMessage under the other. A key missing from the table, or no key
 * at all, falls back to a base RTMessage holding only the common fields.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.lot_group.selection.messages.UserSelectLotsResponse;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTCurrentAbsenteeBid;
import com.fentazo.auctions.svc.node.RTHeartbeat;
import com.fentazo.auctions.svc.node.RTLotMessage;
import com.fentazo.auctions.svc.node.RTLotStatusUpdate;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.svc.node.RTOffIncrementBidding;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTPendingBid;
import com.fentazo.auctions.svc.node.RTPendingBids;
import com.fentazo.auctions.svc.node.RTPreviousLotsUpdate;
import com.fentazo.auctions.svc.node.RTRejectedBid;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a real-time socket message as the RTMessage subclass that its "message_type" names; a
 * type it does not know gives a plain RTMessage, which the services ignore.
 */
public final class RTMessageDeserializer implements JsonDeserializer<RTMessage> {

    /**
     * Read only from the top level of each message; its value is the lookup key into the table.
     */
    public static final String TYPE_KEY = "message_type";

    /** The messages of the live sale socket (LiveAuctionService). */
    public static final Map<String, Class<? extends RTMessage>> LIVE_TYPES;

    /** The messages of the timed auction feed (TimedAuctionService). */
    public static final Map<String, Class<? extends RTMessage>> TIMED_TYPES;

    static {
        // Both tables are built once, when the class loads, and wrapped unmodifiable, so every
        // instance shares them and a put on either throws UnsupportedOperationException.
        Map<String, Class<? extends RTMessage>> live = new HashMap<>();
        live.put("heartbeat", RTHeartbeat.class);
        live.put("bid", RTBid.class);
        live.put("state", RTState.class);
        live.put("lot", RTLotMessage.class);
        live.put("pending_bid", RTPendingBid.class);
        live.put("pending_bids", RTPendingBids.class);
        live.put("rejected_bid", RTRejectedBid.class);
        live.put("current_absentee_bid", RTCurrentAbsenteeBid.class);
        live.put("off_increment_bidding", RTOffIncrementBidding.class);
        live.put("lot_status_update", RTLotStatusUpdate.class);
        live.put("previous_lots_update", RTPreviousLotsUpdate.class);
        live.put("start_selecting_lots", StartSelectingLotsMessage.class);
        live.put("user_select_lots_response", UserSelectLotsResponse.class);
        live.put("selecting_lots_finished", SelectingLotsFinishedMessage.class);
        LIVE_TYPES = Collections.unmodifiableMap(live);

        Map<String, Class<? extends RTMessage>> timed = new HashMap<>();
        timed.put("heartbeat", RTHeartbeat.class);
        timed.put("timed_bid", RTTimedBid.class);
        timed.put("outbid", RTOutbid.class);
        timed.put("auction_end", RTAuctionEnd.class);
        timed.put("auction_lot_end", RTAuctionLotEnd.class);
        timed.put("auction_elbe_tia_extended_end_time", RTAuctionElbeTiaExtendedEndTime.class);
        timed.put("auction_particular_lot_extended_end_time", RTAuctionParticularLotExtendedEndTime.class);
        timed.put("auction_elbe_tia_end", RTAuctionElbeTiaEndMessage.class);
        TIMED_TYPES = Collections.unmodifiableMap(timed);
    }

    /**
     * Lookups are by exact string, so "Bid" or " bid" does not match "bid" and gives the fallback.
     */
    private final Map<String, Class<? extends RTMessage>> mTypes;
    /**
     * A Gson with no adapters, used only for the fallback: asking the context for RTMessage itself
     * would call this deserializer again and never return.
     */
    private final Gson mPlainGson = new Gson();

    public RTMessageDeserializer(Map<String, Class<? extends RTMessage>> types) {
        mTypes = types;
    }

    @Override
    public RTMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Arrays, strings and numbers at the top level are rejected, and the exception carries the
        // offending JSON.
        if (!json.isJsonObject()) {
            throw new JsonParseException("A real-time message is a JSON object: " + json);
        }
        JsonObject object = json.getAsJsonObject();
        JsonElement typeElement = object.get(TYPE_KEY);
        Class<? extends RTMessage> type = null;
        // A missing key, a JSON null or a nested object all leave type null; a number such as 5 is
        // read as the string "5" and simply misses the table.
        if (typeElement != null && typeElement.isJsonPrimitive()) {
            type = mTypes.get(typeElement.getAsString());
        }
        if (type == null) {
            // Example: {"message_type":"outbid"} through LIVE_TYPES has no entry, so only the base
            // RTMessage fields are filled.
            return mPlainGson.fromJson(object, RTMessage.class);
        }
        // The subclass is a different type from RTMessage, so when this deserializer is registered
        // for RTMessage with registerTypeAdapter, the context reads it with Gson's own reflection
        // rather than calling back here; "bid" with LIVE_TYPES yields an RTBid.
        return context.deserialize(object, type);
    }
}
