/*
 * Fills the lot choice screen's header from the start message. The current bid is set once, at
 * construction. A seconds-left text is kept current by a countdown timer. The constructor does all
 * the setup and starts the timer only when the time is positive. reset cancels the timer and drops
 * it, so calling reset again does nothing.
 */
package dorrotor;

import android.content.Context;
import android.widget.ProgressBar;

import com.fentazo.auctions.databinding.ViewChoiceModeSelectionBidAndTimerContainerBinding;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.svc.node.RTBid;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

/**
 * The lot choice screen's header: the winning bid and the time left to choose, counted down from
 * the start message's timer.
 */
public final class BidAndTimerViewController {

    public final ViewChoiceModeSelectionBidAndTimerContainerBinding binding;
    public final LotWrapper lotWrapper;
    public final StartSelectingLotsMessage message;
    /** The start message gives the choosing time; the bar shows it running out. */
    public final StartSelectingLotsMessage timerSource;
    public final ProgressBar progressBar;
    public ActivityCountDownTimer countDownTimer;

    public BidAndTimerViewController(ViewChoiceModeSelectionBidAndTimerContainerBinding binding,
                                     LotWrapper lotWrapper, StartSelectingLotsMessage message) {
        this.binding = binding;
        this.lotWrapper = lotWrapper;
        this.message = message;
        this.timerSource = message;
        this.progressBar = binding.getRoot().findViewById(R.id.progress_time_left);

        RTBid bid = message.getBid();
        // Without a bid, the text keeps whatever the layout set.
        if (bid != null) {
            BigDecimal amount = bid.getAmount(lotWrapper.getAuction().isPercentageBidding());
            // toPlainString avoids exponent notation, so an amount such as 1E+3 shows as 1000; a
            // null amount clears the text.
            binding.textCurrentBid.setText(amount != null ? amount.toPlainString() : null);
        }
        // Drawn once here so the text is filled even when no countdown starts, for example with a
        // timer of 0.
        updateTimeLeft(message.getTimer());
        if (message.getTimer() > 0) {
            countDownTimer = new ActivityCountDownTimer(this, message.getTimer(), 1000L, 0);
            countDownTimer.start();
        }
    }

    public void updateTimeLeft(long millis) {
        Context context = binding.getRoot().getContext();
        // Truncates, so 2,999 ms shows as 2 seconds.
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(millis);
        binding.textTimeLeft.setText(context.getString(R.string.choice_mode_time_left_sec, seconds));
    }

    /** Stops the countdown. */
    public void reset() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
