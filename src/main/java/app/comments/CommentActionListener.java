/*
 * Callback for the edit action on one comment row.
 */
package app.comments;

/**
 * Receives the actions taken on a comment row of the comment list.
 */
public interface CommentActionListener {
    void onEdit();
}
