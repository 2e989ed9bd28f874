/*
 * Menu-drawer screen that lists the artists the user watches. Its title is built from a string
 * resource, with the artist noun replaced when branding supplies a custom one. On first creation
 * it adds an ArtistQueryFragment whose query is the artists endpoint with the watched-artist
 * parameter set, and a boolean resource decides whether the drawer overlays the content.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.ArtistQueryCallbacks;
import com.fentazo.auctions.ArtistQueryFragment;
import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class WatchedArtistsActivity extends MenuDrawerActivity implements ArtistQueryCallbacks {

  @Override
  public final int getContentView() {
    return R.layout.activity_watched_artists;
  }

  @Override
  public final boolean shouldOverlayMenuDrawer() {
    // A static sidebar resource of true means the drawer does not overlay.
    return !getResources().getBoolean(R.bool.watched_artists_menu_static_sidebar);
  }

  @Override
  public final MenuDrawerActivity.MenuDrawerOption getSelectedMenuDrawerOption() {
    return MenuDrawerActivity.MenuDrawerOption.WATCHED_ARTISTS;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    String title = getString(R.string.activity_title_watched_artists);
    BrandedString customArtistNoun = BaseApplication.getAppInstance().getBrandingController()
        .getConfigurationManager().getTitleForArtist();
    // With no custom noun from branding, the plain resource title is used unchanged.
    if (customArtistNoun != null) {
      title = BrandingController.transformArtistText(title, customArtistNoun);
    }
    setTitle(title);

    FragmentManager fragmentManager = getSupportFragmentManager();

    ArtistQueryFragment artistQueryFragment = (ArtistQueryFragment) fragmentManager.findFragmentById(R.id.fragmentArtistQuery);
    // After recreation the fragment manager restores the existing fragment into this container, so
    // a new one is built only when none is found; without this check duplicates would stack up.
    if (artistQueryFragment == null) {
      String baseUrl = AuctionsApiURLs.getArtistsURL();
      AuctionsApiUrlParamBuilder paramBuilder = new AuctionsApiUrlParamBuilder(baseUrl);
      artistQueryFragment = ArtistQueryFragment.createInstance(
          paramBuilder.setWatchedArtist(BooleanQueryValue.ALWAYS_TRUE).build());

      androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
      ft.add(R.id.fragmentArtistQuery, artistQueryFragment);
      ft.commit();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Recorded on every start, including returns from other screens.
    AnalyticsUtils.getInstance().trackView("WatchedArtistsScreen");
  }
}
