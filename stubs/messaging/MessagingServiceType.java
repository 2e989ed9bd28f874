// Stands in for a minified library interface that io.sentry.hints.f_2 implements under the name messaging.MessagingServiceType (no member is called on it).
package messaging;

/** Marker of a messaging service type. */
public interface MessagingServiceType {
}
