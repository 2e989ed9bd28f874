/*
 * Sizes the image grid of SellProcessImagesFragment2 once, just before its first draw, when its
 * width is known. It splits the width, less the gaps between columns, into equal columns and gives
 * that width to both the grid and its adapter.
 */
package com.fentazo.auctions;

import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class GridColumnLayoutListener implements ViewTreeObserver.OnPreDrawListener {

    public final SellProcessImagesFragment2 grid;
    public final int columns;

    public GridColumnLayoutListener(SellProcessImagesFragment2 grid, int columns) {
        this.grid = grid;
        this.columns = columns;
    }

    @Override
    public boolean onPreDraw() {

        grid.imageGrid.getViewTreeObserver().removeOnPreDrawListener(this);
        int gridWidth = grid.imageGrid.getWidth();
        int columns = this.columns;
        int spaceBetweenPhotos = grid.getResources().getDimensionPixelSize(R.dimen.element_spacing_normal);
        // Example: width 1000, spacing 16 and 3 columns give (1000 - 32) / 3 = 322, cut down by
        // integer division.
        int columnWidth = ((gridWidth - spaceBetweenPhotos * (columns - 1)) / columns);

        grid.imageGrid.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
        grid.imageGrid.setColumnWidth(columnWidth);
        grid.imageGrid.setNumColumns(columns);

        grid.imageAdapter.columnWidth = columnWidth;
        grid.imageAdapter.notifyDataSetChanged();

        return true;
    }
}
