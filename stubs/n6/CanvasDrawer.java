// Stands in for Material's overlay drawing callback under the name n6.CanvasDrawer.
package n6;

import android.graphics.Canvas;

/** Draws onto a canvas. */
public interface CanvasDrawer {
    void draw(Canvas canvas);
}
