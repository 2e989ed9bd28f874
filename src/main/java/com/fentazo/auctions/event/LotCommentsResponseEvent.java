/*
 * Pairs a raw, untyped ArrayList of comments with the QueryInfo paging data, so receivers must
 * cast the elements themselves.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.QueryInfo;
import java.util.ArrayList;

/**
 * Posted with a loaded page of lot comments.
 */
public class LotCommentsResponseEvent {
    public final ArrayList comments;
    public final QueryInfo response;

    public LotCommentsResponseEvent(ArrayList comments, QueryInfo response) {
        this.comments = comments;
        this.response = response;
    }
}
