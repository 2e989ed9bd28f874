/*
 * Callback for the user asking to edit a comment.
 */
package app.comments;

/**
 * Told when the user asks to edit a comment.
 */
public interface Callback {
    void onEditComment();
}
