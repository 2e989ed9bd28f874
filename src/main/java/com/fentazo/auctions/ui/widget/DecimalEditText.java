/*
 * Parses the field's text as a number and returns it multiplied or divided by 2.54, formatted to
 * two decimals. The field's own text is left unchanged.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Locale;

/**
 * Text field for a decimal measurement that can convert its value between centimetres and inches.
 */
public class DecimalEditText extends AppCompatEditText {

    private static final float CM_PER_INCH = 2.54f;

    public DecimalEditText(Context context) {
        super(context);
    }

    public DecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The value converted to inches (toInches true) or to centimetres (false), with two decimals;
     * an empty or unreadable value gives an empty text.
     */
    public String getConvertedDecimalValueAsFormattedText(boolean toInches) {
        final CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        final float value;
        try {
            // Trimming and turning a comma into a dot accepts either decimal separator: " 2,5"
            // reads as 2.5.
            value = Float.parseFloat(text.toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return "";
        }
        // For example, 10 with toInches gives 10 / 2.54 = 3.937, shown as "3.94", and 2.5
        // converted the other way gives 6.35. Locale.US keeps a dot in the output.
        final float converted = toInches ? value / CM_PER_INCH : value * CM_PER_INCH;
        return String.format(Locale.US, "%.2f", converted);
    }
}
