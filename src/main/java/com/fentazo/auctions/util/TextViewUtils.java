/*
 * Two helpers for TextViews: one tints the compound drawables, the other shows HTML with every
 * link rerouted to a callback instead of the default URL handling. Both HTML methods share
 * withLinkHandler and differ only in the HTML mode and the trimming of trailing newlines.
 */
package com.fentazo.auctions.util;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import functions.Mapper;

/**
 * Small TextView helpers: tinting compound drawables and HTML text whose links go to a handler.
 */
public final class TextViewUtils {

    private TextViewUtils() {
    }

    /** Tints every compound drawable of the view with the colour. */
    public static void setTextViewDrawableColor(TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawablesRelative()) {
            if (drawable != null) {
                // mutate gives this view its own drawable state, so other views using the same
                // drawable resource are not tinted too; SRC_IN keeps the shape and replaces its
                // colours.
                drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    /** Shows the HTML text; a tap on one of its links hands the link's URL to the handler. */
    public static void setTextViewHTMLLinks(TextView textView, String html, Mapper<String, ?> onLinkClicked) {
        Spanned spanned = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_LEGACY);
        textView.setText(withLinkHandler(spanned, onLinkClicked));
        // Without a LinkMovementMethod, taps never reach the ClickableSpans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Like {@link #setTextViewHTMLLinks}, without the line breaks that paragraphs add at the end. */
    public static void setTextViewHTMLLinksWithoutLineBreak(TextView textView, String html, Mapper<String, ?> onLinkClicked) {
        // Compact mode puts single line breaks between blocks, and the loop below strips the
        // trailing ones, so "<p>Hi</p>" leaves just "Hi".
        Spanned spanned = HtmlCompat.fromHtml(html == null ? "" : html, HtmlCompat.FROM_HTML_MODE_COMPACT);
        SpannableStringBuilder builder = withLinkHandler(spanned, onLinkClicked);
        while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
            builder.delete(builder.length() - 1, builder.length());
        }
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static SpannableStringBuilder withLinkHandler(Spanned spanned, final Mapper<String, ?> onLinkClicked) {
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // Each URLSpan is replaced by a ClickableSpan over the same range with the same flags. The
        // link keeps its look, but a tap only passes the raw href to the handler. getSpans returns
        // an array, so removing spans inside the loop does not disturb it.
        for (final URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The handler's return value is ignored.
                    onLinkClicked.apply(span.getURL());
                }
            }, start, end, flags);
        }
        return builder;
    }
}
