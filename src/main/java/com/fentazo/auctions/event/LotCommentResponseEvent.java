/*
 * Empty marker: receiving an instance is the whole message.
 */
package com.fentazo.auctions.event;

/**
 * Posted when a lot comment was saved.
 */
public class LotCommentResponseEvent {

    public LotCommentResponseEvent() {
    }
}
