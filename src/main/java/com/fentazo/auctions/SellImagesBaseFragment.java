/*
 * Abstract image-step fragment layer that adds only a DEFAULT_INDEX constant of 0.
 */
package com.fentazo.auctions;

public abstract class SellImagesBaseFragment extends SellProcessImagesBaseFragment {
    public static final int DEFAULT_INDEX = 0;
}
