// Stands in for com.shopify.graphql.support.AbstractQuery as androidx.core.util.i_2 uses it under the name graphql.AbstractQuery (the builder text, alias, first-selection flag, field start and quoted strings).
package graphql;

/** The text of a GraphQL selection being built. */
public abstract class AbstractQuery {
    public final StringBuilder builder;
    public String alias;
    public boolean firstSelection = true;

    protected AbstractQuery(StringBuilder builder) {
        this.builder = builder;
    }

    /** Starts a field: a comma before every selection but the first, then the field name. */
    public void startField(String name) {
        if (firstSelection) {
            firstSelection = false;
        } else {
            builder.append(',');
        }
        builder.append(name);
    }

    /** Appends the value as a GraphQL string literal, escaping quotes, backslashes and controls. */
    public static void appendQuotedString(StringBuilder builder, String value) {
        builder.append('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"': builder.append("\\\""); break;
                case '\\': builder.append("\\\\"); break;
                case '\b': builder.append("\\b"); break;
                case '\f': builder.append("\\f"); break;
                case '\n': builder.append("\\n"); break;
                case '\r': builder.append("\\r"); break;
                case '\t': builder.append("\\t"); break;
                default:
                    if (c < 0x20) {
                        builder.append(String.format("\\u%04x", (int) c));
                    } else {
                        builder.append(c);
                    }
            }
        }
        builder.append('"');
    }
}
