/*
 * Request body that names a card by its row id. The constructor copies only that id, so the
 * address, expiry and cardholder fields stay null or 0 until they are assigned.
 */
package com.fentazo.auctions.svc.node;

/**
 * The body of an edit-credit-card request: the card's expiry and billing address.
 */
public class EditCreditCardRequest {
    public String card_id;
    public String address_line1;
    public String address_line2;
    public String address_city;
    public String address_zip;
    public String address_state;
    public String address_country;
    public int expiration_month;
    public int expiration_year;
    public String cardholder_name;

    public EditCreditCardRequest(CreditCardEntry card) {
        this.card_id = card.getId();
    }
}
