/*
 * Collects what the user enters about an item to consign: a description, a dimensions text, width,
 * height and depth as nullable Floats with an inches flag, and the ids of its images. It does not
 * implement Parcelable and holds only fields with their accessors.
 */
package com.fentazo.auctions.svc.node;

import java.util.ArrayList;
import java.util.List;

/**
 * An item the user consigns for sale, posted to the consignments url.
 */
public class ConsignmentRecord {
    protected String description;
    protected String dimensions;
    protected Float width;
    protected Float height;
    protected Float depth;
    protected boolean using_inches;
    /**
     * Starts as an empty list, so ids can be added without a null check; setImageIds replaces the
     * whole list, and passing null there leaves it null.
     */
    protected List<String> image_ids = new ArrayList<>();

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDimensions() {
        return dimensions;
    }

    public void setDimensions(String dimensions) {
        this.dimensions = dimensions;
    }

    public Float getWidth() {
        return width;
    }

    public Float getHeight() {
        return height;
    }

    public Float getDepth() {
        return depth;
    }

    /**
     * Sets all three measures together; as Floats, any of them can be null for a side left
     * unknown.
     */
    public void setDimensions(Float width, Float height, Float depth) {
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    public boolean isUsingInches() {
        return using_inches;
    }

    public void setUsingInches(boolean usingInches) {
        this.using_inches = usingInches;
    }

    public List<String> getImageIds() {
        return image_ids;
    }

    public void setImageIds(List<String> imageIds) {
        this.image_ids = imageIds;
    }
}
