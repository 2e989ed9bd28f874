/*
 * Lists the card reader core versions accepted; it holds one version, 1.
 */
package app.scomm;

/**
 * Versions of the card reader core that the comm code supports.
 */
public final class CoreVersions {
    public static final int[] SUPPORTED = {1};

    private CoreVersions() {
    }
}
