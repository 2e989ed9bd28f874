// Stands in for it.sephiroth.android.library.tooltip Tooltip (make/show; library not served) under the name l_2.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * A text tooltip shown in a popup beside its anchor view, as the builder describes.
 */
public final class l_2 {
    public final Context mContext;
    public final c_2 mBuilder;

    private l_2(Context context, c_2 builder) {
        mContext = context;
        mBuilder = builder;
    }

    /** Makes a tooltip from the builder; the builder can no longer be changed. */
    public static l_2 a(Context context, c_2 builder) {
        builder.mCompleted = true;
        return new l_2(context, builder);
    }

    /** Shows the tooltip at its anchor; it closes on a touch as the close policy says, or after its time. */
    public void show() {
        final c_2 builder = mBuilder;
        final View anchor = builder.c;
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        TextView text = new TextView(mContext);
        if (builder.h != 0) {
            TextViewCompat.setTextAppearance(text, builder.h);
        }
        text.setText(builder.b);
        if (builder.g > 0) {
            text.setMaxWidth(builder.g);
        }
        int pad = Math.round(8 * mContext.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setBackgroundColor(0xEE333333);
        text.setTextColor(0xFFFFFFFF);

        final PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        boolean outside = (builder.e & c_2.TOUCH_OUTSIDE) != 0;
        popup.setOutsideTouchable(outside);
        popup.setFocusable(outside);
        popup.setBackgroundDrawable(new ColorDrawable(0));
        if ((builder.e & c_2.TOUCH_INSIDE) != 0) {
            text.setOnClickListener(v -> popup.dismiss());
        }

        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = text.getMeasuredWidth();
        int h = text.getMeasuredHeight();
        int xoff;
        int yoff;
        switch (builder.d == null ? e_2.BOTTOM : builder.d) {
            case TOP:
                xoff = (anchor.getWidth() - w) / 2;
                yoff = -(anchor.getHeight() + h);
                break;
            case LEFT:
                xoff = -w;
                yoff = -(anchor.getHeight() + h) / 2;
                break;
            case RIGHT:
                xoff = anchor.getWidth();
                yoff = -(anchor.getHeight() + h) / 2;
                break;
            case CENTER:
                xoff = (anchor.getWidth() - w) / 2;
                yoff = -(anchor.getHeight() + h) / 2;
                break;
            case BOTTOM:
            default:
                xoff = (anchor.getWidth() - w) / 2;
                yoff = 0;
                break;
        }
        popup.showAsDropDown(anchor, xoff, yoff, Gravity.START);
        if (builder.f > 0) {
            anchor.postDelayed(popup::dismiss, builder.f);
        }
    }
}
