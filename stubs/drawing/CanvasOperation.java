// Stands in for material's minified canvas-operation callback (carousel MaskableFrameLayout) that androidx.core.util.i_2 implements as drawing.CanvasOperation.
package drawing;

import android.graphics.Canvas;

/** Draws onto a canvas. */
public interface CanvasOperation {
    void draw(Canvas canvas);
}
