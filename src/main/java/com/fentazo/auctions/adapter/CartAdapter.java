package com.fentazo.auctions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

import app.adapter.ForwardingAdapter;
import app.comments.Comment;
import app.comments.CommentViewHolder;

/**
 * RecyclerView adapter whose kind chooses the rows it shows: kind 1 lists the comments of a lot
 * (LotCommentsFragment), each row editing through the comment screen's ForwardingAdapter.
 */
public final class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int kind;
    public final ForwardingAdapter commentHandler;
    public final List items;

    public CartAdapter(int kind, ForwardingAdapter commentHandler, List comments) {
        this.kind = kind;
        this.commentHandler = commentHandler;
        this.items = comments;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false);
        // The edit action opens the comment editor for the lot.
        return new CommentViewHolder(view, parent.getContext(), commentHandler::r);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Comment comment = (Comment) items.get(position);
        final View row = holder.itemView;
        ((TextView) row.findViewById(R.id.author)).setText(comment.getAuthor());
        ((TextView) row.findViewById(R.id.time)).setText(comment.getCreated());
        ((TextView) row.findViewById(R.id.text)).setText(comment.getText());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
