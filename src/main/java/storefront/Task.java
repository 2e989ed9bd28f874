/*
 * An immutable carrier for the text of an operation and its mutation flag. Query always passes
 * false.
 */
package storefront;

/**
 * A storefront GraphQL operation ready to send: its text, and whether it is a mutation (its
 * result then parses as a MutationResponse, else as a QueryRootResponse).
 */
public class Task {
    public final String text;
    public final boolean mutation;

    public Task(String text, boolean mutation) {
        this.text = text;
        this.mutation = mutation;
    }
}
