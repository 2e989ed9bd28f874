/*
 * Names the two feed clients, ABLY and EVENT_WS, plus UNDEFINED.
 */
package p2;

/**
 * The real-time messaging service that feeds the timed auction service.
 */
public enum MessagingServiceType {
    UNDEFINED, ABLY, EVENT_WS
}
