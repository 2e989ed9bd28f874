// Stands in for a minified int mapping interface (b(int)) under the name mapping.IntMapping.
package mapping;

/** Maps an int to an int. */
public interface IntMapping {
    int b(int value);
}
