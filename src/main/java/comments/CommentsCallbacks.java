/*
 * The two actions a lot's comments block offers, implemented by the screen that shows the block.
 */
package comments;

/**
 * Actions of a lot's comments block: open the full comment list or write a comment
 * (ClickDispatcher kind 5 calls them for the viewAllComments and writeComment buttons).
 */
public interface CommentsCallbacks {
    void showAllComments();

    void writeComment();
}
