/*
 * Common view of error events, exposing the failure behind them.
 */
package events;

/**
 * An error event whose failure a screen can check and show.
 */
public interface CheckErrorEvent {

    Throwable getError();
}
