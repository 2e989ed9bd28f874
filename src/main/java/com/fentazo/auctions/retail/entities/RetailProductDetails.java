/*
 * Extends the list product with the fields of one variant and of a cart entry. from copies every
 * list field into a new object and leaves the added fields at their defaults: null lists and
 * strings, false and 0. A caller must therefore set the variant id, the images, availability and
 * quantity afterwards.
 */
package com.fentazo.auctions.retail.entities;

import java.math.BigDecimal;
import java.util.List;

/**
 * A product as its details screen and the cart show it: the list's fields plus the variant that
 * is bought, all its images, its HTML description, whether it can be bought and how many of it
 * the cart holds.
 */
public class RetailProductDetails extends RetailProduct {
    private String variantId;
    private List<String> imageUrls;
    private boolean available;
    private String descriptionHtml;
    private int quantity;

    /** Details that start from the fields of a listed product. */
    public static RetailProductDetails from(RetailProduct product) {
        // The prices become the same BigDecimal objects the source holds. BigDecimal is immutable,
        // so sharing the references ties nothing between the two objects.
        RetailProductDetails details = new RetailProductDetails();
        details.setItemId(product.getItemId());
        details.setTitle(product.getTitle());
        details.setDescription(product.getDescription());
        details.setImageUrl(product.getImageUrl());
        details.setUnitPrice(product.getUnitPrice());
        details.setCompareAtPrice(product.getCompareAtPrice());
        details.setQuantityInStore(product.getQuantityInStore());
        return details;
    }

    public String getVariantId() {
        return variantId;
    }

    public void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    /** How many of this product the cart holds. */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /** The unit price times the quantity in the cart. */
    public BigDecimal getTotalPrice() {
        // Multiplies by the cart quantity. For example, 12.50 × 3 gives 37.50, since the result
        // keeps the unit price's scale, and a quantity of 0 gives 0.00.
        return getUnitPrice().multiply(BigDecimal.valueOf(quantity));
    }
}
