// Stands in for kotlin.jvm.internal.n_2, the minified place of the app's button-tinting binding adapter (V: tint a button with the branding colours).
package kotlin.jvm.internal;

import android.content.res.ColorStateList;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.fentazo.auctions.automation.ColorManager;

/**
 * Tints a button's background with the branding's button colours (pressed and normal) and sets
 * its text colour; without a colour manager the button keeps its own look.
 */
public final class n_2
{
    private n_2()
    {
    }

    public static void V(TextView button, ColorManager colorManager, Object unused)
    {
        if (button == null || colorManager == null)
        {
            return;
        }
        ColorStateList tint = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{colorManager.getBtnThemePressedColor(), colorManager.getBtnThemeColor()});
        ViewCompat.setBackgroundTintList(button, tint);
        button.setTextColor(colorManager.getBtnTextColor());
    }
}
