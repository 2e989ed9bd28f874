/*
 * The default methods form a chain, onItemClicked to openFlashAuctionReview to openFlashAuctions,
 * so an implementer can override any one step and keep the rest.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Intent;

import com.fentazo.auctions.ui.ItemReviewBaseActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;

/**
 * Host of the flash auction list: a tap on a flash auction opens the flash auction review.
 */
public interface FlashAuctionsListener
{
    default void onItemClicked()
    {
        openFlashAuctionReview();
    }

    default void openFlashAuctionReview()
    {
        openFlashAuctions();
    }

    default void openFlashAuctions()
    {
        // The implementing class must be an Activity; otherwise this cast throws a
        // ClassCastException.
        Activity activity = (Activity) this;
        Intent intent = new Intent(activity, ItemReviewSinglePaneActivity.class);
        intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_FLASH_AUCTION);
        activity.startActivity(intent);
    }
}
