/*
 * Runs one live auction session as an Android service: it reads the auction and join-room data
 * from the holders, builds the realtime API client and posts a JoinRoomEvent to the live-sales
 * bus, where the service itself handles it. Joining fetches the server clock offset, stores the
 * current user and connects the WebSocket. Each incoming text frame is parsed into an RTMessage
 * subtype and turned into bus events, some of them compared against the current user's id.
 * Heartbeat frames restart a 5 s watchdog that closes and reconnects the socket when frames stop.
 * Bids go out through the HTTP API and lot selections go out over the socket. Leaving marks the
 * service as exiting, unregisters it, drops the sticky lot and stops the service.
 */
package com.fentazo.auctions.svc.api.live;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.lot_group.selection.messages.UserSelectLotsMessage;
import com.fentazo.auctions.lot_group.selection.messages.UserSelectLotsResponse;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.svc.node.RTCurrentAbsenteeBid;
import com.fentazo.auctions.svc.node.RTHeartbeat;
import com.fentazo.auctions.svc.node.RTLotMessage;
import com.fentazo.auctions.svc.node.RTLotStatusUpdate;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.svc.node.RTOffIncrementBidding;
import com.fentazo.auctions.svc.node.RTPendingBid;
import com.fentazo.auctions.svc.node.RTPendingBids;
import com.fentazo.auctions.svc.node.RTPreviousLotsUpdate;
import com.fentazo.auctions.svc.node.RTRejectedBid;
import com.fentazo.auctions.svc.node.RTState;
import com.fentazo.auctions.util.AuctionSummaryEntryDataHolder;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.JoinRoomDataHolder;
import com.fentazo.auctions.util.JsonParser;
import com.google.gson.Gson;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.http.AsyncHttpClient;
import com.koushikdutta.async.http.AsyncHttpClient.WebSocketConnectCallback;
import com.koushikdutta.async.http.WebSocket;
import com.koushikdutta.async.http.WebSocket.StringCallback;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.Date;
import java.util.LinkedHashMap;

import static com.fentazo.auctions.util.LogUtil.LOGD;
import static com.fentazo.auctions.util.LogUtil.LOGE;
import static com.fentazo.auctions.util.LogUtil.LOGI;
import static com.fentazo.auctions.util.LogUtil.LOGW;

/**
 * One instance serves as all three AndroidAsync callbacks: the connect result, each text frame,
 * and both end and close of the socket, which share onCompleted(Exception).
 */
public class LiveAuctionService extends Service implements WebSocketConnectCallback, StringCallback, CompletedCallback {

    public static final String TAG = LiveAuctionService.class.getSimpleName();

    private static final boolean DEBUG = false;
    /**
     * When true, each heartbeat tick logs the gap since the previous one.
     */
    private static final boolean DEBUG_HEARTBEAT = true;

    private LiveAuctionsApi liveAuctionsApi;
    /**
     * Created empty in onCreate and published in a LotsAvailableEvent at the end of every
     * joinRoom.
     */
    private LinkedHashMap<String, AuctionLotSummaryEntry> auctionLots;
    private String auctionId;
    private AuctionSummaryEntry auction;
    private JoinRoomResponse joinRoomResponse;
    /**
     * Milliseconds added to the local clock to approximate server time. It stays 0 if the fetch in
     * joinRoom fails, and it is also passed along with every bid.
     */
    private long serverTimeOffset;
    /**
     * Taken from the join response. While it is null, joinRoom never connects.
     */
    private String webSocketUrl;
    /**
     * Set only by leaveRoom and cleared only in onCreate. Once set, connects are refused and a
     * connect that completes later just stops the service.
     */
    private boolean isExiting;
    /**
     * Last known active flag of the room, set by "lot" messages and by the state transitions in
     * handleStateMessage, which acts only on changes of it.
     */
    private boolean isAuctionRoomActive;
    private CustomerDetailRecord currentUserDetails;
    private WebSocket webSocket;

    // Heartbeat
    private static final long HEARTBEAT_CHECK_INTERVAL = 5000L;

    /**
     * Local wall-clock millis of the latest HeartbeatTick, or 0 before the first one.
     */
    private long serverLastHeartBeatTimestamp;
    /**
     * Set by each tick and cleared by stopHeartbeat or by a detected stall. While it is false, a
     * finished check does not schedule the next one.
     */
    private boolean enableHeartbeatCheck = false;
    private final Handler heartbeatHandler = new Handler();
    /**
     * The runnable does no checking itself: it posts a HeartbeatCheck so the elapsed-time test
     * runs in a background-thread bus handler.
     */
    private Runnable heartbeatCheckRunnable = () -> postHeartbeatCheck();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * Any close failure is only logged. The field is always cleared, so later null checks treat
     * the socket as gone and allow a reconnect.
     */
    private void closeWebSocket() {

        if (webSocket == null) {
            return;
        }

        try {
            webSocket.close();
        } catch (Exception e) {
            LOGE(TAG, e, "Error closing WebSocket");
        }
        webSocket = null;
    }

    /**
     * The connect is asynchronous: only errors thrown while starting it are reported here, and the
     * outcome arrives in onCompleted(Exception, WebSocket). Closing first keeps a single socket
     * per service.
     */
    private void connectWebSocket() {

        if (isExiting) {
            return;
        }

        try {
            closeWebSocket();

            AsyncHttpClient.getDefaultInstance().websocket(webSocketUrl, (String) null, this);

        } catch (Exception e) {
            LOGE(TAG, e, "Connect WebSocket error");
            postEvent(new LiveSales.ConnectionError(e));
        }
    }

    /**
     * Example: with an offset of 1500 ms and a local time of 10:00:00.000, this returns
     * 10:00:01.500.
     */
    private Date getCurrentTimeAdjustedToServer() {
        Date date = new Date();
        date.setTime(date.getTime() + serverTimeOffset);
        return date;
    }

    /**
     * The frame is only logged. The watchdog work happens in the HeartbeatTick handler this
     * service subscribes to.
     */
    private void handleHeartbeatMessage(String msg) {
        LOGD(TAG, "msg %s", msg);
        postEvent(new LiveSales.HeartbeatTick());
    }

    private void handleLotMessage(RTLotMessage lotMessage) {

        // Sticky: a screen that starts after the lot message (the bid history) still gets its lot.
        BaseApplication.get(this).getLiveSalesEventBus().postSticky(new LotWrapper(lotMessage));

        // Only messageType "lot" updates the room's active flag, and other lot messages leave it
        // as it was.
        if (lotMessage.getMessageType().equals("lot")) {
            isAuctionRoomActive = lotMessage.getState().isActive();
        }
    }

    /**
     * The bidder id comes from the nested user when it has one, otherwise from the top-level
     * userId. The current user's bid is posted; anyone else's, or an unknown current user, yields
     * a PendingBidsEvent carrying null.
     */
    private void handlePendingBidMessage(RTPendingBid pendingBidMessage) {

        String pendingBidCustomerId = null;

        ItemEntry pendingBidUser = pendingBidMessage.getUser();

        if (pendingBidUser != null && pendingBidUser.getId() != null) {
            pendingBidCustomerId = pendingBidUser.getId();

        } else if (pendingBidMessage.getUserId() != null) {
            pendingBidCustomerId = pendingBidMessage.getUserId();
        }

        if (pendingBidCustomerId != null
            && currentUserDetails != null
            && pendingBidCustomerId.equals(currentUserDetails.getId())) {

            postEvent(new LiveSales.PendingBidsEvent(pendingBidMessage));

        } else {
            postEvent(new LiveSales.PendingBidsEvent(null));
        }
    }

    /**
     * Posts the first entry that belongs to the current user and stops there. If none matches, a
     * non-empty list posts one null event, while an empty or missing list posts nothing.
     */
    private void handlePendingBidsMessage(RTPendingBids pendingBidsMessage) {

        String pendingBidCustomerId = null;

        // pendingBidCustomerId is not reset on each pass, so an entry with neither id keeps the
        // previous entry's id.
        if (pendingBidsMessage.getMessage() == null) {
            return;
        }
        for (RTPendingBid pendingBid : pendingBidsMessage.getMessage()) {

            ItemEntry pendingBidUser = pendingBid.getUser();

            if (pendingBidUser != null && pendingBidUser.getId() != null) {
                pendingBidCustomerId = pendingBidUser.getId();

            } else if (pendingBid.getUserId() != null) {
                pendingBidCustomerId = pendingBid.getUserId();
            }

            if (pendingBidCustomerId != null
                && currentUserDetails != null
                && pendingBidCustomerId.equals(currentUserDetails.getId())) {

                postEvent(new LiveSales.PendingBidsEvent(pendingBid));
                return;
            }
        }

        if (pendingBidsMessage.getMessage() != null && pendingBidsMessage.getMessage().length > 0) {
            postEvent(new LiveSales.PendingBidsEvent(null));
        }
    }

    /**
     * The branch order sets precedence. An active/inactive transition wins over fair warning, last
     * call and the other cases: for example, a state that becomes active while the room was
     * inactive yields only LotResumedEvent.
     */
    private void handleStateMessage(RTState stateMessage) {

        boolean isHighestBidder = false;
        final RTBid highBid = stateMessage.getHighBid();

        // determine if I am the highest bidder. If I am, then set flag.
        if (highBid != null && highBid.isActive()) {

            final String customerId = highBid.getUserId();

            if ((customerId != null) && (currentUserDetails != null) && customerId.equals(currentUserDetails.getId())) {
                // special flag to show user is high bidder
                postEvent(new LiveSales.HighestBidderEvent(stateMessage));
                isHighestBidder = true;
            }
        }

        // A room that was inactive and now reports active is treated as bidding opening or
        // resuming.
        if (!isAuctionRoomActive && stateMessage.isActive()) {

            // start of bidding, fully open
            isAuctionRoomActive = true;
            postEvent(new LiveSales.LotResumedEvent(stateMessage));

        } else if (isAuctionRoomActive && !stateMessage.isActive()) {

            // pause, close, etc
            isAuctionRoomActive = false;

            if (stateMessage.isPaused()) {
                postEvent(new LiveSales.LotPausedEvent(stateMessage));

            } else if (stateMessage.isPassed()) {
                postEvent(new LiveSales.LotPassedEvent(stateMessage));

            } else if (stateMessage.isClosed()) {
                postEvent(new LiveSales.LotClosedEvent(stateMessage));

                if (isHighestBidder) {
                    // A lot counts as won only when it closes while the current user holds the
                    // active high bid.
                    postEvent(new LiveSales.WonLotEvent(stateMessage));
                }

            } else {
                LOGW(TAG, "oops. Unknown state with active==false");
            }

        } else if (stateMessage.isFairWarningOccurring(getCurrentTimeAdjustedToServer())) {
            postEvent(new LiveSales.FairWarningEvent(stateMessage));

        } else if (stateMessage.isLastCall()) {
            postEvent(new LiveSales.LastCallEvent(stateMessage));

        } else if (stateMessage.isStandardMessage()) {
            postEvent(new LiveSales.PlainMessageEvent(stateMessage));

        } else if ((stateMessage.isOfferedToWinner() || stateMessage.isDorroTorFinished())
                   && stateMessage.isClosed()) {

            postEvent(new LiveSales.LotClosedEvent(stateMessage));
            if (isHighestBidder) {
                postEvent(new LiveSales.WonLotEvent(stateMessage));
            }
        } else if (stateMessage.isAskingPriceChangedByAuctioneer()) {
            postEvent(new LiveSales.AskingPriceChangedEvent(stateMessage));
        } else {
            postEvent(new LiveSales.PlainMessageEvent(stateMessage));
        }
    }

    /**
     * The clock offset is fetched first so bids have it. The user details are stored before the
     * socket connects, so frames arriving on it can be matched to the current user.
     */
    private void joinRoom(JoinRoomResponse response) {

        LOGD(TAG, "joinRoom");

        try {
            serverTimeOffset = liveAuctionsApi.getServerTimeOffset(3);
            LOGI(TAG, "serverTimeOffset=%d", serverTimeOffset);

        } catch (Exception e) {
            LOGE(TAG, "unable to get server time offset... timestamps will be inaccurate" + e.getMessage());
        }

        // A null response or a failing getter lands in the catch and posts JoinRoomErrorEvent;
        // webSocketUrl then keeps any earlier value.
        try {
            currentUserDetails = response.getUserDetails();
            postEvent(new LiveSales.JoinRoomResponseEvent(response));
            webSocketUrl = response.getWebSocketUrl();

        } catch (Exception e) {
            LOGE(TAG, "joinRoom: Error " + e.getMessage());
            postEvent(new LiveSales.JoinRoomErrorEvent(e));
        }

        // The socket is connected only when none exists yet or it is no longer open. A repeated
        // JoinRoomEvent while connected therefore just refreshes the user details and republishes the lots.
        if (webSocketUrl != null && !isExiting && (webSocket == null || !webSocket.isOpen())) {
            connectWebSocket();
        }

        postEvent(new LiveSales.LotsAvailableEvent(auctionLots));
    }

    private void leaveRoom() {

        // Set before stopping so that a connect still in flight is discarded when it completes.
        isExiting = true;

        try {
            stopEventsAndCallBacks();
            stopSelf();

        } catch (Exception e) {
            LOGD(TAG, e, "expected error closing error'd out WebSocket");
        }
    }

    /**
     * Tears down the heartbeat and the socket and reports the error, but does not reconnect here;
     * a reconnect needs a RequestWebSocketConnectionEvent or the watchdog. A null error is torn
     * down silently.
     */
    private void onWebSocketError(Exception e) {

        LOGE(TAG, e, "WebSocket Error");

        try {
            removeAllCallbacksAndCloseSocket();

        } catch (Exception ex) {
            LOGD(TAG, ex, "expected error closing error'd out WebSocket");
        }

        if (e != null) {
            postEvent(new LiveSales.ConnectionError(e));
        }
    }

    private void postBidEvent(RTBid bid) {

        if (bid.isActive()) {
            postEvent(new LiveSales.NewBidEvent(bid));

        } else if (!bid.isActive()) {
            postEvent(new LiveSales.CancelledBidEvent(bid));
        }
    }

    /**
     * Every event goes to the same application bus this service registers on, so JoinRoomEvent,
     * HeartbeatTick and HeartbeatCheck posted here come back to this service's own handlers.
     */
    private void postEvent(Object object) {
        final EventBus bus = BaseApplication.get(this).getLiveSalesEventBus();
        bus.post(object);
    }

    private void removeAllCallbacksAndCloseSocket() {
        stopHeartbeat();
        closeWebSocket();
    }

    private void stopEventsAndCallBacks() {

        EventBus bus = BaseApplication.get(this).getLiveSalesEventBus();

        // The guard lets this run twice, from leaveRoom and again from onDestroy.
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
        // Removing the sticky lot keeps screens opened later from receiving a lot from this
        // session.
        bus.removeStickyEvent(LotWrapper.class);

        removeAllCallbacksAndCloseSocket();
    }

    private void stopHeartbeat() {
        // A null token clears every pending runnable and message on this handler, including any
        // queued heartbeat check.
        heartbeatHandler.removeCallbacksAndMessages(null);
        enableHeartbeatCheck = false;
    }

    @Override
    public void onCompleted(Exception error, WebSocket webSocket) {

        // During exit a connect that completes is not stored or wired up, and the service stops
        // instead.
        if (isExiting) {
            stopSelf();
            return;
        }

        if (error != null) {
            onWebSocketError(error);

        } else {
            LOGD(TAG, "Connection Completed Successfully");
            // The end and closed callbacks both route to onCompleted(Exception), which reacts only
            // when an exception is present.
            this.webSocket = webSocket;
            this.webSocket.setStringCallback(LiveAuctionService.this);
            this.webSocket.setEndCallback(LiveAuctionService.this);
            this.webSocket.setClosedCallback(LiveAuctionService.this);
            postEvent(new LiveSales.ConnectionSuccess());
        }
    }

    @Override
    public void onCompleted(Exception ex) {
        // A clean end or close, with a null exception, is ignored.
        if (ex != null) {
            onWebSocketError(ex);
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();
        isExiting = false;
        auctionLots = new LinkedHashMap<>();

        // Registration subscribes all the onEventBackgroundThread handlers below. greenrobot
        // EventBus runs them off the main thread, which is why they may make network calls.
        BaseApplication
            .get(this)
            .getLiveSalesEventBus()
            .register(this);
    }

    @Override
    public void onDestroy() {
        stopEventsAndCallBacks();
        super.onDestroy();
    }

    /**
     * Each tick restarts a single 5 s check. Removing the pending runnable first keeps at most one
     * check queued at a time.
     */
    public void onEventBackgroundThread(LiveSales.HeartbeatTick tick) {
        long currentTime = System.currentTimeMillis();

        if (serverLastHeartBeatTimestamp > 0) {
            if (DEBUG_HEARTBEAT) {
                long elapsedTime = currentTime - serverLastHeartBeatTimestamp;
                LOGD(TAG, "Time since last beat: %d ms", elapsedTime);
            }
        }

        serverLastHeartBeatTimestamp = currentTime;
        enableHeartbeatCheck = true;

        heartbeatHandler.removeCallbacks(heartbeatCheckRunnable);
        heartbeatHandler.postDelayed(heartbeatCheckRunnable, HEARTBEAT_CHECK_INTERVAL);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (AuctionSummaryEntryDataHolder.hasData()) {
            auction = AuctionSummaryEntryDataHolder.getData();
        }

        if (JoinRoomDataHolder.hasData()) {
            joinRoomResponse = JoinRoomDataHolder.getData();
        }

        // The auction must have been supplied through the holder at some start, since its id and
        // realtime server URL are needed here.
        auctionId = this.auction.getId();
        liveAuctionsApi = new LiveAuctionsApi(BaseApplication.get(this).getClient(),
                new LiveAuctionsApiURLs(auction.getRealtimeServerUrl()));

        // Joining is handed to the bus so the network calls in joinRoom run on a background thread
        // rather than in onStartCommand.
        postEvent(new LiveSales.JoinRoomEvent());

        // With START_NOT_STICKY, Android does not recreate the service after killing it unless new
        // start intents are pending.
        return START_NOT_STICKY;
    }

    // called when websocket message is available from server
    @Override
    public void onStringAvailable(String message) {

        // A message that parses to none of the listed types, or to null, matches no branch and is
        // dropped.
        RTMessage rtMessage = JsonParser.getInstance().fromJson(message, RTMessage.class);

        if (rtMessage instanceof RTBid) {
            handleBidMessage((RTBid) rtMessage);
        } else if (rtMessage instanceof RTState) {
            handleStateMessage((RTState) rtMessage);
        } else if (rtMessage instanceof RTLotMessage) {
            handleLotMessage((RTLotMessage) rtMessage);
        } else if (rtMessage instanceof RTHeartbeat) {
            handleHeartbeatMessage(message);
        } else if (rtMessage instanceof RTPendingBids) {
            handlePendingBidsMessage((RTPendingBids) rtMessage);
        } else if (rtMessage instanceof RTPendingBid) {
            handlePendingBidMessage((RTPendingBid) rtMessage);
        } else if (rtMessage instanceof RTRejectedBid) {
            handleRejectedBidMessage((RTRejectedBid) rtMessage);
        } else if (rtMessage instanceof RTCurrentAbsenteeBid) {
            postEvent(new LiveSales.CurrentAbsenteeBidEvent((RTCurrentAbsenteeBid) rtMessage));
        } else if (rtMessage instanceof RTOffIncrementBidding) {
            postEvent(new LiveSales.OffIncrementBiddingEvent((RTOffIncrementBidding) rtMessage));
        } else if (rtMessage instanceof StartSelectingLotsMessage) {
            postEvent(rtMessage);
        } else if (rtMessage instanceof UserSelectLotsResponse) {
            postEvent(rtMessage);
        } else if (rtMessage instanceof SelectingLotsFinishedMessage) {
            postEvent(rtMessage);
        } else if (rtMessage instanceof RTLotStatusUpdate) {
            postEvent(rtMessage);
        } else if (rtMessage instanceof RTPreviousLotsUpdate) {
            postEvent(rtMessage);
        }
    }

    private void handleRejectedBidMessage(RTRejectedBid message) {
        postEvent(new LiveSales.RejectedBidEvent(message.getBid()));
    }

    /**
     * The check runs 5 s after the last tick, and a reconnect happens only once more than 15 000
     * ms have passed since that tick.
     */
    public void onEventBackgroundThread(LiveSales.HeartbeatCheck event) {

        LOGD(TAG, "Heartbeat check");

        // Disconnect web socket on latency issue. Then attempt to reconnect it.
        long currentTime = System.currentTimeMillis();
        long elapsedTime = currentTime - serverLastHeartBeatTimestamp;
        long delayTime = HEARTBEAT_CHECK_INTERVAL;

        // Example: a last tick 16 000 ms ago gives 16 000 - 5000 = 11 000, which is above 10 000,
        // so the socket is reconnected. A tick 5000 ms ago gives 0, so another check is scheduled
        // 5 s later.
        if (elapsedTime - delayTime > 10000L) {
            enableHeartbeatCheck = false;
            LOGI(TAG, "Closing WebSocket because of latency issues...");

            closeWebSocket();

            LOGI(TAG, "Attempt to reconnect the websocket...");
            if (webSocket == null) {
                // This reconnects with the stored URL only and does not rerun joinRoom.
                connectWebSocket();
            }
        } else {
            if (enableHeartbeatCheck) {
                heartbeatHandler.postDelayed(heartbeatCheckRunnable, HEARTBEAT_CHECK_INTERVAL);
            }
        }
    }

    /**
     * When the socket is missing or closed, the full joinRoom runs again: the offset is refetched,
     * the join response is reposted and the lots are republished.
     */
    public void onEventBackgroundThread(LiveSales.RequestWebSocketConnectionEvent event) {

        if (webSocket == null || !webSocket.isOpen()) {
            joinRoom(joinRoomResponse);
        } else {
            LOGI(TAG, "Ignoring reconnect request.. connection already exists.");
        }
    }

    public void onEventBackgroundThread(LiveSales.JoinRoomEvent event) {
        joinRoom(joinRoomResponse);
    }

    public void onEventBackgroundThread(LiveSales.LeaveRoomEvent event) {
        leaveRoom();
    }

    public void onEventBackgroundThread(LiveSales.BidEvent event) {

        // The amount goes through a double, so BigDecimal.valueOf gives its canonical double form:
        // an amount of 250 becomes 250.0.
        BigDecimal bidAmount = BigDecimal.valueOf(event.getAmount().doubleValue());
        LOGD(TAG, "sendBid : %s", bidAmount);

        try {
            // The same serverTimeOffset fetched in joinRoom goes out with the bid, along with the
            // auction's percentage-bidding flag.
            LiveBidResponse response = liveAuctionsApi.bid(
                event.getId(),
                auctionId,
                bidAmount,
                serverTimeOffset,
                auction.isPercentageBidding(),
                event.isGroup()
            );

            postEvent(new LiveSales.BidSentEvent(response));

        } catch (Exception e) {
            LOGE(TAG, "sendBid: Error " + e.getMessage());
            postEvent(new LiveSales.BidEventError(e));
        }
    }

    public void onEventBackgroundThread(UserSelectLotsMessage event) {
        // Captured so that the send uses the socket current at this moment, not a later
        // replacement. Nothing is sent when no socket is connected.
        final WebSocket socket = webSocket;
        if (socket == null) {
            LOGW(TAG, "No WebSocket connected; lot selection not sent");
            return;
        }
        // The selection is serialized with a fresh Gson and the send is queued onto the socket's
        // AsyncServer thread instead of being written from this background thread.
        final String json = new Gson().toJson(event);
        socket.getServer().post(() -> socket.send(json));
    }

    private void handleBidMessage(RTBid rtMessage) {
        postBidEvent(rtMessage);
    }

    /**
     * Called by the handler's runnable so that the heartbeat check is delivered through the bus.
     */
    private void postHeartbeatCheck() {
        postEvent(new LiveSales.HeartbeatCheck());
    }
}
