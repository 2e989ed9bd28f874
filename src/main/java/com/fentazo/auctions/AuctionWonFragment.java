/*
 * Shows the screen for a won auction: it inflates the layout, hides the action label inside the
 * flash container, and sends clicks on the wire, cheque and credit payment labels to one shared
 * ClickDispatcher built with this fragment.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class AuctionWonFragment extends BaseFragment {

    public AuctionWonFragment() {
    }

    @Override
    public final String getAnalyticsScreenName() {
        // Gives no analytics screen name for this screen.
        return null;
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's view is added to the container by the
        // fragment system, while the container still lets the layout parameters resolve.
        View v = inflater.inflate(R.layout.fragment_auction_won, container, false);

        View flashContainer = v.findViewById(R.id.containerFlashAuction);

        // Searching within the flash container rather than the root view hides only the lblAction
        // inside that container.
        flashContainer.findViewById(R.id.lblAction).setVisibility(View.GONE);

        // One listener handles all payment options
        ClickDispatcher clickDispatcher = new ClickDispatcher(1, this);

        (v.findViewById(R.id.lblWire)).
                setOnClickListener(clickDispatcher);
        (v.findViewById(R.id.lblCheque)).
                setOnClickListener(clickDispatcher);
        (v.findViewById(R.id.lblCredit)).
                setOnClickListener(clickDispatcher);

        return v;
    }
}
