/*
 * Shows the detail fragment for one lot, built from the lot and a top position taken from the
 * intent extras. The lot's title becomes the screen title, and the menu drawer is turned off. Up
 * closes the screen, and other menu items go to the drawer base class.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.LotDetailDialogFragment;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.adapter.KeyBuilder;

/**
 * The DescriptionActivity displays the {@link LotDetailDialogFragment}.
 *
 */
public class DescriptionActivity extends MenuDrawerActivity {

    public static final String lotDetailKey =
            KeyBuilder.build("DescriptionActivity", ".lotDetail");

    public static final String topPosKey =
            KeyBuilder.build("DescriptionActivity", ".topPos");

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle intent = getIntent().getExtras();

        setMenuDrawerEnabled(false);

        // Without extras nothing is placed in the container. With extras the lot must be present,
        // since its title is read straight away.
        if (intent != null) {
            // Display the associated title.
            final AuctionLotSummaryEntry lotDetail = intent.getParcelable(lotDetailKey);
            setTitle(lotDetail.getTitle());
            // Bundle.getInt yields 0 when the key is absent, so a missing position becomes 0.
            final int topPos = intent.getInt(topPosKey);

            final FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = KeyBuilder.beginTransaction(fm, fm);
            // Because replace is used and savedInstanceState is not checked, each creation,
            // including recreation, swaps in a fresh fragment rather than stacking a second one.
            Fragment fragment = LotDetailDialogFragment.newInstance(topPos, lotDetail);
            // replace the fragment in the container
            ft.replace(R.id.fragment, fragment, null);

            ft.commit();
        }
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_base;
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
