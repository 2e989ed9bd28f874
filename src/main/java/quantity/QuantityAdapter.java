/*
 * Lists maxQuantity rows, and both the item and the id of each row are its position plus one. Each
 * row is drawn as a spinner text label. getCount notifies observers itself whenever maxQuantity
 * has changed since the last count.
 */
package quantity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Spinner adapter of the quantities that can be bought: 1 to maxQuantity; each item is its
 * Integer quantity. The screen sets maxQuantity directly; the first count read after a change
 * tells the spinner that the list changed.
 */
public class QuantityAdapter extends BaseAdapter {
    public final Context context;
    public int maxQuantity;
    /**
     * The count last reported. It starts at 0, so the first read of any nonzero maximum notifies.
     */
    private int reportedCount;

    public QuantityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (reportedCount != maxQuantity) {
            reportedCount = maxQuantity;
            notifyDataSetChanged();
        }
        return maxQuantity;
    }

    @Override
    public Object getItem(int position) {
        // Example: with maxQuantity 3, positions 0 to 2 give 1, 2 and 3; a maxQuantity of 0 gives
        // an empty list.
        return position + 1;
    }

    @Override
    public long getItemId(int position) {
        return position + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    private View bind(int position, View convertView, ViewGroup parent, int layout) {
        // Reuses the recycled view; the cast below holds because both platform spinner layouts are
        // a single TextView.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view).setText(String.valueOf(position + 1));
        return view;
    }
}
