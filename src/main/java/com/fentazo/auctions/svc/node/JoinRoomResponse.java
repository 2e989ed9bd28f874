/*
 * Reply to joining a live room, filled in by deserialization because no constructor sets its
 * fields. Check hasError before using the other getters, since on an error the rest may be absent.
 * setUserDetails lets the embedded user record be replaced with another CustomerDetailRecord after
 * the reply arrives.
 */
package com.fentazo.auctions.svc.node;

/**
 * The live server's answer to joining a sale's room: the socket url, the auction, the user
 * and the video session.
 */
public class JoinRoomResponse {
    protected ErrorMessage error;
    protected String web_socket_url;
    protected AuctionSummaryEntry auction;
    protected CustomerDetailRecord user_details;
    protected boolean user_can_bid_off_increment;
    protected VideoMetaData video;

    public boolean hasError() {
        return error != null;
    }

    public ErrorMessage getError() {
        return error;
    }

    public String getWebSocketUrl() {
        return web_socket_url;
    }

    public AuctionSummaryEntry getAuction() {
        return auction;
    }

    public CustomerDetailRecord getUserDetails() {
        return user_details;
    }

    public void setUserDetails(CustomerDetailRecord userDetails) {
        this.user_details = userDetails;
    }

    /**
     * False when the reply leaves the flag out, because that is the default for a boolean field.
     */
    public boolean canUserBidOffIncrement() {
        return user_can_bid_off_increment;
    }

    /** The sale's video session, or null when the sale has no video. */
    public VideoMetaData getVideo() {
        return video;
    }
}
