/*
 * Shows a review of a lot group: a title, a message and a lot count derived from a LotWrapper in
 * the fragment arguments, plus a list of its lots. All view work happens in onCreateView, which
 * reads the wrapper, binds the text views and hands the same wrapper to a
 * MultiTypeRecyclerAdapter.
 */
package app.elbetia.review;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.MultiTypeRecyclerAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.lot_group.ElbeTiaBaseFragment;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class ElbeTiaReviewFragment extends ElbeTiaBaseFragment {
    public LotWrapper lotWrapper;

    public TextView titleView;
    public TextView timesTheMoneyView;
    public TextView messageView;
    public TextView lotCountView;
    public RecyclerView lotsList;

    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_lot_group_review, container, false);

        // Requires a LotWrapper under this key in the arguments; without it, the text lookups
        // below throw.
        lotWrapper = getArguments().getParcelable("arg_lot_wrapper");

        titleView = root.findViewById(R.id.textTitle);
        timesTheMoneyView = root.findViewById(R.id.textTimesTheMoney);
        messageView = root.findViewById(R.id.textMessage);
        lotCountView = root.findViewById(R.id.textLotCount);
        lotsList = root.findViewById(R.id.listLots);

        Resources resources = getResources();

        titleView.setText(lotWrapper.getModeTitle(resources));
        // The wrapper supplies a View visibility constant directly, so its own rule decides
        // whether the times-the-money label shows.
        timesTheMoneyView.setVisibility(lotWrapper.getTimesTheMoneyVisibility());
        messageView.setText(lotWrapper.getModeDescription(resources));

        lotCountView.setText(BrandingController.transformToHybridText(resources.getString(R.string.number_lots, lotWrapper.getLotCount())));

        // Stops the list from dispatching nested scroll events to a scrolling parent.
        lotsList.setNestedScrollingEnabled(false);

        final LotWrapper wrapper = lotWrapper;
        RecyclerView.Adapter listAdapter = new MultiTypeRecyclerAdapter(wrapper);
        // The list gets one adapter for all row types, built from the same wrapper that fills the
        // header texts.
        lotsList.setLayoutManager(new LinearLayoutManager(getContext()));
        lotsList.setAdapter(listAdapter);

        return root;
    }
}
