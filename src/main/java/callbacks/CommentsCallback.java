/*
 * Routes a screen's comment actions by kind: each action casts target to the type its kind serves
 * and starts CommentActivity with a mode extra and the lot, plus the comment count when listing.
 * Only kind 4 is handled, and every method throws IllegalStateException for any other kind.
 */
package callbacks;

import android.app.AlertDialog;
import android.content.Intent;

import com.fentazo.auctions.DialogOptionClickListener;
import com.fentazo.auctions.LotReviewFragment;
import com.fentazo.auctions.ui.BidFormMode;
import com.fentazo.auctions.ui.CommentActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import comments.CommentListener;
import comments.CommentsCallbacks;

/**
 * Comment actions of a screen, chosen by kind: 4 serves a LotReviewFragment (open all comments of
 * its lot, or write one; signed-out users are offered the login first; edit from a comment row).
 */
public final class CommentsCallback implements CommentsCallbacks, CommentListener {
    public final int kind;
    /**
     * For kind 4 this must be a LotReviewFragment, or the casts below throw ClassCastException.
     */
    public final Object target;

    public CommentsCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void showAllComments() {
        switch (kind) {
            case 4: {
                LotReviewFragment fragment = (LotReviewFragment) target;
                Intent intent = new Intent(fragment.getContext(), CommentActivity.class);
                // SHOW_ALL carries the fragment's commentsTotalCount and lotDetails with it.
                intent.putExtra("key_comment_mode", BidFormMode.SHOW_ALL);
                intent.putExtra("key_comments_count", fragment.commentsTotalCount);
                intent.putExtra("key_comment_lot", fragment.lotDetails);
                fragment.startActivity(intent);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public void writeComment() {
        switch (kind) {
            case 4: {
                LotReviewFragment fragment = (LotReviewFragment) target;
                // Unregistered users get a dialog offering login instead of the write screen.
                if (AuthController.getInstance().isRegistered()) {
                    Intent intent = new Intent(fragment.getContext(), CommentActivity.class);
                    // WRITE mode carries only the lot; no comment count is passed.
                    intent.putExtra("key_comment_mode", BidFormMode.WRITE);
                    intent.putExtra("key_comment_lot", fragment.lotDetails);
                    fragment.startActivity(intent);
                } else {
                    String message = fragment.getActivity().getResources().getString(R.string.comments_login_required);
                    // The login button is handled by a DialogOptionClickListener of kind 0 on this
                    // fragment; Cancel has no listener, so it only dismisses the dialog.
                    new AlertDialog.Builder(fragment.getActivity())
                            .setTitle(R.string.write_a_comment).setMessage(message)
                            .setPositiveButton(R.string.btnLogin, new DialogOptionClickListener(fragment, 0))
                            .setNeutralButton(R.string.btnCancel, null)
                            .show();
                }
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public void onEditComment() {
        switch (kind) {
            case 4: {
                LotReviewFragment fragment = (LotReviewFragment) target;
                Intent intent = new Intent(fragment.getContext(), CommentActivity.class);
                intent.putExtra("key_comment_mode", BidFormMode.EDIT);
                intent.putExtra("key_comment", (java.io.Serializable) null);
                // Editing passes lotSummary, while the list and write actions pass lotDetails.
                intent.putExtra("key_comment_lot", fragment.lotSummary);
                fragment.startActivity(intent);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
