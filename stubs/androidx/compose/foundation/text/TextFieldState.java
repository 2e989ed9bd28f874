// Stands in for androidx.compose.foundation.text.TextFieldState, the text field's internal state of older compose (LegacyTextFieldState, internal in 1.7).
package androidx.compose.foundation.text;

import androidx.compose.ui.text.TextLayoutResult;

/** A text field's state: its last text layout. */
public final class TextFieldState {
    public TextLayoutResult layoutResult;
}
