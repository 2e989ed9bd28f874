/*
 * Shows the details of one sold lot group. It fills a total-price card from the lot detail passed
 * in the arguments, hides every options menu item, and hosts a child lot list loaded from a URL
 * filtered by the group's id. onCreateView inflates the layout and keeps the price views in
 * fields, and onViewCreated then fills them, so that order is required.
 */
package app.elbetia.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.databinding.FragmentAuctionElbeTiaDetailsBinding;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.math.BigDecimal;

public class ElbeTiaDetailsFragment extends BaseFragment {

    public CardView priceContainer;
    public TextView totalPrice;
    public AuctionLotDetailEntry lotDetail;

    public static final int ZERO = 0;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // Inflates with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        final FragmentAuctionElbeTiaDetailsBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_auction_lot_group_details,
                        container, false, null);

        priceContainer = binding.totalPriceContainer;
        totalPrice = binding.totalPrice;

        return binding.getRoot();
    }

    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public final void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs on every menu preparation, so items added by the activity or by other fragments
        // stay hidden while this fragment is shown.
        for (int i = ZERO; i < menu.size(); i++) {
            final MenuItem menuItem = menu.getItem(i);
            menuItem.setVisible(false);
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must hold a parcelable under this key; a missing one leaves lotDetail
        // null, and the lines below then throw.
        lotDetail = getArguments().getParcelable("key_auction_lot_detail");

        getSupportActionBar().setTitle(R.string.group);

        BigDecimal price = lotDetail.getAuctionElbeTia().getSoldPrice();
        // The card shows only for a non-null sold price when isTimesTheMoney is false; a null
        // price or a true flag hides the whole card with GONE, so it takes no space.
        if (price != null && !lotDetail.getAuctionElbeTia().isTimesTheMoney()) {
            String hammerPriceFormatted = CurrencyUtils.getSimpleCurrencyString(price, lotDetail.getAuction());
            totalPrice.setTextColor(BaseApplication.getAppInstance().getBrandingController().getColorManager().getOverlayWon());
            totalPrice.setText(getString(R.string.total_number, hammerPriceFormatted));
        } else {
            priceContainer.setVisibility(View.GONE);
        }

        FragmentManager fm = getChildFragmentManager();

        Fragment oldFrag = fm.findFragmentById(R.id.container);
        // After recreation the child fragment manager restores the earlier list, so a new one is
        // added only when the container holds none, which avoids two stacked lists.
        if (oldFrag == null) {

            String urlBase = lotDetail.getAuction().getLotUrl();

            AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(urlBase);
            // The group's id is appended as the lot_group_id parameter to the auction's lot URL,
            // so the child list's request carries this group's id.
            builder.addParameter("lot_group_id", lotDetail.getAuctionElbeTia().getId());
            String url = builder.build();

            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.container, LotQueryFragment.createInstance(url, 6), null);
            ft.commit();
        }
    }
}
