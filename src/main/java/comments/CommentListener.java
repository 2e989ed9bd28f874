/*
 * Callback that a comment row uses to hand an edit request to its screen.
 */
package comments;

/**
 * Told when the user asks to edit a comment shown in a lot's comments block (CommentsAdapter rows).
 */
public interface CommentListener {
    void onEditComment();
}
