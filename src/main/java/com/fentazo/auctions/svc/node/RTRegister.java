/*
 * Gathers the values for a real-time registration: fixed API-version and client fields, the
 * customer id, and the auction, lot and lot-map lists to listen to. Callers fill it through
 * setters, and no getters are shown.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

public class RTRegister {

    /**
     * api_version and client keep these initial values, since no setter changes them.
     */
    private String api_version = "1";
    private String customer_id = "";
    private String client = "SampleClient-Android-1.4";
    private List<String> auction_ids;
    private List<String> auction_lot_ids;
    private List<RTRegisterAuctionLotsMap> listen_auction_lots_map;

    public RTRegister() { }

    /**
     * Stores the caller's list reference itself, so later edits to that list show up here; the
     * other list setters do the same.
     */
    public void setAuctionIds(List<String> ids) {
        auction_ids = ids;
    }

    public void setAuctionLotIds(List<String> ids) {
        auction_lot_ids = ids;
    }

    public void setCustomerId(String id) {
        customer_id = id;
    }

    public void setListenAuctionLotsMap(List<RTRegisterAuctionLotsMap> registerMap) {
        listen_auction_lots_map = registerMap;
    }
}
