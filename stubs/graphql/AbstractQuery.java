// Stands in for the members of com.shopify.graphql.support.Query (served; this extends it) that androidx.core.util.i_2 reads under the name graphql.AbstractQuery and Query keeps private or protected: the builder text, alias, first-selection flag and field start.
package graphql;

/** The text of a GraphQL selection being built. */
public abstract class AbstractQuery extends com.shopify.graphql.support.Query<AbstractQuery> {
    public final StringBuilder builder;
    public String alias;
    public boolean firstSelection = true;

    protected AbstractQuery(StringBuilder builder) {
        super(builder);
        this.builder = builder;
    }

    /** Starts a field: a comma before every selection but the first, then the field name. */
    @Override
    public void startField(String name) {
        if (firstSelection) {
            firstSelection = false;
        } else {
            builder.append(',');
        }
        builder.append(name);
    }
}
