/*
 * Serializable holder of a lot comment's fields; only text, created and author have getters, while
 * row_id and customer_id are available only to subclasses and the package.
 */
package app.comments;

import java.io.Serializable;

/**
 * A comment written on a lot, as the server lists it under lots/{id}/comments.
 */
public class Comment implements Serializable {
    protected String row_id;
    protected String text;
    protected String created;
    protected String customer_id;
    protected String author;

    public String getText() {
        return text;
    }

    public String getCreated() {
        return created;
    }

    public String getAuthor() {
        return author;
    }
}
