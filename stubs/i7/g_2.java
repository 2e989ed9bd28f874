// Stands in for i7.g_2, a minified library view holder whose text field p ClickDispatcher kind 10 clears.
package i7;

import android.widget.TextView;

/** A view holding the text field p. */
public class g_2 {
    public TextView p;
}
