/*
 * Ties the search view to ItemReviewBaseActivity through its window attachment. When the view is
 * attached, it makes the view focusable, takes focus as if touched, and then calls onSearchClick.
 * When the view is detached, it calls onSearchViewClose.
 */
package com.fentazo.auctions.ui;

import android.view.View;

public final class ItemReviewSearchViewAttachListener implements View.OnAttachStateChangeListener {
    public final ItemReviewBaseActivity activity;

    public ItemReviewSearchViewAttachListener(ItemReviewBaseActivity itemReviewBaseActivity) {
        this.activity = itemReviewBaseActivity;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        ItemReviewBaseActivity itemReviewBaseActivity = this.activity;
        itemReviewBaseActivity.mSearchView.setFocusable(true);
        itemReviewBaseActivity.mSearchView.requestFocusFromTouch();
        itemReviewBaseActivity.onSearchClick();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        this.activity.onSearchViewClose();
    }
}
