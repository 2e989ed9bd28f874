// Stands in for text.LocaleTextHolder, the repackaged word-boundary helper of compose text (a text with its locale).
package text;

import java.util.Locale;

/** A text with the locale its words are found in. */
public final class LocaleTextHolder {
    private final Locale mLocale;
    private final CharSequence mText;

    public LocaleTextHolder(Locale locale, CharSequence text) {
        mLocale = locale;
        mText = text;
    }
}
