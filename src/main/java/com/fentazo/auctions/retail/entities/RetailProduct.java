package com.fentazo.auctions.retail.entities;

import java.math.BigDecimal;

/**
 * A product of the shop as the product list shows it: id, title, description, image and the price
 * of its first variant (with the price it is compared at).
 */
public class RetailProduct {
    private String itemId;
    private String title;
    private String description;
    private String imageUrl;
    private BigDecimal unitPrice;
    private BigDecimal compareAtPrice;

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setCompareAtPrice(BigDecimal compareAtPrice) {
        this.compareAtPrice = compareAtPrice;
    }
}
