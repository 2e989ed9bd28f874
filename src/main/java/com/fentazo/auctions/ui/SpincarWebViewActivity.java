/*
 * Shows a 360 view page in a web view. onCreate reads the "spincar_url" extra, registers on the
 * event bus and queues a GetSpicarJob in the background. The success event then adds a
 * WebViewFragment for the URL in the response into R.id.fragment. Each finished page load resets
 * the title and enables the menu drawer only when the web view cannot go back and a drawer option
 * is selected. Error events are only logged.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fentazo.auctions.WebViewFragment;
import com.fentazo.auctions.WebViewPageListener;
import com.fentazo.auctions.event.GetSpicarURLErrorEvent;
import com.fentazo.auctions.event.GetSpicarURLSuccessEvent;
import com.fentazo.auctions.svc.job.GetSpicarJob;
import com.fentazo.auctions.svc.node.SpincarResponse;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

public class SpincarWebViewActivity extends MenuDrawerActivity implements WebViewPageListener
{
    public final static int DEFAULT_FLAGS = 0;

    @Override
    public int getContentView()
    {
        return R.layout.activity_spincar_webview;
    }

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );

        setTitle( getString( R.string.title_360_view ) );

        // With the drawer indicator off, the home button acts as back in onOptionsItemSelected
        // instead of going to the base class.
        setActionBarDrawerIndicatorEnabled(false);

        String spincarUrl = getIntent().getStringExtra( "spincar_url" );

        // With no URL, nothing is registered or queued and the return card below is not set up, so
        // the screen shows only its shell.
        if ( TextUtils.isEmpty( spincarUrl ) )
        {
            return;
        }

        // On the bus before the job is queued: a quick answer would otherwise be posted before
        // onStart registers the screen, and be lost.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        final GetSpicarJob remoteJob = new GetSpicarJob(spincarUrl);

        BaseApplication.getAppInstance().getJobManager().addJobInBackground( remoteJob );

        // The card may be absent from the layout, hence the null check; a click on it behaves
        // exactly like the back key.
        CardView cardView = (CardView) findViewById(R.id.cv_return_to_bidding_room);

        if (cardView != null) {
            cardView.setVisibility(View.VISIBLE);

            cardView.setOnClickListener(v -> onBackPressed());
        }
    }

    @Override
    public boolean onCreateOptionsMenu( Menu menu )
    {
        // Returns true without inflating any menu, so the toolbar gets its colouring but no menu
        // items.
        colorizeToolbar();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item )
    {
        if ( item.getItemId() == android.R.id.home )
        {
            // With the indicator on, the base class handles home; otherwise home closes this
            // screen the same way back does.
            if (isActionBarDrawerIndicatorEnabled()) {
                super.onOptionsItemSelected(item);
            } else {
                onBackPressed();
            }
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    public void onEventMainThread( GetSpicarURLSuccessEvent event )
    {
        SpincarResponse spincarResponse = event.response;

        // A null response or an empty URL leaves the screen blank, and nothing is retried.
        if ( spincarResponse == null )
        {
            return;
        }

        if ( TextUtils.isEmpty( spincarResponse.getUrl() ) )
        {
            return;
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentById( R.id.fragment );

        FragmentTransaction fragmentTransactionCompat = fragmentManager.beginTransaction();

        // The fragment is added only while the container is empty, so a repeated success event
        // does not stack a second web view.
        if (fragment == null) {
            WebViewFragment fragmentByPageNumber = WebViewFragment.createInstance(spincarResponse.getUrl(), false);

            fragmentTransactionCompat.add( R.id.fragment, fragmentByPageNumber );

            fragmentTransactionCompat.commit();
        }
    }

    public void onEventMainThread( GetSpicarURLErrorEvent event )
    {
        if ( event.getError() != null )
        {
            // The error is only printed, and the screen stays without content.
            event.getError().printStackTrace();
        }
    }

    @Override
    public void onWebViewPageStarted(String url) {

    }

    @Override
    public void onWebViewPageFinished(String url) {
        // Title and indicator are set again after every finished page load.
        setTitle( getString( R.string.title_360_view ) );

        setActionBarDrawerIndicatorEnabled(false);

        FragmentManager fragmentManager = getSupportFragmentManager();

        WebViewFragment fragment = (WebViewFragment) fragmentManager.findFragmentById( R.id.fragment );

        // The drawer is enabled only at the start of the web history and only with a selected
        // drawer option; if no fragment is found, it is disabled.
        if (fragment != null && !fragment.canGoBack() && getSelectedMenuDrawerOption() != null) {
            setMenuDrawerEnabled(true);
        } else {
            setMenuDrawerEnabled(false);
        }
    }
}
