/*
 * Binds one comment row: the constructor looks up the row's text views and registers itself as the
 * edit view's click listener, and onClick forwards an edit tap to the CommentActionListener given
 * at construction.
 */
package app.comments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Receives row actions; it is assigned once in the constructor, and onClick calls onEdit on
     * it.
     */
    public final CommentActionListener callback;

    public CommentViewHolder(View view, final Context c, CommentActionListener tCallback) {
        super(view);
        callback = tCallback;
        TextView author = (TextView) view.findViewById(R.id.author);
        TextView time = (TextView) view.findViewById(R.id.time);
        TextView editedIndicator = (TextView) view.findViewById(R.id.editedIndicator);
        TextView text = (TextView) view.findViewById(R.id.text);
        TextView edit = (TextView) view.findViewById(R.id.edit);
        edit.setOnClickListener(this);
        TextView more = (TextView) view.findViewById(R.id.more);
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the id of the tapped view, so one listener can serve several child views.
        int id = view.getId();
        if (id == R.id.edit) {
            this.callback.onEdit();
        } else if (id == R.id.more) {
            throw null;
        }
    }
}
