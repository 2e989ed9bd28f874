/*
 * Browse screen inside the menu drawer. It hosts a non-checkable category list and routes that
 * list's callbacks to other activities. Picking a category builds an upcoming-lots URL filtered to
 * that one category and opens it in CatalogTwoPaneActivity. Tapping a lot opens the single-pane
 * item review. The auction callbacks open that auction's lots or the user's bids for it. The
 * remaining listener callbacks are intentionally empty.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AuctionListListener;
import com.fentazo.auctions.CategorySelectionFragment;
import com.fentazo.auctions.CategorySelectionListener;
import com.fentazo.auctions.LotItemClickListener;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;

public class BrowseActivity extends MenuDrawerActivity implements
        AuctionListListener, CategorySelectionListener,
        LotItemClickListener {

    @Override
    public int getContentView() {
        return R.layout.activity_browse;
    }

    @Override
    public MenuDrawerActivity.MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerActivity.MenuDrawerOption.BROWSE;
    }

    @Override
    public boolean shouldOverlayMenuDrawer() {
        // The drawer overlays the content unless the layout resources declare a static sidebar.
        return !getResources().getBoolean(R.bool.home_menu_static_sidebar);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_title_browse);

        final FragmentManager fragmentManager = getSupportFragmentManager();

        // After recreation the FragmentManager restores the fragment itself, so a new one is added
        // only on a first launch; this avoids stacking duplicates.
        if (fragmentManager.findFragmentById(R.id.fragment) == null) {

            FragmentTransaction compat = fragmentManager.beginTransaction();

            Fragment defaultFragmentContainer = new CategorySelectionFragment();
            Bundle args = new Bundle();

            // An empty preselection plus checkable=false makes the fragment a plain tap-to-open
            // list.
            ArrayList<CategorySummaryEntry> selectedCategories = new ArrayList<>();
            args.putParcelableArrayList(CategorySelectionFragment.SELECT_CATEGORIES_KEY, selectedCategories);
            args.putBoolean(CategorySelectionFragment.IS_CHECKABLE_KEY, false);
            defaultFragmentContainer.setArguments(args);

            compat.add(R.id.fragment, defaultFragmentContainer);
            compat.commit();
        }
    }

    @Override
    public void openUpcomingSale(AuctionSummaryEntry AuctionSummaryEntry) {
        Intent intent = new Intent(this, AuctionLotsActivity.class);
        intent.putExtra(CatalogBaseActivity.ARG_AUCTION, AuctionSummaryEntry);
        startActivity(intent);
    }

    @Override
    public void openAuctionBids(AuctionSummaryEntry AuctionSummaryEntry) {
        Intent intent = new Intent(this, UserAuctionBidsActivity.class);
        // Uses a literal key rather than a constant, so the receiving activity must read the same
        // string.
        intent.putExtra("key_auction", AuctionSummaryEntry);
        startActivity(intent);
    }

    @Override
    public void openPastSales() {

    }

    @Override
    public void openAboutUs() {

    }

    @Override
    public void onAuctionSelected(AuctionSummaryEntry AuctionSummaryEntry) {

    }

    @Override
    public void onItemsLoaded(ArrayList optimisticAuctions) {

    }

    @Override
    public void onLotItemClick(int position, AuctionLotSummaryEntry auctionLotSummaryEntry) {
        // A null entry is ignored, so no review screen opens.
        if (auctionLotSummaryEntry != null) {
            Intent intent = new Intent(this, ItemReviewSinglePaneActivity.class);
            intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE,
                    ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
            intent.putExtra(LotItemReviewFragment.lotItemKey,
                    auctionLotSummaryEntry);
            startActivity(intent);
        }
    }

    public void onFilterChanged() {

    }

    @Override
    public void onNoCategories() {

    }

    @Override
    public void onCategorySelected(CategorySummaryEntry category, SparseBooleanArray checkedItemPosition) {

        // Only the tapped category is used as the filter; the checked-positions argument is not
        // consulted.
        AuctionsApiUrlParamBuilder builder = new AuctionsApiUrlParamBuilder(AuctionsApiURLs.getUpcomingLotsURL(),true);
        ArrayList<CategorySummaryEntry> categories = new ArrayList<>();
        categories.add(category);
        builder.setCategories(categories);

        final Intent intent = new Intent(this, CatalogTwoPaneActivity.class);
        intent.putExtra(CatalogTwoPaneActivity.TITLE_KEY, category.getName());
        // The lots mode depends on whether the build shows a header for past auction lots.
        intent.putExtra(CatalogTwoPaneActivity.LOTS_MODE_KEY,
                DefaultBuildRules.getInstance().showsHeaderForPastAuctionLots() ? 200 : 1);
        intent.putExtra(CatalogTwoPaneActivity.LOTS_TYPE_KEY, 2);
        intent.putExtra(CatalogTwoPaneActivity.LOTS_URL_KEY, builder.build());
        startActivity(intent);
    }

    @Override
    public void onCategoriesError() {

    }
}
