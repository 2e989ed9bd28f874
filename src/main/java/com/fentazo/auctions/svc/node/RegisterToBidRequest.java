/*
 * Public fields set by the caller before sending; max_spendable is text, and the booleans stay
 * false unless set.
 */
package com.fentazo.auctions.svc.node;

/**
 * The body of a register-to-bid request.
 */
public class RegisterToBidRequest {
    public String shipping_method;
    public String credit_card_id;
    public String max_spendable;
    public String pickup_location;
    public boolean request_shipping_quote;
    public String payment_intent_id;
    public boolean requested_max_spendable;
    public boolean is_pre_auth_skipped_by_user;
    public String card_service;
}
