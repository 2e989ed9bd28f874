// Stands in for j3.y0_2, the minified audio tone enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's audio tone. */
public enum y0_2 {
    ALERT, SUCCESS
}
