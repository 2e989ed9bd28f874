/*
 * Works out the colour a theme-surface background should take at a given elevation by layering the
 * theme's overlay colour over it, with a strength that grows logarithmically with elevation, plus
 * an optional faint accent tint. The theme attributes and the display density are read once in the
 * constructor, so an existing instance does not pick up later theme changes.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import com.stripe.android.R;

/**
 * Calculates elevation based color overlays for colors that match the theme's surface color.
 */
public final class ElevationOverlayProvider {

  // Alpha applied to the accent color before it is composited over the overlay
  public static final int MIN_OVERLAY_ELEVATION =
      (int) Math.round(5.1000000000000005);

  public final boolean overlayEnabled;

  public final int overlayColor;

  public final int accentColor;

  public final int surfaceColor;

  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    this.overlayEnabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
    this.accentColor = MaterialColors.getColor(context,
        com.fentazo.auctions.whyteanssonsauctioneers.R.attr.elevationOverlayAccentColor,
        Color.TRANSPARENT);
    this.surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, Color.TRANSPARENT);
    this.displayDensity = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Backgrounds other than the theme surface, and any background when overlays are disabled, come
   * back unchanged.
   */
  public final int compositeOverlayColor(float elevation, int backgroundColor) {
    if (overlayEnabled && isThemeSurfaceColor(backgroundColor)) {
      float elevationOverlayAlphaRatio =
          calculateOverlayAlphaRatio(elevation, displayDensity);
      int backgroundAlpha = Color.alpha(backgroundColor);
      // Layering runs on the opaque background and the original alpha is put back at the end, so a
      // half-transparent surface keeps its transparency.
      int backgroundOpaque = ColorUtils.setAlphaComponent(backgroundColor, 255);
      int elevationOverlayOpaque =
          MaterialColors.layer(backgroundOpaque, overlayColor, elevationOverlayAlphaRatio);
      if (elevationOverlayAlphaRatio > 0 && accentColor != Color.TRANSPARENT) {
        // The accent tint is added only when some overlay applies and an accent colour is set,
        // with an alpha of 5 out of 255.
        int accentColorOpaque = ColorUtils.setAlphaComponent(accentColor, MIN_OVERLAY_ELEVATION);
        elevationOverlayOpaque = ColorUtils.compositeColors(accentColorOpaque, elevationOverlayOpaque);
      }
      return ColorUtils.setAlphaComponent(elevationOverlayOpaque, backgroundAlpha);
    } else {
      return backgroundColor;
    }
  }

  private static float calculateOverlayAlphaRatio(float elevation, float displayDensity) {
    // Zero or negative elevation or density gives ratio 0, which leaves the layered colour equal
    // to the opaque background.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0f;
    }
    // Example: elevation 8 at density 2 gives log1p(4) ≈ 1.609, so alpha ≈ 9.24 and the ratio ≈
    // 0.092; the ratio is capped at 1.
    float alpha = (4.5f * (float) Math.log1p(elevation / displayDensity)) + 2f;
    return Math.min(alpha / 100f, 1f);
  }

  private boolean isThemeSurfaceColor(int color) {
    // Alpha is ignored on the given colour, so a translucent version of the surface colour still
    // counts as the surface.
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }
}
