// Stands in for a minified library interface that io.sentry.hints.f_2 implements under the name httpclient.HttpComponent (no member is called on it).
package httpclient;

/** Marker of an HTTP component. */
public interface HttpComponent {
}
