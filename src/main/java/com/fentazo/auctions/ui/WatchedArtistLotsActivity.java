/*
 * Shows the lots of one artist in a tabbed ViewPager, with the artist's id and name taken from the
 * launching intent's extras. Tapping a lot records it and its position, then opens the single-pane
 * review screen with request code 1222. When that screen returns a lot summary, the user's bid on
 * that lot is merged into it and the row at the recorded position is updated in the adapter's lot
 * query fragment. Watch taps are passed to the application's LotController to watch or unwatch the
 * lot.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import app.adapter.KeyBuilder;
import app.broadcast.LotController;
import app.broadcast.UserController;

import com.fentazo.auctions.LotItemClickListener;
import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.WatchLotItemClickListener;
import com.fentazo.auctions.databinding.ActivityWatchLotListBinding;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuctionLotSummaryEntryListDataHolder;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class WatchedArtistLotsActivity extends ToolbarActivity implements LotItemClickListener,
    WatchLotItemClickListener {
  /**
   * Keys for the intent extras read in onCreate; whoever launches this screen puts the artist id
   * and display name under them.
   */
  public static final String ARTIST_ID_KEY = KeyBuilder.build("WatchedArtistLotsActivity", ".artistId");
  public static final String ARTIST_NAME_KEY = KeyBuilder.build("WatchedArtistLotsActivity", ".artistName");

  /**
   * Created in onCreate; its lotQueryFragment field may be null, so the click and result paths
   * both check it before use.
   */
  public WatchedArtistLotsPagerAdapter pagerAdapter;
  public ViewPager viewPager;
  public FixedSlidingTabLayout slidingTabLayout;

  public AuctionLotSummaryEntry selectedLot;
  /**
   * -1 means no lot has been tapped yet; onActivityResult skips the list update while it stays -1.
   */
  public int selectedPosition = -1;

  @Override
  public final void onLotItemClick(int position, final AuctionLotSummaryEntry lotEntry) {

    this.selectedLot = lotEntry;
    this.selectedPosition = position;

    // When the swipeable-details rule is on and a fragment exists, its whole lot list is put in
    // the shared data holder before launch; otherwise nothing is stored there.
    boolean isLotDetailsSwipeable = DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable();
    LotQueryFragment currentLotQueryFragment = pagerAdapter.lotQueryFragment;

    final Intent intent = new Intent(this, ItemReviewSinglePaneActivity.class);
    intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
    intent.putExtra(LotItemReviewFragment.lotItemKey, lotEntry);

    if (isLotDetailsSwipeable && currentLotQueryFragment != null) {
      AuctionLotSummaryEntryListDataHolder.setData(currentLotQueryFragment.getLots());
    }
    // The same request code is matched in onActivityResult, so the two values must change
    // together.
    startActivityForResult(intent, 1222);
  }

  @Override
  public final void onWatchLotItemClick(int position, AuctionLotSummaryEntry lotEntry) {
    this.selectedPosition = position;
    this.selectedLot = lotEntry;
    LotController lotController = ((BaseApplication) getApplication()).getLotController();
    // The lot's current watched flag picks the action: an unwatched lot is watched and a watched
    // one is unwatched, with the position passed along.
    if (!selectedLot.isWatched()) {
      lotController.watch(position, lotEntry);
    } else {
      lotController.unwatch(position, lotEntry);
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The up arrow enabled in onCreate acts like back.
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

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
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    Bundle extras = intent.getExtras();

    // Without extras the title is left as is and artistId stays null, so null reaches the pager
    // adapter.
    if (extras != null) {
      String artistName = extras.getString(ARTIST_NAME_KEY);
      setTitle(artistName);
    }
    colorizeToolbar();

    String artistId = null;
    if (extras != null)
      artistId = extras.getString(ARTIST_ID_KEY);

    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);

    pagerAdapter = new WatchedArtistLotsPagerAdapter(this, getSupportFragmentManager(), artistId);
    viewPager = (ViewPager) findViewById(R.id.viewPager);
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOnPageChangeListener(new ArtistLotsPageListener(this, 1));

    slidingTabLayout = (FixedSlidingTabLayout) findViewById(R.id.slidingTabs);
    // The custom-background scheme uses the footer colour for both text and indicator, plus a
    // resource divider height, grey background and a fixed colorizer; otherwise the toolbar tab
    // colours are used. findViewById returns null when the layout lacks the tab view, hence each
    // null check.
    if (DefaultBuildRules.getInstance().isUsingCustomViewPagerBackground()) {
      int color = ContextCompat.getColor(this, R.color.footer_background_color);
      int height = getResources().getInteger(R.integer.viewpager_selected_tab_indicator_view_height);

      if (slidingTabLayout != null) {
        FixedSlidingTabLayoutHelper.setSlidingLayoutColors(slidingTabLayout, color, color);
        slidingTabLayout.setDefaultDividerHeight(height);
        slidingTabLayout.setBackgroundColor(getResources().getColor(R.color.tab_background_grey));
        slidingTabLayout.setCustomTabColorizer(new FixedTabColorizer(color));
      }
    } else {

      if (slidingTabLayout != null) {
      int color = ContextCompat.getColor(this, R.color.toolbar_sliding_tab_text_color);
      int underlineColor = ContextCompat.getColor(this, R.color.toolbar_sliding_tab_selection_color);
        FixedSlidingTabLayoutHelper.setSlidingLayoutColors(slidingTabLayout, color, underlineColor);
      }
    }
    if (slidingTabLayout != null) {
      // Bound last, after the pager has its adapter and the tab colours are set.
      slidingTabLayout.setViewPager(viewPager);
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    AnalyticsUtils.getInstance().trackView("WatchedArtistLotsScreen");
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful return from the 1222 launch is handled here; every other result goes to
    // the superclass.
    if (requestCode != 1222 || resultCode != RESULT_OK) {
      super.onActivityResult(requestCode, resultCode, data);
    } else {
        AuctionLotSummaryEntry lot = data.getParcelableExtra(LotItemReviewFragment.RESULT_LOT_SUMMARY);
        if (lot != null) {
          this.selectedLot = lot;
          // The returned lot is kept even without a recorded position, but the list is only
          // updated when one exists.
          if (this.selectedPosition > -1) {
            final UserController userController = BaseApplication.getAppInstance().getUserController();
            // The list update sits inside this check too, so while registrations is null the
            // fragment row is not refreshed.
            if (userController.registrations != null) {
              RegistrationEntry registration = userController.getRegistrationEntry(selectedLot.getAuction().getId());
              if (registration != null) {
                BidEntry[] bids = registration.getBids();
                // Every bid whose lot id matches is applied in turn, so the last match wins; with
                // bids for lots A, B, A the second A bid ends up set.
                for (BidEntry bid : bids) {
                  if (bid.getLotId().equals(selectedLot.getId())) {
                    selectedLot.setBidEntry(bid);
                  }
                }
              }
              int position = selectedPosition;
              AuctionLotSummaryEntry lotEntry = selectedLot;
              // The fragment is read from the adapter at result time and may be null, in which
              // case the merged lot is only kept in selectedLot.
              LotQueryFragment lotQueryFragment = pagerAdapter.lotQueryFragment;
              if (lotQueryFragment != null) {
                lotQueryFragment.updateItem(position, lotEntry);
              }
            }
          }
        }
    }
  }
}
