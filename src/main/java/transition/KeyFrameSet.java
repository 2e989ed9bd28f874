package transition;

/**
 * The key frames that a transition runs through.
 */
public final class KeyFrameSet {
}
