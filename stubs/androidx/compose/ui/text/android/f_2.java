// Stands in for androidx.compose.ui.text.android.f_2, Compose's minified StaticLayout parameters (text a, start b, end c, paint d, width e, direction f, alignment g, max lines h, ellipsize i, ellipsized width j, spacing mult k, spacing add l, include pad n).
package androidx.compose.ui.text.android;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

/** Parameters of a StaticLayout. */
public class f_2 {
    public CharSequence a;
    public int b;
    public int c;
    public TextPaint d;
    public int e;
    public TextDirectionHeuristic f;
    public Layout.Alignment g;
    public int h;
    public TextUtils.TruncateAt i;
    public int j;
    public float k;
    public float l;
    public boolean n;
}
