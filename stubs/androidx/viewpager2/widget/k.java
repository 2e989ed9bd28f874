// Stands in for androidx.viewpager2.widget.k, ViewPager2's package-private accessibility provider (its pager in field n).
package androidx.viewpager2.widget;

/** Accessibility provider of a pager. */
public class k {
    public final ViewPager2 n;

    public k(ViewPager2 n) {
        this.n = n;
    }
}
