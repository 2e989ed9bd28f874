// Stands in for qa.r0_2, the minified generated Shopify storefront query (QueryRoot/Shop selection) that androidx.core.util.KindDispatcher writes fields into.
package qa;

/** A storefront selection written into a shared builder (field a). */
public class r0_2 {
    public final StringBuilder a;
    private boolean first = true;

    public r0_2(StringBuilder a) {
        this.a = a;
    }

    /** Starts a field: a comma before every selection but the first, then the name. */
    public void c(String name) {
        if (first) {
            first = false;
        } else {
            a.append(',');
        }
        a.append(name);
    }

    /** The shop selection: "shop{...}" with the fields the definition writes. */
    public void l(w0_2 definition) {
        c("shop");
        a.append('{');
        definition.d(new r0_2(a));
        a.append('}');
    }

    /** The images connection of a product: its first image node with the fields the definition writes. */
    public void h(Object arguments, y0_2 definition) {
        c("images(first:1)");
        a.append("{edges{node{");
        definition.j(new r0_2(a));
        a.append("}}}");
    }

    /** The variants connection of a product: its first variant node with its prices. */
    public void m(Object arguments, Object definition) {
        // Ignores both arguments, always writing first:1 with price and compareAtPrice; Shopify's
        // generated query writes the given arguments and the definition's fields instead.
        c("variants(first:1)");
        a.append("{edges{node{");
        r0_2 node = new r0_2(a);
        node.c("price");
        node.c("compareAtPrice");
        a.append("}}}");
    }
}
