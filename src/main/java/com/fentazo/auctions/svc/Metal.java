/*
 * Read-only record. Its snake_case fields are filled from outside and the getters only return
 * them, so either may be null.
 */
package com.fentazo.auctions.svc;

import java.math.BigDecimal;

/**
 * A metal spot price of an auction (an entry of its spot_prices): the commodity and its price.
 */
public class Metal {
    protected String commodity_type;
    protected BigDecimal spot_price;

    public String getCommodityType() {
        return commodity_type;
    }

    public BigDecimal getSpotPrice() {
        return spot_price;
    }
}
