package com.fentazo.auctions.svc.node;

/**
 * A heartbeat from a real-time socket.
 */
public class RTHeartbeat extends RTMessage {
}
