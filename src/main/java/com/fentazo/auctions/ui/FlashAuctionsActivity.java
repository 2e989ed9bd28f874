/*
 * Hosts the item query fragment as the flash auctions entry of the menu drawer. As that fragment's
 * listener, it opens the single-pane review screen for flash auctions when asked.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.FlashAuctionsListener;
import com.fentazo.auctions.ItemQueryFragment;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * The FlashAuctionsActivity wraps the {@link ItemQueryFragment}.
 *
 */
public class FlashAuctionsActivity extends MenuDrawerActivity
        implements FlashAuctionsListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentManager fm = getSupportFragmentManager();
        // look up the fragment already in the container
        Fragment fragment = fm.findFragmentById(R.id.fragment);
        // A fragment is created only when none is in the container, so one restored after
        // recreation is kept rather than duplicated.
        if (null == fragment) {
            fragment = new ItemQueryFragment();
            final androidx.fragment.app.FragmentTransaction ft
                    = fm.beginTransaction();
            ft.add(R.id.fragment, fragment);
            ft.commit();
        }
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_flash_auctions;
    }

    @Override
    public final MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerOption.FLASH_AUCTIONS;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void openFlashAuctionReview() {
        final Intent intent = new Intent(this, ItemReviewSinglePaneActivity.class);
        // The item type extra tells the review activity to treat the item as a flash auction;
        // unlike a lot review, no lot entry is passed.
        intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_FLASH_AUCTION);
        startActivity(intent);
    }
}
