package storefront;

/**
 * A storefront object that the API can return as a node (looked up by its id).
 */
public interface GraphNode {
}
