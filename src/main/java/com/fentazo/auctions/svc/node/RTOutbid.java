package com.fentazo.auctions.svc.node;

/**
 * A timed bid that outbid the user.
 */
public class RTOutbid extends RTTimedBid {
}
