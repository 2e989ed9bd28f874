package com.fentazo.auctions.automation;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * The branding's binding adapters: tint buttons, check boxes, switches and inputs with the brand's
 * colours, show its logo and address label; without a manager a view keeps its own look. The
 * layouts' bindings reach them through kotlin.jvm.internal.n_2 (Q/U/V/W: check box, switch, button,
 * input; S: the login logo; T: the home address label).
 */
public final class BindingAdapters
{
    private BindingAdapters()
    {
    }

    /** Tints a button's background with the branding's button colours (pressed and normal) and sets its text colour. */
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

    /** Tints a check box's or radio button's box with the branding's theme colour. */
    public static void Q(CompoundButton button, ColorManager colorManager)
    {
        if (button == null || colorManager == null)
        {
            return;
        }
        CompoundButtonCompat.setButtonTintList(button, ColorStateList.valueOf(colorManager.getThemeColor()));
    }

    /** Shows the brand's login logo. */
    public static void S(ImageView logo, IconManager iconManager)
    {
        if (logo == null || iconManager == null)
        {
            return;
        }
        logo.setImageResource(iconManager.getGraphics().getLogoLogin());
    }

    /** Labels an address with the brand's name for the home address, when the brand has one. */
    public static void T(TextView label, ConfigurationManager configurationManager)
    {
        if (label == null || configurationManager == null)
        {
            return;
        }
        int text = configurationManager.getHomeAddressLabel();
        if (text != 0)
        {
            label.setText(text);
        }
    }

    /** Tints a switch's thumb and track with the branding's theme colour while it is on. */
    public static void U(Switch aSwitch, ColorManager colorManager)
    {
        if (aSwitch == null || colorManager == null)
        {
            return;
        }
        int off = ContextCompat.getColor(aSwitch.getContext(), R.color.grey_b2);
        ColorStateList tint = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{colorManager.getThemeColor(), off});
        tint(aSwitch.getThumbDrawable(), tint);
        tint(aSwitch.getTrackDrawable(), tint);
    }

    /** Tints an input's background (its underline) with the branding's theme colour. */
    public static void W(View input, ColorManager colorManager)
    {
        if (input == null || colorManager == null)
        {
            return;
        }
        ViewCompat.setBackgroundTintList(input, ColorStateList.valueOf(colorManager.getThemeColor()));
    }

    private static void tint(Drawable drawable, ColorStateList tint)
    {
        if (drawable != null)
        {
            DrawableCompat.setTintList(DrawableCompat.wrap(drawable), tint);
        }
    }
}
