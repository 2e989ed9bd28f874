// Stands in for androidx.core.view.accessibility.s_2, the minified form of AccessibilityViewCommand as the merged dispatchers implement it (perform on a view).
package androidx.core.view.accessibility;

import android.view.View;

/**
 * An accessibility command that acts on a view and says whether it was handled.
 */
public interface s_2 {
    boolean s(View view);
}
