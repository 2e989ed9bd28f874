/*
 * A one-shot global layout listener whose type selects the work. Type 0 sizes and fills the image
 * grid of ConsignmentSummaryFragment once the grid has a width. Any other type starts
 * SelectLotsFragment's selection countdown once its progress bar has a width. The fragment is cast
 * to the concrete class for its type, so the type must match the fragment passed in.
 */
package com.fentazo.auctions;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.fentazo.auctions.adapter.SellProcessImageAdapter;
import com.fentazo.auctions.lot_group.selection.SelectLotsFragment;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;
import java.util.ArrayList;

import dorrotor.ActivityCountDownTimer;
import dorrotor.BidAndTimerViewController;

public final class LayoutListenerDelegate implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int type;
    public final View view;
    public final BaseFragment fragment;

    public LayoutListenerDelegate(BaseFragment f, View view, int type) {
        this.type = type;
        this.fragment = f;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        switch( type ){
            case 0:
                // If the fragment is not attached, the listener stays registered and tries again
                // on the next layout pass.
                if( fragment.isAdded() ){
                    final GridView gridView = ( GridView ) view;
                    // Removed before any work, so the grid is set up only once, even though
                    // changing it triggers further layouts.
                    gridView.getViewTreeObserver().removeOnGlobalLayoutListener( this );
                    int columnWidth;
                    int numColumns = fragment.getResources().getInteger( R.integer.sellprocess_images_column_count );
                    int padding = fragment.getResources().getDimensionPixelSize( R.dimen.element_spacing_normal );
                    // Worked example: a 1000 px grid, 3 columns and 16 px spacing give (1000 −
                    // 2×16) / 3 = 322 px per column.
                    columnWidth = ( gridView.getWidth() - ( padding * ( numColumns - 1 ) ) ) / numColumns;

                    // Uniform spacing spreads the pixels left over by the integer division between
                    // the columns.
                    gridView.setStretchMode( GridView.STRETCH_SPACING_UNIFORM );
                    gridView.setNumColumns( numColumns );
                    gridView.setColumnWidth( columnWidth );

                    // The grid shows the keys of the consignment's image map, in that map's key
                    // order.
                    ArrayList<File> fileList = new ArrayList<>( ( ( ConsignmentSummaryFragment ) fragment ).consignment.getImages().keySet() );
                    SellProcessImageAdapter adapter = new SellProcessImageAdapter( fragment.getActivity(), fileList, columnWidth );
                    gridView.setAdapter( adapter );
                }
                break;
            default:
                // Has the same effect as the type-0 removal, so the countdown is started only
                // once.
                view.getViewTreeObserver().removeGlobalOnLayoutListener( this );

                final SelectLotsFragment f = (SelectLotsFragment) fragment;
                BidAndTimerViewController selectionBidAndTimerViewController = f.selectionBidAndTimerViewController;

                final long totalTime = selectionBidAndTimerViewController.timerSource.getEndTime();
                final ProgressBar pb = selectionBidAndTimerViewController.progressBar;
                // One tick per pixel of bar width: 60000 ms on a 300 px bar gives 200 ms. This
                // needs a measured, non-zero width, which is why the work waits for layout.
                final long timerInterval = totalTime / pb.getWidth();

                // The bar's range is the whole time, so progress values are in milliseconds.
                pb.setMax((int) totalTime);

                // Replaces any timer the controller held before and starts it at once.
                selectionBidAndTimerViewController.countDownTimer = new ActivityCountDownTimer(selectionBidAndTimerViewController, totalTime, timerInterval, 0);
                selectionBidAndTimerViewController.countDownTimer.start();
                break;
        }
    }
}
