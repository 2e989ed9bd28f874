/*
 * Shows the document list for one lot. The lot is read from the intent extras under lotDetailsKey,
 * kept in the lot field and handed to a list fragment that replaces the container's content. The
 * menu drawer is disabled and up closes the screen.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.LotDocumentsFragment;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.adapter.KeyBuilder;

/**
 * The DocumentActivity shows a screen with the documents for a selected lot.
 *
 */
public class DocumentActivity extends MenuDrawerActivity  {

    /**
     * The key is the class's fully qualified name plus a suffix, giving
     * "com.fentazo.auctions.ui.DocumentActivity.lotDetails"; callers must use this constant when
     * putting the lot.
     */
    public static final String lotDetailsKey = DocumentActivity.class.getName() + ".lotDetails";

    public AuctionLotSummaryEntry lot;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(getString(R.string.activity_documents_title));

        setMenuDrawerEnabled(false);

        final Bundle extras = this.getIntent().getExtras();

        // With no extras no fragment is placed and lot stays null.
        if(null != extras) {
            lot = extras.getParcelable(lotDetailsKey);

            final FragmentManager fm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = KeyBuilder.beginTransaction(fm, fm);

            final AuctionLotSummaryEntry lot = this.lot;
            final Fragment documentListFragment = LotDocumentsFragment.newInstance(lot);
            // replace the fragment in the container
            ft.replace(R.id.fragment, documentListFragment, null);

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

        // Menu items other than up go to the drawer base class.
        return super.onOptionsItemSelected(item);
    }
}
