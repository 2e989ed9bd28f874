package storefront.response;

/**
 * A storefront object that can be put in a collection's place in a response.
 */
public interface Collectible {
}
