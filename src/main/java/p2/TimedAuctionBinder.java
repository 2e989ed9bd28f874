/*
 * Carries a reference to the service, fixed at construction, which bound clients read from the
 * service field.
 */
package p2;

import android.os.Binder;

import com.fentazo.auctions.svc.api.timed.TimedAuctionService;

/**
 * The binder TimedAuctionService hands to bound screens; it gives them the running service.
 */
public final class TimedAuctionBinder extends Binder {

    public final TimedAuctionService service;

    public TimedAuctionBinder(TimedAuctionService service) {
        this.service = service;
    }
}
