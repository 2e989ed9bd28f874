/*
 * Shows the summary that ends the sell process. onCreate takes a ConsignmentRecordWrapper from the
 * arguments unless one was already set, and onCreateView inflates the branded layout.
 * onActivityCreated then fills in the dimensions and description and registers a type-0
 * LayoutListenerDelegate. That delegate builds the image grid once the grid has a measured width.
 * The Finish button returns to HomeActivity.
 */
package com.fentazo.auctions;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentSellprocessResultsBinding;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.ConsignmentRecordWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class ConsignmentSummaryFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * May be assigned before onCreate; otherwise it comes from the "consignment_info" argument. It
     * must be non-null by onActivityCreated, and LayoutListenerDelegate also reads its images from
     * here.
     */
    public ConsignmentRecordWrapper consignment;

    @Override
    public String getAnalyticsScreenName() {
        return "ConsignmentResultsScreen";
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        LayoutListenerDelegate btnFinishDelegate;
        super.onActivityCreated(savedInstanceState);

        findViewById(R.id.btnFinish).setOnClickListener(this);
        TextView consignmentDimension = (TextView) findViewById(R.id.txtDimension);
        // Builds a dimension text only when both width and height are non-empty; otherwise the
        // view keeps its layout text.
        if (!TextUtils.isEmpty( this.consignment.getDimensionWidth()) & !TextUtils.isEmpty( this.consignment.getDimensionHeight())){
            String formatWithDepth;
            // The unit flag picks both format strings, so centimetres and inches are never mixed
            // in one label.
            String formatWithoutDepth = this.consignment.isUsingInches() ? getString(R.string.dimensions_without_depth_in) : getString(R.string.dimensions_without_depth_cm);
            if (this.consignment.isUsingInches()) {
                formatWithDepth = getString(R.string.dimensions_with_depth_in);
            } else {
                formatWithDepth = getString(R.string.dimensions_with_depth_cm);
            }
            // The width-by-height text is built first. When a depth exists, that text becomes the
            // first argument of the with-depth format and the depth the second. So depth is
            // appended to the formatted pair, not formatted separately.
            String dimensionText = String.format(formatWithoutDepth, new Object[]{this.consignment.getDimensionWidth(), this.consignment.getDimensionHeight()});
            if (!TextUtils.isEmpty( this.consignment.getDimensionDepth())) {
                dimensionText = String.format(formatWithDepth, new Object[]{dimensionText, this.consignment.getDimensionDepth()});
            }
            consignmentDimension.setText(dimensionText);
        }
        // A non-null ready-made dimensions string replaces whatever was built above, even when it
        // is empty.
        if (this.consignment.getDimensions() != null) {
            consignmentDimension.setText(this.consignment.getDimensions());
        }
        ((TextView) findViewById(R.id.txtDescription)).setText(this.consignment.getDescription());
        // The grid has no width until layout, so column sizing is handed to a listener that runs
        // on the next global layout pass.
        GridView images = (GridView) findViewById(R.id.gridImages);
        ViewTreeObserver btnFinishObservable = images.getViewTreeObserver();

        btnFinishDelegate = new LayoutListenerDelegate(this, images, 0);
        btnFinishObservable.addOnGlobalLayoutListener(btnFinishDelegate);
    }

    @Override
    public void onClick(View view) {
        // Only the Finish button is handled; other clicks routed here are ignored.
        if (view.getId() == R.id.btnFinish) {
            Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
            // Clears activities above an existing HomeActivity.
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homeIntent);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps a consignment that was set directly, so an assigned value is not overwritten by
        // the arguments.
        if (this.consignment == null) {
            this.consignment = (ConsignmentRecordWrapper) getArguments().getParcelable("consignment_info");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Colours come from the application's branding controller and are handed to the layout
        // binding.
        ColorManager colorManager = com.fentazo.auctions.util.BaseApplication.getAppInstance().getBrandingController().getColorManager();
        FragmentSellprocessResultsBinding binding = (FragmentSellprocessResultsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_sellprocess_results, container, false, null);
        binding.setColorManager(colorManager);
        return binding.getRoot();
    }
}
