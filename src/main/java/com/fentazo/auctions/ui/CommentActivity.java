/*
 * Hosts the comment screens for one lot. The intent's mode picks what goes into the layout's
 * fragment container: an editor fragment for writing a new comment or editing a passed one, or the
 * lot's full comment list. The mode, comment, count and lot all come from intent extras read at
 * the start of onCreate. The up button behaves like back.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.CommentEditFragment;
import com.fentazo.auctions.LotCommentsFragment;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.comments.Comment;
import app.adapter.KeyBuilder;

public final class CommentActivity extends ToolbarActivity {

    public BidFormMode commentMode;
    public int commentsCount;
    public AuctionLotSummaryEntry lot;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mode extra must be present, because switching on a null enum throws
        // NullPointerException and a launch without it fails here.
        commentMode = (BidFormMode) getIntent().getSerializableExtra("key_comment_mode");
        Comment comment = (Comment) getIntent().getSerializableExtra("key_comment");
        commentsCount = getIntent().getIntExtra("key_comments_count", 0);
        lot = getIntent().getParcelableExtra("key_comment_lot");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Fragments are added only on first creation. After recreation the fragment manager
        // restores the one already added, and adding again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            Fragment fragment;
            switch (commentMode) {
                case WRITE:
                case EDIT:
                    final FragmentManager fm = getSupportFragmentManager();

                    androidx.fragment.app.FragmentTransaction ft = KeyBuilder.beginTransaction(fm, fm);

                    String lotId = lot.getId();
                    // WRITE opens an empty editor by passing null; only EDIT hands over the
                    // comment from the intent.
                    fragment = CommentEditFragment.newInstance(BidFormMode.EDIT == commentMode ? comment : null,
                                                               lotId);

                    // add the fragment to the container
                    ft.add(R.id.fragment, fragment, null);
                    ft.commit();
                    break;

                case SHOW_ALL:
                    final FragmentManager fm2 = getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction ft2 = KeyBuilder.beginTransaction(fm2, fm2);

                    fragment = LotCommentsFragment.newInstance(commentsCount, lot);
                    // add the fragment to the container
                    ft2.add(R.id.fragment, fragment, null);
                    ft2.commit();
                    break;

                default:
                    break;
            }
        }

        colorizeToolbar();
    }

    @Override
    public final int getContentView() {
        return R.layout.activity_default;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Returning false lets menu items other than up fall through to default handling.
        return false;
    }
}
