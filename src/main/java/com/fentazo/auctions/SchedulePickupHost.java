package com.fentazo.auctions;

/**
 * Activity that hosts the pickup scheduling form.
 */
public interface SchedulePickupHost {
}
