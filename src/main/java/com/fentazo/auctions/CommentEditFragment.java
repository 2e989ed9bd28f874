/*
 * Lets the user write a comment on a lot and post it. newInstance stores the comment and the lot
 * id in the fragment's arguments, and onCreateView reads them back and prefills the text field.
 * The send menu item queues a PostLotCommentJob built from the lot id and the current text. The
 * job's outcome arrives over the default EventBus, and the fragment listens only between onStart
 * and onStop. A response event closes the editor; an error event shows an alert and leaves it
 * open.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.databinding.FragmentPostCommentBinding;
import com.fentazo.auctions.event.LotCommentResponseEvent;
import com.fentazo.auctions.event.LotCommentsErrorEvent;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import commentjobs.PostLotCommentJob;
import app.comments.Comment;
import app.broadcast.LotController;
import de.greenrobot.event.EventBus;

public final class CommentEditFragment extends BaseFragment {

    public static final int INITIAL_STATE = 0;
    /**
     * Bound in onCreateView and read when send is tapped, so it is null until the view exists.
     */
    public EditText commentInput;
    /**
     * Taken from the arguments in onCreateView and passed unchanged to the post job.
     */
    public String lotId;

    /**
     * An editor for a comment on the given lot; comment is the one being edited, or null for a new
     * one.
     */
    public static CommentEditFragment newInstance(Comment comment, String lotId) {
        CommentEditFragment fragment = new CommentEditFragment();
        Bundle args = new Bundle();
        // The keys here must match the ones onCreateView reads. A null comment is stored as null,
        // and the field then starts empty.
        args.putSerializable("key_comment", comment);
        args.putString("key_comment_lot_id", lotId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    public void onCreateOptionsMenu( Menu menu, MenuInflater inflater ) {
        // The toolbar colouring casts the host to BaseActivity, so this fragment can only sit in a
        // BaseActivity.
        inflater.inflate( R.menu.comment_menu, menu );
        MenuItem send = menu.findItem( R.id.menu_send );
        Utils.colorizeToolbar((BaseActivity) getActivity());
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        FragmentPostCommentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_comment, container, false, null);
        binding.setColorManager(brandingController.getColorManager());
        View view = binding.getRoot();
        commentInput = binding.text;
        // Assumes the fragment was built through newInstance; without arguments this call fails.
        lotId = getArguments().getString( "key_comment_lot_id" );
        Comment comment = (Comment) getArguments().getSerializable( "key_comment" );
        if( comment != null ) {
            commentInput.setText( comment.getText() );
        }

        getActivity().setTitle( R.string.write_a_comment );
        return view;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
    }

    /**
     * EventBus delivers this on the main thread while the fragment is registered. Any comment
     * response closes the editor through the activity's back handling; the event is not checked
     * against this lot.
     */
    public void onEventMainThread( LotCommentResponseEvent e ) {
        LogUtil.LOGD( "v2", "LotCommentResponse()" );
        getActivity().onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item ) {
        // Returning false for other items lets the activity or other fragments handle them.
        if( item.getItemId() != R.id.menu_send ) {
            return false;
        }
        LogUtil.LOGD( "v2", "Posting comment" );
        String text = commentInput.getText().toString();
        LotController lotController = BaseApplication.getAppInstance().getLotController();
        LogUtil.LOGD( "h", "postLotComment" );
        // The text is taken as typed, with no check for an empty string.
        PostLotCommentJob job = new PostLotCommentJob( lotId, text );
        // The call returns at once, so the menu handler never waits on the network; the result
        // comes back only through the two event handlers.
        lotController.jobManager.addJobInBackground( job );
        return true;
    }

    public void onStart() {
        super.onStart();
        // Registration is paired with onStop, so events posted while the fragment is stopped do
        // not reach it.
        EventBus.getDefault().register( this );
    }

    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister( this );
    }

    /**
     * Only shows the error's localized message. The editor stays open with the text intact, so the
     * user can tap send again.
     */
    public void onEventMainThread( LotCommentsErrorEvent e ) {
        LogUtil.LOGD( "v2", "LotCommentsResponse error" );
        CroutonWrapper.showAlert( getActivity(), e.getError().getLocalizedMessage() );
    }
}
