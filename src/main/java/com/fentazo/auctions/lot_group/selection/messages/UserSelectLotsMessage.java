/*
 * Builds the lot-selection message step by step: the constructor fixes its message type, then the
 * setters fill the token, the chosen lot ids and the two flags before it is sent. Nothing in the
 * class reads these fields back.
 */
package com.fentazo.auctions.lot_group.selection.messages;

import com.fentazo.auctions.svc.node.RTMessage;

import java.util.List;

/**
 * The user's choice of lots (or refusal), sent to the live server over the socket as JSON.
 */
public class UserSelectLotsMessage extends RTMessage {

    private String access_token;
    private List<String> lots_ids;
    private boolean subject_to;
    /**
     * This flag is stored apart from lots_ids, and the class does not check that the two agree.
     */
    private boolean not_interested;

    public UserSelectLotsMessage() {
        message_type = "user_select_lots";
    }

    public void setAccessToken(String accessToken) {
        this.access_token = accessToken;
    }

    public void setLotsIds(List<String> lotsIds) {
        this.lots_ids = lotsIds;
    }

    public void setSubjectTo(boolean subjectTo) {
        this.subject_to = subjectTo;
    }

    public void setNotInterested(boolean notInterested) {
        this.not_interested = notInterested;
    }
}
