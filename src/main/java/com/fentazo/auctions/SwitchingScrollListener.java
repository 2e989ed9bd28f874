/*
 * A single scroll listener class that serves several lists; kind decides what runs when scrolling
 * stops.
 */
package com.fentazo.auctions;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ui.LiveSalesActivity;

/**
 * Scroll listener of a lot list; kind picks what a settled scroll does: 3 re-registers the
 * lots now on screen of the live sale's timeline for timed updates.
 */
public final class SwitchingScrollListener extends RecyclerView.OnScrollListener {

    public final int kind;
    public final Object target;

    public SwitchingScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        // Work runs only once the list comes to rest, so it happens once per scroll gesture and
        // not on every intermediate scroll state.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        // For kind 3, target must be a LiveSalesActivity or the cast throws. Any other kind does
        // nothing.
        switch (kind) {
            case 3:
                ((LiveSalesActivity) target).registerVisibleLots();
                break;
            default:
                break;
        }
    }
}
