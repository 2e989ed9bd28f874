/*
 * Carries no data; the type alone tells subscribers the request went out.
 */
package com.fentazo.auctions.event;

/**
 * Posted when a condition report request was sent.
 */
public class ConditionReportRequestSuccessEvent {

    public ConditionReportRequestSuccessEvent() {
    }
}
