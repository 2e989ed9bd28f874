/*
 * Builds its icon, message, explanation and button in code and shows one empty state at a time
 * through the private show method. show sets the type, sets both texts after passing them through
 * BrandingController.transformToHybridText, hides the icon and the button, and makes the layout
 * visible. Each of Helper's display methods calls show with a fixed type and pair of strings, and
 * setInfo does the same with strings the caller chooses. Because show hides the icon and the
 * button every time, set the icon or the button after the state is displayed, not before.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Shown in place of a list that has nothing to show: a message with an explanation, an optional
 * icon and an optional button. A tap on the view or its button goes to the view's click listener.
 */
public class EmptyViewLayout extends LinearLayout
{
    /** Why the list is empty. */
    public enum EmptyViewType
    {
        Connectivity,
        UnknownError,
        EmptyResults
    }

    private final ImageView mIcon;
    private final TextView mMessage;
    private final TextView mExplanation;
    private final Button mButton;
    /**
     * Starts as EmptyResults, so getEmptyViewType returns that before any state is shown.
     * setEmptyViewType changes only this value, not the texts.
     */
    private EmptyViewType mEmptyViewType = EmptyViewType.EmptyResults;

    public EmptyViewLayout(Context context)
    {
        this(context, null);
    }

    public EmptyViewLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        // 24 dp converted to pixels: at density 2.0 this rounds to 48 px on every side.
        int padding = Math.round(24 * density);
        setPadding(padding, padding, padding, padding);

        mIcon = new ImageView(context);
        // Stays hidden until setInfo finds an icon resource.
        mIcon.setVisibility(View.GONE);
        addView(mIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mMessage = new TextView(context);
        mMessage.setGravity(Gravity.CENTER);
        // The message size is set in sp so it follows the user's font scale.
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mExplanation = new TextView(context);
        mExplanation.setGravity(Gravity.CENTER);
        // Only top padding, 8 dp, which separates the explanation from the message above it.
        mExplanation.setPadding(0, Math.round(8 * density), 0, 0);
        addView(mExplanation, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mButton = new Button(context);
        mButton.setVisibility(View.GONE);
        // The button has no listener of its own and fires the layout's click instead, so one
        // listener set on this view handles taps on both.
        mButton.setOnClickListener(v -> performClick());
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EmptyViewType getEmptyViewType()
    {
        return mEmptyViewType;
    }

    public void setEmptyViewType(EmptyViewType emptyViewType)
    {
        mEmptyViewType = emptyViewType;
    }

    /**
     * Shows the message, explanation and icon of the info; the view becomes an empty-results view.
     */
    public void setInfo(EmptyResultsInfo info)
    {
        // show hides the icon first, so the icon is visible only when this info carries a non-zero
        // resource. An info without one also hides an icon left over from an earlier call.
        show(EmptyViewType.EmptyResults, info.getMessageTextResId(), info.getExplanationTextResId());
        if (info.getIconResId() != 0)
        {
            mIcon.setImageResource(info.getIconResId());
            mIcon.setVisibility(View.VISIBLE);
        }
    }

    public void setButtonText(int resId)
    {
        // Setting the text also shows the button. Call this after a display or setInfo call,
        // because show hides the button again.
        mButton.setText(BrandingController.transformToHybridText(getContext().getString(resId)));
        mButton.setVisibility(View.VISIBLE);
    }

    public void setButtonVisible(boolean visible)
    {
        mButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void show(EmptyViewType type, int messageResId, int explanationResId)
    {
        mEmptyViewType = type;
        mMessage.setText(BrandingController.transformToHybridText(getContext().getString(messageResId)));
        mExplanation.setText(BrandingController.transformToHybridText(getContext().getString(explanationResId)));
        mIcon.setVisibility(View.GONE);
        mButton.setVisibility(View.GONE);
        // Makes the whole layout visible, which undoes Helper.hide.
        setVisibility(View.VISIBLE);
    }

    /**
     * Puts an empty view into one of the app's empty states.
     */
    public static final class Helper
    {
        private Helper()
        {
        }

        /**
         * Hides only the layout. The texts and the type are kept, and the next display call shows
         * the layout again.
         */
        public static void hide(EmptyViewLayout view)
        {
            view.setVisibility(View.GONE);
        }

        public static void displayConnectivityError(EmptyViewLayout view)
        {
            // The connectivity and unknown-error states set their own types, so getEmptyViewType
            // tells which failure is on screen. Every other display method sets EmptyResults.
            view.show(EmptyViewType.Connectivity, R.string.txt_no_internet_connection, R.string.empty_connectivity_more);
        }

        public static void displayUnknownError(EmptyViewLayout view)
        {
            view.show(EmptyViewType.UnknownError, R.string.error_unknown, R.string.empty_error_unknown_more);
        }

        public static void displayEmptySearchResults(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_zero_search_results, R.string.empty_zero_search_results_more);
        }

        public static void displayZeroAuctions(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_zero_auctions, R.string.empty_zero_auctions_more);
        }

        public static void displayNoCalendarEvents(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_no_calendar_events, R.string.empty_no_calendar_events_more);
        }

        public static void displayNoPastAuctions(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_no_past_auctions, R.string.empty_no_past_auctions_more);
        }

        public static void displayNoCategories(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_no_categories, R.string.empty_no_categories_more);
        }

        public static void displayNoPlacedBids(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_no_placed_bids, R.string.empty_no_placed_bids_more);
        }

        public static void displayNoPastBids(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_no_past_bids, R.string.empty_no_past_bids_more);
        }

        public static void displayZeroLotItems(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_zero_lots, R.string.empty_zero_lots_more);
        }

        public static void displayZeroWonLotItems(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_zero_won_lots, R.string.empty_zero_won_lots_more);
        }

        public static void displayZeroLostLotItems(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_zero_lost_lots, R.string.empty_zero_lost_lots_more);
        }

        public static void displayZeroFavArtists(EmptyViewLayout view)
        {
            view.show(EmptyViewType.EmptyResults, R.string.empty_zero_fav_artists, R.string.empty_zero_fav_artists_more);
        }
    }
}
