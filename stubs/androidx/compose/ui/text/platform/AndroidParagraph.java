// Stands in for androidx.compose.ui.text.platform.AndroidParagraph, the paragraph of older compose (internal androidx.compose.ui.text.AndroidParagraph in 1.7).
package androidx.compose.ui.text.platform;

import java.util.Locale;

/** A laid-out paragraph: its locale and text layout. */
public final class AndroidParagraph {
    public Locale textLocale;
    public TextLayout layout;

    /** The paragraph's text layout (its platform layout b). */
    public static final class TextLayout {
        public android.text.Layout b;
    }
}
