/*
 * Wraps the server's status answer; the nested Response exposes a service name and a call
 * interval.
 */
package com.fentazo.auctions.event;

/**
 * Posted with the socket service the server names for timed-auction updates.
 */
public class GetAblyStatusResponseEvent {
    public final Response response;

    public GetAblyStatusResponseEvent(Response response) {
        this.response = response;
    }

    /** The server's answer to the socket status check. */
    public static class Response {
        /**
         * No setter or constructor in the class writes these fields; if they are never set, the
         * name reads null and the interval reads 0.
         */
        private String event_message_service_name;
        private int event_message_service_call_interval;

        public String getEventMessageServiceName() {
            return event_message_service_name;
        }

        public int getEventMessageServiceCallInterval() {
            return event_message_service_call_interval;
        }
    }
}
