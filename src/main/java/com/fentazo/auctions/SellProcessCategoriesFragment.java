/*
 * A sell process step whose whole UI is a centred departments image inside a ScrollView. Tapping
 * the image goes through ClickDispatcher in mode 4. updateRecord and updateUI are empty, so this
 * step writes nothing to the consignment record.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class SellProcessCategoriesFragment extends SellProcessStepFragment {
    public static final int DEFAULT_STEP = 0;

    @Override
    public void updateRecord() {
    }

    @Override
    public String getAnalyticsScreenName() {
        return "SellProcessStep2";
    }

    @Override
    public void updateUI(View root, ConsignmentRecordWrapper consignment) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView view = new ScrollView(inflater.getContext());
        ImageView image = new ImageView(inflater.getContext());
        // Full parent width (−1) and wrapped height (−2), so a tall image scrolls vertically.
        image.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        // CENTER draws the image at its own size without scaling.
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setImageResource(R.drawable.departments);
        image.setOnClickListener(new ClickDispatcher(4, this));
        view.addView(image);
        return view;
    }
}
