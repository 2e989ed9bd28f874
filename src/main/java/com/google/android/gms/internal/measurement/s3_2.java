// The app's small holder under the minified name com.google.android.gms.internal.measurement.s3_2 that its callers use: kind 6 is the shopping-cart badge of the retail screens (d: the cart's menu action view, e: its count TextView); kind 0 is the saved-search form's draft (d: the search term, e: the id of the search edited, or null).
package com.google.android.gms.internal.measurement;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.svc.node.SavedSearchEntry;

/** A small holder whose kind says what its two values are. */
public class s3_2 {
    /**
     * Set once at construction; nothing in this class checks it, so any method can be called on
     * any kind.
     */
    public final int kind;
    public Object d;
    public Object e;

    public s3_2() {
        // The no-argument form gives kind 0.
        this(0, 0);
    }

    /**
     * The second argument is not stored.
     */
    public s3_2(int kind, int unused) {
        this.kind = kind;
    }

    /** Shows the number of items in the cart on the badge; an empty cart hides it. */
    public void t(int count) {
        // A null e does nothing; an e that is not a TextView throws ClassCastException.
        TextView badge = (TextView) e;
        if (badge == null) {
            return;
        }
        badge.setText(String.valueOf(count));
        // Example: 3 shows "3" and makes the badge visible; 0 or a negative count sets the text
        // but hides the badge.
        badge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /** Saved-search draft: true when a search term has been typed. */
    public boolean p() {
        // False for null or ""; a d that is not a CharSequence throws.
        return !TextUtils.isEmpty((CharSequence) d);
    }

    /** Saved-search draft: the saved search it describes (term and edited id; no name yet). */
    public SavedSearchEntry k() {
        SavedSearchEntry entry = new SavedSearchEntry(null, (String) d);
        // e may be null and is passed through as the id.
        entry.setId((String) e);
        return entry;
    }
}
