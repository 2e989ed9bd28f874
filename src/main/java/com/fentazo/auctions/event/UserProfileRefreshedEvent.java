/*
 * Holds the reloaded CustomerDetailRecord; customerDetails and userDetails are the same reference
 * under two names, and both are set here.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.CustomerDetailRecord;

/**
 * Posted with the reloaded user profile.
 */
public class UserProfileRefreshedEvent {
    public final CustomerDetailRecord customerDetails;
    public final CustomerDetailRecord userDetails;

    public UserProfileRefreshedEvent(CustomerDetailRecord customerDetails) {
        this.customerDetails = customerDetails;
        this.userDetails = customerDetails;
    }
}
