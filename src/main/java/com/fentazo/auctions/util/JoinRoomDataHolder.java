/*
 * Process-wide static slot for the latest JoinRoomResponse. setData overwrites it, only
 * setData(null) empties it, and hasData is a plain null check.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.JoinRoomResponse;

/**
 * Hands the live room's join answer from one screen or service to the next without the intent.
 */
public final class JoinRoomDataHolder {

    private static JoinRoomResponse sData;

    private JoinRoomDataHolder() {
    }

    public static boolean hasData() {
        return sData != null;
    }

    public static void setData(JoinRoomResponse data) {
        sData = data;
    }

    public static JoinRoomResponse getData() {
        return sData;
    }
}
