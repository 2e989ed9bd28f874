// Stands in for a pooled header parser buffer under the name u3.HeaderParser (MultiTypeDelegate kind 9 pools them).
package u3;

/** A reusable parser buffer. */
public class HeaderParser {
}
