/*
 * One Runnable that posts itself again. Kind 0 checks the service's last heartbeat every second on
 * the service handler. Any other kind calls checkAblyStatus and repeats on statusHandler every
 * pollIntervalMillis.
 */
package p2;

import android.os.Message;

import com.fentazo.auctions.svc.api.timed.TimedAuctionService;

/**
 * The timed auction service's repeating tasks, chosen by kind: 0 watches the event websocket's
 * heartbeat, 1 asks the server which messaging service to use.
 */
public final class ServiceTask implements Runnable {

    /** Silence after which the event websocket counts as lost, as for the live sale socket. */
    public static final long HEARTBEAT_TIMEOUT = 15 * 1000L;

    public final TimedAuctionService service;
    public final int kind;

    public ServiceTask(TimedAuctionService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // A socket that stopped beating is dropped and connected again; otherwise the
                // watch runs again a second later.
                if (System.currentTimeMillis() - service.lastBeatTime > HEARTBEAT_TIMEOUT) {
                    service.heartbeatScheduled = false;
                    Message msg = Message.obtain();
                    msg.what = 1;
                    service.sendMessage(msg);
                } else {
                    service.handler.postDelayed(this, 1000);
                }
                break;
            default:
                service.checkAblyStatus();
                service.statusHandler.postDelayed(this, TimedAuctionService.pollIntervalMillis);
                break;
        }
    }
}
