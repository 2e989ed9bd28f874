// Stands in for androidx.compose.ui.text.android.e_2, Compose's minified StaticLayoutFactory interface.
package androidx.compose.ui.text.android;

import android.text.StaticLayout;

/** Creates a StaticLayout from its parameters. */
public interface e_2 {
    StaticLayout create(f_2 params);
}
