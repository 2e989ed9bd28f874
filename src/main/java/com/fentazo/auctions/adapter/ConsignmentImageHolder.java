/*
 * Holds the progress bar, image and message views of one photo cell. The fields stay null until
 * the cell's adapter assigns them.
 */
package com.fentazo.auctions.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Views of one consignment photo slot (row_consignment_image), kept as the cell's tag by
 * ColumnWidthAdapter.
 */
public final class ConsignmentImageHolder {
    public ProgressBar progress;
    public ImageView image;
    public TextView message;
}
