// Stands in for Firebase's UserAgentPublisher under the name platform.ClientInfoProvider.
package platform;

/** Gives the user agent of the Firebase libraries. */
public interface ClientInfoProvider {
    String getUserAgent();
}
