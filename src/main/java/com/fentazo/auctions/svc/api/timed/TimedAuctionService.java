/*
 * Keeps one realtime connection open for timed auctions, either an Ably channel manager or an
 * event websocket client, depending on serviceType. Connect and disconnect requests arrive as bus
 * events and are turned into Messages with what 1 or 2, which handleMessage runs on a background
 * HandlerThread looper. Incoming payloads go through handleRealtimeMessage, which reposts them as
 * TimedAuctionEvent objects and caches them in TimedResponseCache. A status reply can change the
 * poll interval or switch the service type at runtime. The last lot registration is kept in
 * pendingLots so it can be sent again after a heartbeat or a switch to Ably.
 */
package com.fentazo.auctions.svc.api.timed;

import app.adapter.KeyBuilder;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;

import com.fentazo.auctions.event.AblyStatusDisabledEvent;
import com.fentazo.auctions.event.GetAblyStatusErrorEvent;
import com.fentazo.auctions.event.GetAblyStatusResponseEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.event.LogoutEvent;
import com.fentazo.auctions.event.RefreshPageEvent;
import com.fentazo.auctions.event.UserRegistrationSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.GetAblyStatusJob;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.RTAuctionEnd;
import com.fentazo.auctions.svc.node.RTAuctionLotEnd;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaEndMessage;
import com.fentazo.auctions.svc.node.RTAuctionElbeTiaExtendedEndTime;
import com.fentazo.auctions.svc.node.RTAuctionParticularLotExtendedEndTime;
import com.fentazo.auctions.svc.node.RTHeartbeat;
import com.fentazo.auctions.svc.node.RTMessage;
import com.fentazo.auctions.svc.node.RTOutbid;
import com.fentazo.auctions.svc.node.RTRegister;
import com.fentazo.auctions.svc.node.RTRegisterAuctionLotsMap;
import com.fentazo.auctions.svc.node.RTRegisterMessage;
import com.fentazo.auctions.svc.node.RTTimedBid;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.JsonParser;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Prefs;
import com.fentazo.auctions.util.TimedResponseCache;
import com.fentazo.auctions.util.TimedWebsocketJsonParser;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import io.ably.lib.realtime.Channel;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ChannelOptions;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import ne.SocketEvent;

import o2.ConnectionState;
import o2.WebSocketListener;
import o2.EventWsClient;

import p2.MessagingServiceType;
import p2.ServiceTask;
import p2.TimedAuctionBinder;

import app.broadcast.UserController;

import logging.AppLog;

public class TimedAuctionService extends Service implements Handler.Callback, WebSocketListener {

    /**
     * Handed out by onBind; built with this service so bound clients can reach it.
     */
    public final TimedAuctionBinder binder = new TimedAuctionBinder(this);
    public Messenger serviceMessenger;

    public Handler handler;
    public UserController userSession;
    public o2.AblyChannelManager ablyClient;
    public o2.EventWsClient eventWsClient;

    /**
     * These four are copied from the UserController once in onCreate; only serviceType and
     * pollIntervalMinutes are changed later, by the status reply handler.
     */
    public String customerId;
    public String sessionToken;
    public int pollIntervalMinutes;
    public MessagingServiceType serviceType;

    /**
     * Zero means no heartbeat seen yet, so handleHeartbeat skips logging the gap for the first
     * beat.
     */
    public long lastBeatTime = 0;
    /**
     * Cleared by reconnect and disconnectRealtime, and set again on the first heartbeat after
     * that, which is when a websocket registration is replayed.
     */
    public boolean registered;

    /**
     * The last lot list given to registerForMessages, kept with pendingRegisterId so the
     * registration can be sent again on the next heartbeat or after switching to Ably.
     */
    public List<RTRegisterAuctionLotsMap> pendingLots;
    private String pendingRegisterId;
    /**
     * Set only by AblyStatusDisabledEvent and never cleared here; once true, checkAblyStatus
     * returns without queuing a job.
     */
    public boolean ablyDisabled = false;

    public Handler statusHandler;
    /**
     * Intent extra key under which onStartCommand expects the websocket URL.
     */
    public static final String EXTRA_URL = KeyBuilder.concat(TimedAuctionService.class.getCanonicalName(), ".URL");

    public boolean heartbeatScheduled = false;

    /**
     * Posted on handler 1000 ms after each heartbeat. Every heartbeat removes it first, so at most
     * one is pending.
     */
    public final ServiceTask heartbeatRunnable = new ServiceTask(this, 0);

    /**
     * Posted on statusHandler, first after a random delay and then at pollIntervalMillis; removed
     * when the interval changes, when Ably is disabled and on destroy.
     */
    public final ServiceTask statusCheckRunnable = new ServiceTask(this, 1);

    /**
     * Static and shared by all instances; the 20 s default is overwritten with minutes converted
     * to milliseconds, e.g. 5 minutes gives 5 * 60 * 1000 = 300000.
     */
    public static long pollIntervalMillis = 20 * 1000L;

    @Override
    public final void onCreate() {

        super.onCreate();

        AppLog.debug("Starting timed auction service");

        // Both handlers are built on this one looper, so messages, the heartbeat task and the
        // status task run one at a time on this thread. Quitting the looper in onDestroy stops
        // them all.
        HandlerThread handlerThread = new HandlerThread("TimedAuctionSocketService");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();

        handler = new Handler(looper, this);
        statusHandler = new Handler(looper, this);
        // Messages sent through this messenger land in handleMessage on the background looper;
        // only what == 1 (reconnect) and what == 2 (disconnect) are acted on there.
        serviceMessenger = new Messenger(handler);

        // The service listens on the app's timed auction bus and on the default EventBus at 143.
        // The onEventMainThread methods are delivered on the main thread, not on the handler
        // thread.
        BaseApplication.get(TimedAuctionService.this).getTimedAuctionSocketEventBus().register(this);

        BaseApplication baseApp = BaseApplication.getAppInstance();
        userSession = baseApp.getUserController();
        customerId = userSession.customerId;
        sessionToken = userSession.sessionToken;
        pollIntervalMinutes = userSession.pollIntervalMinutes;
        serviceType = userSession.serviceType;

        EventBus.getDefault().register(this);

        // Only the Ably client is built here. The websocket client needs the URL from the start
        // intent, so it is built in onStartCommand.
        if (serviceType == MessagingServiceType.ABLY) {
            String ablyToken = AuthController.getInstance().getAuthToken();
            ablyClient = new o2.AblyChannelManager(this, customerId, ablyToken);
        }

        // The status poller starts only when a session token exists; without one no status check
        // is scheduled here.
        if (!TextUtils.isEmpty(sessionToken)) {
            AppLog.info();
            if (statusCheckRunnable != null) {
                statusHandler.removeCallbacks(statusCheckRunnable);
            }
            pollIntervalMillis = pollIntervalMinutes * 60L * 1000L;
            // NOTE: randomly delay the first status request by 20 to 45 seconds
            Random random = new Random();
            // nextInt(26) gives 0..25, so delay is 20..45 seconds. For example, a draw of 7 gives
            // 27 s, or 27000 ms. The pollIntervalMillis computed just above is used only when the
            // interval is rescheduled later.
            long delay = random.nextInt((45 - 20) + 1) + 20;
            long timeMillis = delay * 1000;
            statusHandler.postDelayed(statusCheckRunnable, timeMillis);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        if (serviceType == MessagingServiceType.EVENT_WS) {

            // grab the socket URL from the intent
            String url = intent.getStringExtra(EXTRA_URL);
            // The client is assigned before the what == 1 message is sent, so reconnect finds it
            // rather than rebuilding it from the stored URL.
            eventWsClient = new o2.EventWsClient(url);

            Message msg = Message.obtain();
            msg.what = 1;
            sendMessage(msg);
        }

        // The system will not recreate the service on its own after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public final void onDestroy() {
        // Unregistering first stops new events from queuing messages. disconnectRealtime then
        // clears the handler's queue before the looper is quit.
        BaseApplication.get(this).getTimedAuctionSocketEventBus().unregister(this);
        EventBus.getDefault().unregister(this);
        disconnectRealtime();
        statusHandler.removeCallbacks(statusCheckRunnable);
        handler.getLooper().quit();
        stopSelf();
        super.onDestroy();
    }

    public void onEventMainThread(final GetAblyStatusErrorEvent event) {
    }

    /**
     * Only queues a reconnect; the actual connect runs later on the handler thread through
     * handleMessage.
     */
    public void onEventMainThread(final TimedAuctionEvent.Connect event) {
        Message msg = Message.obtain();
        msg.what = 1;
        sendMessage(msg);
    }

    public void onEventMainThread(final LoginSuccessEvent event) {
        recreateAblyClient(true);
    }

    public void onEventMainThread(final LogoutEvent event) {
        recreateAblyClient(false);
    }

    public void onEventMainThread(final UserRegistrationSuccessEvent event) {
        recreateAblyClient(true);
    }

    /**
     * Has no effect unless Ably is the active service. On login or registration the subscribed
     * channel names are carried into the new client's pendingChannels. On logout they are dropped,
     * so the new client, built with a fresh auth token, starts with none.
     */
    public final void recreateAblyClient(boolean shouldRestoreChannels) {
        if (serviceType != MessagingServiceType.ABLY) {
            return;
        }

        List<String> channelsToReconnect = new ArrayList<>();
        if (ablyClient != null) {
            if (shouldRestoreChannels) {
                channelsToReconnect.addAll(ablyClient.subscribedChannels);
            }
            ablyClient.disconnect();
        }

        String ablyToken = AuthController.getInstance().getAuthToken();
        ablyClient = new o2.AblyChannelManager(this, customerId, ablyToken);

        ItemEntry itemEntry = userSession.tenantEntry;
        // With no tenant entry the tenant id becomes an empty string instead of null.
        String tenantId = itemEntry != null ? itemEntry.getId() : "";
        ablyClient.setTenantId(tenantId);

        if (!channelsToReconnect.isEmpty()) {
            ablyClient.pendingChannels = new ArrayList<>(channelsToReconnect);
            channelsToReconnect.clear();
        }
    }

    public void onEventMainThread(final TimedAuctionEvent.Disconnect event) {
        Message msg = Message.obtain();
        msg.what = 2;
        sendMessage(msg);
    }

    public void onEventMainThread(final GetAblyStatusResponseEvent event) {
        AppLog.info();
        String serviceName = event.response.getEventMessageServiceName();

        // Only the exact names "eventws" and "ably" select a service. Null, empty or any other
        // name leaves UNDEFINED, which is treated as keeping the current service.
        MessagingServiceType itemServiceType = MessagingServiceType.UNDEFINED;
        if (serviceName != null && !serviceName.isEmpty()) {
            if (serviceName.equals("eventws")) {
                itemServiceType = MessagingServiceType.EVENT_WS;
            } else if (serviceName.equals("ably")) {
                itemServiceType = MessagingServiceType.ABLY;
            }
        }

        int callInterval = event.response.getEventMessageServiceCallInterval();
        AppLog.info(callInterval);

        // For example, a reply of 0 or 1 minute becomes 5; a reply of 2 is kept as is.
        if (callInterval < 2) {
            // intervals below 2 minutes fall back to 5 minutes
            AppLog.info();
            callInterval = 5;
        }

        // Both ints are boxed to Integer and compared by value. The poller is rescheduled only
        // when the interval really changed, so an unchanged reply leaves the existing schedule
        // alone.
        if (!Objects.equals(callInterval, pollIntervalMinutes)) {
            // we got a different poll interval, so stop the poller and start it with the new interval
            pollIntervalMinutes = callInterval;
            pollIntervalMillis = pollIntervalMinutes * 60L * 1000L;
            statusHandler.removeCallbacks(statusCheckRunnable);
            statusHandler.postDelayed(statusCheckRunnable, pollIntervalMillis);
        }

        // No switch is needed here; the branch only checks the current connection and alerts the
        // user on the visible activity, if there is one, when it is not up.
        if (itemServiceType == MessagingServiceType.UNDEFINED || serviceType == itemServiceType) {
            Activity activity = BaseApplication.getAppInstance().getCurrentActivity();
            if (serviceType == MessagingServiceType.ABLY &&
                    ablyClient.realtime.connection.state != io.ably.lib.realtime.ConnectionState.connected) {
                if (activity != null) {
                    CroutonWrapper.showAlert(activity,
                            activity.getString(R.string.event_messaging_service_connection_issue_message));
                }
            } else if (serviceType == MessagingServiceType.EVENT_WS &&
                    (eventWsClient == null ||
                            eventWsClient.state == ConnectionState.DISCONNECTED)) {
                if (activity != null) {
                    CroutonWrapper.showAlert(activity,
                            activity.getString(R.string.event_messaging_service_connection_issue_message));
                }
            }
        } else {
            // Switching to the websocket: the Ably client is dropped, and the URL comes from the
            // "timedSocket" preference or the session default. A reconnect message is then queued
            // and a page refresh is posted.
            if (itemServiceType == MessagingServiceType.EVENT_WS) {
                serviceType = MessagingServiceType.EVENT_WS;
                AppLog.info();

                if (ablyClient != null) {
                    ablyClient.disconnect();
                    ablyClient = null;
                }

                UserController session = userSession;
                String url = Prefs.get(TimedAuctionService.this)
                        .getString("timedSocket", session.defaultEventWsUrl);

                // Covers a stored null or a null default, falling back to the session default
                // again.
                if (url == null) {
                    url = session.defaultEventWsUrl;
                }

                eventWsClient = new o2.EventWsClient(url);
                Message msg = Message.obtain();
                msg.what = 1;
                sendMessage(msg);

                EventBus.getDefault().post(new RefreshPageEvent());

            } else if (itemServiceType == MessagingServiceType.ABLY) {
                // Switching to Ably: the websocket is closed and its heartbeat task cancelled, but
                // eventWsClient keeps its reference. The pending lots are registered again under
                // the tenant id.
                this.serviceType = MessagingServiceType.ABLY;
                AppLog.info();

                if (eventWsClient != null) {
                    eventWsClient.disconnect();
                    handler.removeCallbacks(heartbeatRunnable);
                }

                String ablyToken = AuthController.getInstance().getAuthToken();
                ablyClient = new o2.AblyChannelManager(this, customerId, ablyToken);

                if (pendingLots != null && !pendingLots.isEmpty()) {
                    ItemEntry itemEntry = userSession.tenantEntry;
                    String tenantId = itemEntry != null ? itemEntry.getId() : "";
                    registerForMessages(tenantId, pendingLots);
                }
            }
        }
    }

    public void onEventMainThread(final AblyStatusDisabledEvent event) {
        AppLog.info();
        ablyDisabled = true;
        // Stops the poller; together with ablyDisabled, no further status checks are made.
        statusHandler.removeCallbacks(statusCheckRunnable);
    }

    public final void disconnectRealtime() {

        // removeCallbacksAndMessages(null) clears everything queued on handler, including pending
        // reconnect or disconnect messages and the heartbeat task. statusHandler is a separate
        // Handler, so the status task survives.
        handler.removeCallbacksAndMessages(null);
        heartbeatScheduled = false;
        registered = false;

        // Only the client of the current service type is closed; a leftover client of the other
        // type is not touched.
        if (serviceType == MessagingServiceType.EVENT_WS) {
            if (eventWsClient != null) {
                eventWsClient.disconnect();
            }
        }

        if (serviceType == MessagingServiceType.ABLY) {
            if (ablyClient != null) {
                ablyClient.disconnect();
            }
        }
        TimedResponseCache.getInstance().setServiceStarted(false);
    }

    @Override
    public final boolean handleMessage(Message msg) {

        // Any other what value is ignored but still reported as handled by returning true.
        switch (msg.what) {
            case 1:
                reconnect();
                break;
            case 2:
                disconnectRealtime();
                break;
        }

        return true;
    }

    /**
     * Sends {@code msg} to our {@link Handler}.
     */
    public final void sendMessage(Message msg) {
        // The messenger wraps this service's own handler. If sending fails, the message is only
        // logged and dropped.
        try {
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
            AppLog.error(e, "Dropping msg on the floor (%d)", msg.what);
        }
    }

    /**
     * Drops the current connection, if any, and connects again through the
     * active messaging service.
     */
    public final void reconnect() {
        // Disconnect and connect share one try, so a failure in either is logged and the service
        // stays disconnected until the next request.
        try {
            registered = false;

            if (serviceType == MessagingServiceType.EVENT_WS) {
                if (eventWsClient != null) {
                    eventWsClient.disconnect();
                }
            }

            if (serviceType == MessagingServiceType.ABLY) {
                if (ablyClient != null) {
                    ablyClient.disconnect();
                }
            }

            // Any failure here, including a missing Ably client, is only logged; no retry is
            // scheduled. A missing websocket client is rebuilt from the stored socket URL.
            if (serviceType == MessagingServiceType.ABLY) {
                ablyClient.connect();
            }

            if (serviceType == MessagingServiceType.EVENT_WS) {
                // eventWsClient is null after onSocketError, so the next reconnect rebuilds it
                // here from the preference or the default URL.
                if (eventWsClient == null) {
                    String url = Prefs.get(TimedAuctionService.this)
                            .getString("timedSocket", userSession.defaultEventWsUrl);
                    if (url == null) {
                        url = userSession.defaultEventWsUrl;
                    }
                    eventWsClient = new o2.EventWsClient(url);
                }
                // Passes this service as the WebSocketListener, so socket callbacks such as errors
                // come back to it.
                eventWsClient.connect(this);
            }
        } catch (Exception e) {
            AppLog.delegate.log("TimedAuctionService connect error: %s", new Object[]{e.getMessage()});
        }
    }

    /**
     * Registers the specified customerId for messages from realtime-service.
     */
    public final void registerForMessages(String customerId, List<RTRegisterAuctionLotsMap> listenAuctionLotsMap) {
        // Saved before anything is sent, so a websocket registration that can't go out now is
        // replayed on the next heartbeat.
        pendingLots = listenAuctionLotsMap;
        pendingRegisterId = customerId;

        //create request
        RTRegisterMessage rtMsg = new RTRegisterMessage();
        RTRegister rtReg = new RTRegister();
        rtReg.setCustomerId(customerId);
        rtMsg.setMessage(rtReg);

        // The build feature decides between sending the full lot map and only the auction ids. For
        // example, entries for auctions A and B give ["A", "B"].
        if (DefaultBuildRules.getInstance().isFeatureWebSocketListenAuctionLotsMap()) {
            rtReg.setListenAuctionLotsMap(listenAuctionLotsMap);
        } else {
            ArrayList<String> auctionIds = new ArrayList<>();
            for (int i = 0; i < listenAuctionLotsMap.size(); i++) {
                auctionIds.add(listenAuctionLotsMap.get(i).getAuctionId());
            }
            rtReg.setAuctionIds(auctionIds);
        }

        String msg = JsonParser.getInstance().toJson(rtMsg);

        // Sent only when a socket exists and the JSON is non-empty; otherwise nothing goes out
        // now, and pendingLots covers the replay.
        if (serviceType == MessagingServiceType.EVENT_WS) {
            if (eventWsClient != null &&
                    eventWsClient.socket != null && !TextUtils.isEmpty(msg)) {
                eventWsClient.socket.send(msg);
            }
        }

        if (serviceType == MessagingServiceType.ABLY) {
            if (ablyClient != null) {
                ablyClient.prepareChannels(listenAuctionLotsMap);
                ablyClient.prepareChannels(listenAuctionLotsMap);

                // subscribe to each lot channel, re-attaching when the channel options require it
                for (Object entry : ablyClient.channelNames(listenAuctionLotsMap)) {
                    String channelName = (String) entry;
                    if (ablyClient.subscribedChannels.contains(channelName)) {
                        continue;
                    }
                    ablyClient.subscribedChannels.add(channelName);
                    try {
                        Channel channel = ablyClient.realtime.channels.get(channelName);
                        ChannelOptions options = ablyClient.channelOptions;
                        // A channel already attaching or attached is re-attached by setOptions only
                        // when the new options carry modes or params, since those take effect only
                        // on attach.
                        channel.setOptions(options);
                        channel.subscribe(ablyClient.messageListener);
                    } catch (AblyException e) {
                        ((TimedAuctionService) ablyClient.listener).onSocketError(e);
                    }
                }
                ablyClient.subscribedChannels.toString();
                AppLog.info();

                // The id given to this method becomes the tenant id used in the public channel
                // names below.
                ablyClient.setTenantId(customerId);

                // subscribe to the tenant's public auction channels
                for (RTRegisterAuctionLotsMap lot : listenAuctionLotsMap) {
                    // For example, tenant "t1" and auction "a9" give
                    // "v1:tenant:t1:public:auction:a9".
                    String channelName = String.format("v1:tenant:%s:public:auction:%s",
                            ablyClient.tenantId, lot.getAuctionId());
                    if (ablyClient.subscribedChannels.contains(channelName)) {
                        continue;
                    }
                    ablyClient.subscribedChannels.add(channelName);
                    try {
                        ablyClient.realtime.channels.get(channelName).subscribe(ablyClient.messageListener);
                    } catch (AblyException e) {
                        ((TimedAuctionService) ablyClient.listener).onSocketError(e);
                    }
                }
            }
        }

        LogUtil.LOGD("com.fentazo.auctions.svc.api.timed.TimedAuctionService", "Register for RT messages: %s", msg);
    }

    /**
     * Reports a connection failure. It shuts the connection down, posts a SocketEvent on the timed
     * auction bus and decides whether to ask for a status check or stop the service.
     */
    public final void onSocketError(Throwable e) {
        AppLog.error(e, "WebSocket Error");

        try {
            // make sure to shutdown the socket properly
            disconnectRealtime();
        } catch (Exception e1) {
            AppLog.error(e1, "WebSocket shutdown error");
        }

        // Cleared so the next reconnect builds a fresh websocket client.
        eventWsClient = null;
        postEvent(new SocketEvent(6, new Exception(e)));

        // Ably errors do not trigger a status check; other errors do, but only with a session.
        if (!(e instanceof AblyException) && !TextUtils.isEmpty(sessionToken)) {
            checkAblyStatus();
        }

        // Without a session the service marks itself as not started and stops.
        if (TextUtils.isEmpty(sessionToken)) {
            // shut down the service
            TimedResponseCache.getInstance().setServiceStarted(false);
            stopSelf();
        }
    }

    public final void onNetworkStateChanged(ConnectionState state) {
        AppLog.debug(state.toString());

        // State changes matter only while Ably is active.
        if (serviceType != MessagingServiceType.ABLY) {
            return;
        }

        // States at ordinals 2 and 3 both request a status check when a session exists; ordinal 2
        // also requires the network to be available.
        switch (state.ordinal()) {
            case 2:
                if (Utils.isNetworkAvailable(this)) {
                    if (!TextUtils.isEmpty(sessionToken)) {
                        checkAblyStatus();
                    }
                }
                break;

            case 3:
                if (!TextUtils.isEmpty(sessionToken)) {
                    checkAblyStatus();
                }
                break;
        }
    }

    /**
     * Signs the request as Base64 (no line wrap) of SHA-1 over "customerId::sessionToken::date"
     * and queues a GetAblyStatusJob in the background.
     */
    public final void checkAblyStatus() {
        if (ablyDisabled) {
            return;
        }

        String customerId = this.customerId;
        String endpointUrl = AuctionsApiURLs.getAblyStatusCheckUrl();
        Date removeMe = new Date();
        String dateString = DateUtils.convertDateStringToServerDate(removeMe);
        String hashInput = customerId + "::" + sessionToken + "::" + dateString;

        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 encodes each char as one byte, so hashInput.length() equals the byte
            // count passed as the length.
            digest.update(hashInput.getBytes(StandardCharsets.ISO_8859_1),
                    0,
                    hashInput.length());
            String sha1 = Base64.encodeToString(digest.digest(),
                    Base64.NO_WRAP);

            GetAblyStatusJob job = new GetAblyStatusJob(endpointUrl, customerId, dateString, sha1);
            BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
        } catch (NoSuchAlgorithmException e) {
            AppLog.info(e.getMessage());
        }
    }

    /**
     * Posts the specified {@code event} to the {@link BaseApplication}-scoped
     * timed auction event bus.
     */
    public final void postEvent(final Object event) {
        BaseApplication.get(this).getTimedAuctionSocketEventBus().post(event);
    }

    /**
     * Parsing runs outside the try, so a parse failure is not caught here. Dispatch failures
     * inside the try trigger a reconnect. A message of no listed type is ignored.
     */
    public final void handleRealtimeMessage(String msg) {
        RTMessage realtimeMessage = TimedWebsocketJsonParser.getInstance().fromJson(msg, RTMessage.class);
        try {
            if (realtimeMessage instanceof RTHeartbeat) {
                RTHeartbeat rtHeartbeat = (RTHeartbeat) realtimeMessage;
                handleHeartbeat();
            } else if (realtimeMessage instanceof RTTimedBid) {
                // An outbid is tested inside the timed-bid branch, before the plain bid, so it is
                // posted as Outbid and not as Bid.
                if (realtimeMessage instanceof RTOutbid) {
                    postEvent(new TimedAuctionEvent.Outbid((RTOutbid) realtimeMessage));
                    TimedResponseCache.getInstance().setRTOutbid((RTOutbid) realtimeMessage);
                } else {
                    postEvent(new TimedAuctionEvent.Bid((RTTimedBid) realtimeMessage));
                    TimedResponseCache.getInstance().setRTTimedBid((RTTimedBid) realtimeMessage);
                }
            } else if (realtimeMessage instanceof RTAuctionEnd) {
                // Auction end messages are dropped while Ably is the active service.
                if (serviceType != MessagingServiceType.ABLY) {
                    postEvent(new TimedAuctionEvent.AuctionEnd((RTAuctionEnd) realtimeMessage));
                    TimedResponseCache.getInstance().setRTAuctionEnd((RTAuctionEnd) realtimeMessage);
                }
            } else if (realtimeMessage instanceof RTAuctionLotEnd) {
                postEvent(new TimedAuctionEvent.AuctionLotEnd((RTAuctionLotEnd) realtimeMessage));
                TimedResponseCache.getInstance().setRTAuctionLotEnd((RTAuctionLotEnd) realtimeMessage);
            } else if (realtimeMessage instanceof RTAuctionElbeTiaExtendedEndTime) {
                postEvent(new TimedAuctionEvent.AuctionElbeTiaExtendedEndTime((RTAuctionElbeTiaExtendedEndTime) realtimeMessage));
                TimedResponseCache.getInstance().setRTAuctionElbeTiaExtendedEndTime((RTAuctionElbeTiaExtendedEndTime) realtimeMessage);
            } else if (realtimeMessage instanceof RTAuctionParticularLotExtendedEndTime) {
                // This event is posted but, unlike the others, not stored in TimedResponseCache.
                postEvent(new TimedAuctionEvent.AuctionParticularLotExtendedEndTime((RTAuctionParticularLotExtendedEndTime) realtimeMessage));
            } else if (realtimeMessage instanceof RTAuctionElbeTiaEndMessage) {
                postEvent(new TimedAuctionEvent.AuctionElbeTiaEndMessage((RTAuctionElbeTiaEndMessage) realtimeMessage));
                TimedResponseCache.getInstance().setRTGroupLotEnd((RTAuctionElbeTiaEndMessage) realtimeMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reconnect();
        }
    }

    /**
     * Heartbeats drive registration and keep-alive scheduling. The first beat after a reconnect
     * replays the websocket registration when lots are pending, then marks the service registered
     * even if none were. Each beat logs the gap since the last one and reschedules
     * heartbeatRunnable one second later.
     */
    public final void handleHeartbeat() {
        long beatTime = System.currentTimeMillis();

        if (!registered) {
            if (serviceType == MessagingServiceType.EVENT_WS && pendingLots != null) {
                registerForMessages(pendingRegisterId, pendingLots);
            }

            registered = true;
        }

        if (lastBeatTime > 0) {
            // For example, beats at 10000 and 13500 ms log a gap of 3500.
            long period = beatTime - lastBeatTime;
            AppLog.debug("timeSinceLastBeat: %d", period);
        }
        lastBeatTime = beatTime;

        heartbeatScheduled = true;
        handler.removeCallbacks(heartbeatRunnable);
        handler.postDelayed(heartbeatRunnable, 1000);
    }
}
