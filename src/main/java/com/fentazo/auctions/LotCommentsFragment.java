/*
 * Shows the comments on one lot, which comes from the arguments that newInstance builds. Each
 * onResume queues a LoadLotCommentsJob with the lot id and the current comment count as a string.
 * When a response reports a larger total than the count that was asked for, the fragment stores
 * the new total and asks again. Otherwise it shows the returned comments in the RecyclerView, if
 * there are any. Load errors show an alert through CroutonWrapper. Events reach the fragment only
 * between onStart and onStop.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.adapter.CartAdapter;
import com.fentazo.auctions.databinding.FragmentCommentsBinding;
import com.fentazo.auctions.event.LotCommentsErrorEvent;
import com.fentazo.auctions.event.LotCommentsResponseEvent;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.TextViewUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.LotController;
import de.greenrobot.event.EventBus;
import jobs.LoadLotCommentsJob;
import app.adapter.ForwardingAdapter;

import java.util.ArrayList;

public final class LotCommentsFragment extends BaseFragment implements View.OnClickListener {
    public static final int DEFAULT_COMMENTS_COUNT = 0;
    /**
     * The same handler serves the write-comment click and is passed to each list adapter that is
     * built.
     */
    public final ForwardingAdapter writeCommentHandler = new ForwardingAdapter(3, this);
    public AuctionLotSummaryEntry lot;
    public RecyclerView commentsList;
    /**
     * Starts at the count given to newInstance and is replaced by each response's total result
     * count.
     */
    public int commentsCount;
    public ArrayList comments;

    /**
     * A list of the comments on the given lot; commentsCount is how many the first load asks for.
     */
    public static LotCommentsFragment newInstance(int commentsCount, AuctionLotSummaryEntry lot) {
        LotCommentsFragment fragment = new LotCommentsFragment();
        Bundle args = new Bundle();
        args.putInt("key_comments_count", commentsCount);
        args.putParcelable("key_comment_lot", lot);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.writeComment) {
            // The click is handed on to writeCommentHandler and not handled here.
            this.writeCommentHandler.f0();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCommentsBinding binding = (FragmentCommentsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false, null);
        this.commentsList = binding.commentsList;
        AppCompatTextView writeComment = binding.writeComment;
        // The lot is read here and not in onCreate; onResume runs after onCreateView and uses it.
        this.lot = getArguments().getParcelable("key_comment_lot");
        // Only an active lot offers the write-comment action.
        writeComment.setVisibility((this.lot.isActive() ? View.VISIBLE : View.GONE));
        TextViewUtils.setTextViewDrawableColor(writeComment, writeComment.getCurrentTextColor());
        writeComment.setOnClickListener(this);
        getActivity().setTitle(R.string.details_comments_header);
        this.commentsCount = getArguments().getInt("key_comments_count");
        return binding.getRoot();
    }

    @Override
    public final void onResume() {
        super.onResume();
        int currentCommentsCount = this.commentsCount;
        String lotId = this.lot.getId();
        String currentCommentsCountString = String.valueOf(currentCommentsCount);
        LotController lotController = BaseApplication.getAppInstance().getLotController();
        LogUtil.LOGD("h", "loadLotComments()");
        // The count is sent as text, for example 12 becomes "12".
        LoadLotCommentsJob job = new LoadLotCommentsJob(lotId, currentCommentsCountString);
        lotController.jobManager.addJobInBackground(job);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(LotCommentsErrorEvent event) {
        LogUtil.LOGD("r0", "LotCommentsResponse error");
        String localizedMessage = event.getError().getLocalizedMessage();
        CroutonWrapper.showAlert(getActivity(), localizedMessage);
    }

    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }

    public void onEventMainThread(LotCommentsResponseEvent event) {
        LogUtil.LOGD("r0", "LotCommentsResponse()");
        int currentCommentsCount = this.commentsCount;
        int newCommentsCount = event.response.getTotalResultCount();
        this.commentsCount = newCommentsCount;
        // With a start count of 0 and a response total of 5, the count becomes 5 and a second
        // request for "5" is queued. When that response also says 5, the comments are shown. If a
        // total falls, say from 5 to 3, the count becomes 3 and the comments are shown without
        // another request.
        if (newCommentsCount > currentCommentsCount) {
            String lotId = this.lot.getId();
            String currentCommentsCountString = String.valueOf(newCommentsCount);
            LotController lotController = BaseApplication.getAppInstance().getLotController();
            LogUtil.LOGD("h", "loadLotComments()");
            LoadLotCommentsJob job = new LoadLotCommentsJob(lotId, currentCommentsCountString);
            lotController.jobManager.addJobInBackground(job);
            return;
        }
        this.comments = event.comments;
        // A null or empty list leaves the RecyclerView as it was, with no adapter on the first
        // load.
        if (this.comments != null && (!this.comments.isEmpty())) {
            // A new adapter and layout manager are set on each response that has comments.
            CartAdapter adapter = new CartAdapter(1, this.writeCommentHandler, this.comments);
            RecyclerView recyclerView = this.commentsList;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            this.commentsList.setAdapter(adapter);
        }
    }
}
