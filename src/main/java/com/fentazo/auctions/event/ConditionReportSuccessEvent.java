/*
 * Carries the whole lot detail entry rather than the report alone, as a public final field.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

/**
 * Posted with the lot detail that carries the loaded condition report.
 */
public class ConditionReportSuccessEvent {
    public final AuctionLotDetailEntry entry;

    public ConditionReportSuccessEvent(AuctionLotDetailEntry entry) {
        this.entry = entry;
    }
}
