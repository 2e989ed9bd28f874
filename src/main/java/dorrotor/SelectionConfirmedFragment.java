/*
 * Shows the lots the user just chose, their total price and a continue button whose label counts
 * down from six seconds. onCreateView reads the lot wrapper and both selection messages from the
 * arguments and builds the list and price view from them. onViewCreated makes the timer, onStart
 * starts it and onStop cancels it. When the count ends, the timer writes zero into the label and
 * removes this fragment.
 */
package dorrotor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ClickActionListener;
import com.fentazo.auctions.databinding.FragmentChoiceModeSelectionConfirmedBinding;
import com.fentazo.auctions.lot_group.ElbeTiaBaseFragment;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.lot_group.selection.messages.SelectingLotsFinishedMessage;
import com.fentazo.auctions.lot_group.selection.messages.StartSelectingLotsMessage;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

public class SelectionConfirmedFragment extends ElbeTiaBaseFragment {

    public static final int DEFAULT_STATE = 0;

    public LotWrapper lotWrapper;
    public Button continueButton;
    public RecyclerView lotsList;
    public DorroTorAdapter lotsAdapter;
    public StartSelectingLotsMessage startMessage;
    public SelectingLotsFinishedMessage finishedMessage;
    public TotalPriceView totalPriceView;
    public GridLayoutManager layoutManager;
    /**
     * Built with kind 1, so each tick writes the remaining seconds into continueButton and the
     * finish removes this fragment.
     */
    public ActivityCountDownTimer countDownTimer;


    public SelectionConfirmedFragment() {
        // The fragment has no context yet here; onCreateView builds a new manager with the
        // attached context and replaces this one.
        layoutManager = new GridLayoutManager(getContext(), 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The arguments must be present and hold all three keys, since both messages are
        // dereferenced below without checks.
        Bundle arguments = getArguments();
        lotWrapper = arguments.getParcelable("arg_lot_wrapper");
        startMessage = arguments.getParcelable("arg_start_selecting_lots_message");
        finishedMessage = arguments.getParcelable("arg_selecting_lots_finished_message");

        FragmentChoiceModeSelectionConfirmedBinding binding = (FragmentChoiceModeSelectionConfirmedBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_choice_mode_selection_confirmed,
                container,
                false,
                null);

        lotsList = binding.listLots;
        continueButton = binding.btnContinue;
        // The price view gets the bid from the start message, so a start message without a bid
        // leaves no total to show.
        totalPriceView = new TotalPriceView(binding.containerTotalPrice, getResources(), lotWrapper, startMessage.getBid());

        List<AuctionLotDetailEntry> selectedLots = finishedMessage.getLots();
        // Every finished lot is wrapped as a selectable; the adapter's fields are then set
        // directly, before the list binds any row.
        lotsAdapter = new DorroTorAdapter(createSelectables(selectedLots, true));
        lotsAdapter.mode = lotWrapper.getMode();
        lotsAdapter.showCheckboxes = getUserController().showCheckboxes;

        lotsList.setNestedScrollingEnabled(false);
        // One column, so the grid lays the lots out as a plain vertical list.
        layoutManager = new GridLayoutManager(getContext(), 1);
        lotsList.setLayoutManager(layoutManager);
        lotsList.setAdapter(lotsAdapter);

        // Fills the count label now; TotalPriceView works out the total and disclaimer from this
        // count.
        totalPriceView.setSelectedCount(selectedLots.size());
        continueButton.setOnClickListener(new ClickActionListener(5, this));

        return binding.getRoot();
    }

    @Override
    public String getAnalyticsScreenName() {
        // No analytics screen name is reported for this screen.
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts the countdown anew each time the fragment shows, also after onStop cancelled it.
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Six seconds at one-second ticks counts the continue label down to zero, after which
        // onFinish removes this fragment. The timer is made here, after the view exists, because
        // ticks write to continueButton; onStart starts it.
        countDownTimer = new ActivityCountDownTimer(SelectionConfirmedFragment.this, 6000L, 1000L, 1);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cancelling stops later ticks from touching the fragment's views; onStart starts it again.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
