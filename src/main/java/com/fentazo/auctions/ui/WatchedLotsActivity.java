/*
 * Two-pane catalog screen listing the user's watched lots across the tabs of a ViewPager. The lot
 * query fragment used throughout is whichever page the pager adapter reports as currentFragment. A
 * successful return from the detail screen (request 1222) can take one of three paths: it
 * refreshes the whole list when items were removed, removes the lot when it is no longer watched,
 * or merges the user's bid into it and updates its row. Watch, bid and bid-error events act on the
 * inherited mLastItemSelected and mLastItemSelectedPos. Menu items are shown or hidden by the
 * build rules.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.broadcast.UserController;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.databinding.ActivityWatchLotListBinding;
import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.ItemEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class WatchedLotsActivity extends CatalogTwoPaneActivity {
  /**
   * Starting value of lastPosition.
   */
  public static final int DEFAULT_POSITION = 0;
  
  public WatchedLotsPagerAdapter lotsPagerAdapter;

  public ViewPager viewPager;

  public int lastPosition = DEFAULT_POSITION;

  public FixedSlidingTabLayout slidingTabLayout;

  @Override
  public final int getContentView() {
    return R.layout.activity_watch_lot_list;
  }

  @Override
  public final boolean useDataBinding(ViewGroup contentBase) {

    ActivityWatchLotListBinding binding = DataBindingUtil.inflate(getLayoutInflater(),
        R.layout.activity_watch_lot_list, contentBase, true, null);
    binding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
    return true;
  }

  @Override
  public final MenuDrawerActivity.MenuDrawerOption getSelectedMenuDrawerOption() {
    return MenuDrawerActivity.MenuDrawerOption.WATCHED_LOTS;
  }

  /**
   * Left empty; getLotQueryFragment takes the fragment from the pager adapter instead.
   */
  @Override
  public final void addLotQueryFragment() {
    // the lot query fragment is already added
  }

  @Override
  public final LotQueryFragment getLotQueryFragment() {
    // Null before onCreate creates the adapter; the cast expects the adapter's current page to be
    // a LotQueryFragment.
    return lotsPagerAdapter == null ? null : (LotQueryFragment) lotsPagerAdapter.currentFragment;
  }

  @Override
  public final void onDetailsPaneShown() {
    // no-op
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The superclass sees every result first, and the handling below then runs on top of it.
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 1222) {
      if (resultCode == RESULT_OK) {
        // This stays false unless the swipeable-details rule is on and the user is registered;
        // then the extra is read with false as its default.
        boolean userRemovedItems = false;
        if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable()
            && AuthController.getInstance().isRegistered()) {
          userRemovedItems = data.getBooleanExtra(LotItemReviewFragment.EXTRA_REFRESH_LOTS, userRemovedItems);
        }

        if (userRemovedItems) {
          LotQueryFragment mainFragment = getLotQueryFragment();
          if (mainFragment != null) {
            // The position is cleared because refresh reloads the list and the old index no longer
            // applies.
            mLastItemSelectedPos = -1;
            mainFragment.refresh();
          }
        } else {
          mLastItemSelected = data.getParcelableExtra(LotItemReviewFragment.RESULT_LOT_SUMMARY);
          LotQueryFragment mainFragment = getLotQueryFragment();
          if (mLastItemSelected != null) {
            if (DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable() && mainFragment != null) {
              // get the adjusted position
              mLastItemSelectedPos = mainFragment.getLastSwipeLotsPosition(mLastItemSelected);
            }

            // An unwatched lot leaves the list; a brand flag in the build rules chooses removal by
            // position only or by position and entry.
            if (mainFragment != null && !mLastItemSelected.isWatched()) {
              if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                getLotQueryFragment().removeItemIfNeeded(mLastItemSelectedPos);
              } else {
                mainFragment.removeItem(mLastItemSelectedPos, mLastItemSelected);
              }

            } else if (mLastItemSelectedPos > -1 && mLastItemSelected != null) {
              final UserController userController = BaseApplication.getAppInstance().getUserController();
              if (userController.registrations != null) {
                // mAuction is preferred when set; otherwise the lot's own auction supplies the id
                // for the registration lookup.
                ItemEntry activeItem = mAuction != null ? mAuction : mLastItemSelected.getAuction();
                RegistrationEntry registrationEntry = userController.getRegistrationEntry(activeItem.getId());
                if (registrationEntry != null) {
                  BidEntry[] bids = registrationEntry.getBids();
                  // Each matching bid overwrites the previous one, so the last match in the array
                  // is kept.
                  for (BidEntry bid : bids) {
                    if (bid.getLotId().equals(mLastItemSelected.getId()))
                      mLastItemSelected.setBidEntry(bid);
                  }
                }
                if (getLotQueryFragment() != null) {
                  getLotQueryFragment().updateItem(mLastItemSelectedPos, mLastItemSelected);
                }
              }
            }
          }
          // An emptied list is reloaded, for example after removing the only watched lot in the
          // branch above.
          if (mainFragment != null && mainFragment.getLots().size() == 0) {
            mainFragment.refresh();
          }
        }
      }
    }
  }

  @Override
  public final void trackPastAuctionScreen() {
    AnalyticsUtils.getInstance().trackView("WatchedLotsScreen");
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String title = BrandingController.transformToHybridText(getString(R.string.activity_title_watched_lots));
    setTitle(title);

    lotsPagerAdapter = new WatchedLotsPagerAdapter(this, getSupportFragmentManager());

    // The pager reference is looked up only if it is not already held.
    if (viewPager == null) {
      viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    // Clearing the adapter first detaches any previous one before the new adapter is attached.
    viewPager.setAdapter(null);
    viewPager.setAdapter(lotsPagerAdapter);
    WatchedLotsPageChangeListener pageListener = new WatchedLotsPageChangeListener(this);
    viewPager.addOnPageChangeListener(pageListener);

    setActionBarDrawerIndicatorEnabled(true);
    
    slidingTabLayout = (FixedSlidingTabLayout) findViewById(R.id.slidingTabs);
    if (slidingTabLayout != null) {
      if (DefaultBuildRules.getInstance().isUsingCustomViewPagerBackground()) {
        int color = ContextCompat.getColor(this, R.color.footer_background_color);
        int height = getResources().getInteger(R.integer.viewpager_selected_tab_indicator_view_height);
        slidingTabLayout.setDefaultDividerHeight(height);
        slidingTabLayout.setBackgroundColor(getResources().getColor(R.color.tab_background_grey));
        slidingTabLayout.setCustomTabColorizer(new FixedTabColorizer(color));
        // Only the custom-background path registers WatchedLotsPageListener on the tab layout.
        slidingTabLayout.setOnPageChangeListener(new WatchedLotsPageListener(this));
      } else {
        int color = ContextCompat.getColor(this, R.color.toolbar_sliding_tab_text_color);
        int underlineColor = ContextCompat.getColor(this, R.color.toolbar_sliding_tab_selection_color);
        FixedSlidingTabLayoutHelper.setSlidingLayoutColors(slidingTabLayout, color, underlineColor);
      }
      slidingTabLayout.setViewPager(viewPager);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  @Override
  public final boolean onPrepareOptionsMenu(Menu menu) {
    MenuItem refreshMenuItem = menu.findItem(R.id.menu_refresh);
    boolean isRefreshOnWatchedLotsViewEnabled = DefaultBuildRules.getInstance().isRefreshOnWatchedLotsViewEnabled();
    refreshMenuItem.setVisible(isRefreshOnWatchedLotsViewEnabled);
    // With refresh disabled the menu is shown without calling the superclass.
    return isRefreshOnWatchedLotsViewEnabled ? super.onPrepareOptionsMenu(menu) : true;
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);

    MenuItem menuRateUs = menu.findItem(R.id.menu_rateus);
    menuRateUs.setVisible(DefaultBuildRules.getInstance().isRateUsOnWatchedLotsViewEnabled());

    final MenuItem menuSearch = menu.findItem(R.id.menu_search);
    menuSearch.setVisible(DefaultBuildRules.getInstance().isSearchOnWatchedLotsViewEnabled());
    // mSearchView is inherited and is used only after super.onCreateOptionsMenu has run above.
    mSearchView.setOnQueryTextListener(new SearchQueryListener(this, menuSearch, 4));

    // This rule overrides the visibility set by the three rules above and hides all three items.
    if (DefaultBuildRules.getInstance().hideMenuItemsOnWatchedLotsScreen()) {
      MenuItem menuRefresh = menu.findItem(R.id.menu_refresh);
      menuRefresh.setVisible(false);
      menuRateUs.setVisible(false);
      menuSearch.setVisible(false);
    }

    return true;
  }

  @Override
  public final void onResume() {
    super.onResume();
    UserController mUserController = super.getUserController();
    // The user profile is refreshed on every resume.
    mUserController.refreshUserProfile();
  }

  @Override
  public void onEventMainThread(WatchItemSuccessEvent response) {
    LogUtil.LOGD("CatalogTwoPaneActivity", "(%s) WatchItemSuccessResponse", response.lotId);

    // A lot is removed only in a single-column layout and only for an unwatch event. Removal uses
    // the remembered position and entry, not response.lotId.
    if (getResources().getInteger(R.integer.watched_lot_list_number_of_columns) == 1 && getLotQueryFragment() != null && !response.isWatched) {
      getLotQueryFragment().removeItem(mLastItemSelectedPos, mLastItemSelected);
    }
  }

  @Override
  public final void onMenuDrawerStateChanged(int newState) {
    super.onMenuDrawerStateChanged(newState);
    ActionBar actionBar = getSupportActionBar();
    if (newState == 1) {
      actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
    } else if (newState == 0) {
      if (slidingTabLayout != null) {
        // In state 0 the tabs are hidden while the drawer shows and shown again once it is gone.
        slidingTabLayout.setVisibility(isMenuDrawerVisible() ? View.GONE : View.VISIBLE);
      }
    }
  }

  @Override
  public void onEventMainThread(BidSubmitResponseEvent event) {
    setLotDetailsUpdated(true);
    // The timed-auction bid is copied only when the event carries one, but the bid entry is always
    // replaced, even by null; mLastItemSelected must already be set.
    if (event.timedAuctionBid != null) {
      mLastItemSelected.setTimedAuctionBid(event.timedAuctionBid);
    }
    mLastItemSelected.setBidEntry(event.bidEntry);
    if (getLotQueryFragment() != null) {
      getLotQueryFragment().updateItem(mLastItemSelectedPos, mLastItemSelected);
    }
  }

  @Override
  public void onEventMainThread(BidSubmitErrorEvent response) {
    // Bid failures are reported only as an error crouton; the list is left unchanged.
    ClientErrorWrapper.showErrorCrouton(this, response.getError());
  }
}
