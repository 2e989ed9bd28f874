/*
 * Reply to a live bid. Callers read it through getResponse and then ask the nested Response
 * whether manual bidding is allowed.
 */
package com.fentazo.auctions.svc.node;

/**
 * The live server's answer to a bid.
 */
public class LiveBidResponse {
    protected Response response;

    public Response getResponse() {
        return response;
    }

    /** The bidding settings the live server sends back with a bid. */
    public static class Response {
        private boolean manual_bidding_allowed;

        public boolean isManualBiddingAllowed() {
            return manual_bidding_allowed;
        }
    }
}
