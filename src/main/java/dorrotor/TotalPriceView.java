package dorrotor;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.databinding.ViewChoiceModeSelectionTotalPriceContainerBinding;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Fills the footer with the selected-lot count, the group total and the disclaimer. It holds the
 * bid fixed at construction.
 */
public final class TotalPriceView {

    public final TextView selectedLotsCountView;
    public final TextView totalSumView;
    public final TextView disclaimerView;
    public final Resources resources;
    public final LotWrapper lotWrapper;
    public final RTBid bid;

    public TotalPriceView(ViewChoiceModeSelectionTotalPriceContainerBinding binding,
                          Resources resources, LotWrapper lotWrapper, RTBid bid) {
        this.resources = resources;
        this.lotWrapper = lotWrapper;
        this.bid = bid;
        selectedLotsCountView = binding.textSelectedLotsCount;
        totalSumView = binding.textTotalSum;
        disclaimerView = binding.textDisclaimer;
    }

    public void setSelectedCount(int count) {
        String text = resources.getQuantityString(R.plurals.lot_count_selected, count, count);
        selectedLotsCountView.setText(BrandingController.transformToHybridText(text));

        // The total is shown at first and hidden later in the posted block if there is nothing to
        // display.
        totalSumView.setVisibility(View.VISIBLE);

        // Fill in the total sum and disclaimer once the current message has been handled
        new Handler().post(() -> {
            boolean shouldHideTotalSum = true;
            // Group pricing needs a minimum number of lots, and that minimum depends on the
            // selection mode.
            int startCount = Constants.SELECTING_LOTS_MODE.equals(lotWrapper.getMode())
                    ? Constants.MINIMUM_LOTS_SELECTION
                    : Constants.COMBO_MINIMUM_LOT_SELECTION;
            StringBuilder sumText = new StringBuilder();

            // Only show the price if the amount of lots is >= the group price minimum requirement
            if (count >= startCount && bid != null && (bid.getCurrentESPrice() > 0 || bid.getCurrentPremium() > 0) && !isZeroDefaultPremium()) {
                sumText.append("= ")
                        .append(bid.getTotal());
                disclaimerView.setText(bid.getDisclaimerEST());
                disclaimerView.setVisibility(View.VISIBLE);
                shouldHideTotalSum = false;
            }

            // Only append the premium description if there is at least 1 lot selected
            if (count > 0 && lotWrapper.getPremiumDescription() != null) {
                sumText.append(BrandingController.transformToHybridText(lotWrapper.getPremiumDescription()));
                shouldHideTotalSum = false;
            }

            // With no total and no description, the disclaimer is cleared and the whole sum area
            // is hidden.
            if (shouldHideTotalSum) {
                disclaimerView.setText("");
                disclaimerView.setVisibility(View.GONE);
                totalSumView.setVisibility(View.GONE);
            } else {
                totalSumView.setText(sumText.toString());
            }
        });
    }


    /** The time to choose ran out: the total gives way to a notice. */
    public void setDorroTorTimedOut() {
        disclaimerView.setText("");
        disclaimerView.setVisibility(View.GONE);
        totalSumView.setText(resources.getString(R.string.choice_mode_timed_out));
        totalSumView.setVisibility(View.VISIBLE);
    }

    /* Whether the default premium is zero while an estimate price is set. */
    private boolean isZeroDefaultPremium() {
        return  bid != null && bid.getPremiumDefault() == 0 && bid.getCurrentESPrice() > 0;
    }
}
