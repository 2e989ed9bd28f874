// Stands in for androidx.compose.ui.text.input.a0_2, the minified text input service of a view (its view a).
package androidx.compose.ui.text.input;

import android.view.View;

/** A view's text input service. */
public final class a0_2 {
    public View a;
}
