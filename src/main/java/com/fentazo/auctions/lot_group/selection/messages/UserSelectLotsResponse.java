/*
 * Read-only result: success tells whether the selection was accepted, and error, when present,
 * holds the server's reason. Code here never sets either field.
 */
package com.fentazo.auctions.lot_group.selection.messages;

import com.fentazo.auctions.svc.node.ErrorMessage;
import com.fentazo.auctions.svc.node.RTMessage;

/**
 * The live server's answer to a UserSelectLotsMessage ("user_select_lots_response").
 */
public class UserSelectLotsResponse extends RTMessage {

    protected boolean success;
    protected ErrorMessage error;

    public boolean isSuccess() {
        return success;
    }

    public ErrorMessage getError() {
        return error;
    }
}
