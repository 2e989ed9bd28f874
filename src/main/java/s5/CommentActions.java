/*
 * Two callbacks that a lot screen implements for its comment buttons.
 */
package s5;

/**
 * Comment actions of a lot screen: write a comment or open all comments.
 */
public interface CommentActions {
    void onWriteCommentClick();

    void openCommentActivity();
}
