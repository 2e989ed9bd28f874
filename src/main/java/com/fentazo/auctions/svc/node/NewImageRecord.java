/*
 * Holds one uploaded image's id, read from the image_id field of the upload reply.
 */
package com.fentazo.auctions.svc.node;

/**
 * The record of an image uploaded for a consignment.
 */
public class NewImageRecord {
    protected String image_id;

    public String getImageID() {
        return image_id;
    }
}
