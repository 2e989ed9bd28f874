/*
 * Error side of a live-sale listener. LiveSalesEventHandler calls these on the main thread,
 * passing the event's exception.
 */
package com.fentazo.auctions.util;

/**
 * Receives the failures of a live sale: a refused or failed bid, a lost socket, a failed join.
 */
public interface LiveSalesErrorReceiver {
    void onBidError(Exception error);

    void onConnectionError(Exception exception);

    void onJoinRoomError(Exception exception);
}
