/*
 * Shows a list of Comment items in a RecyclerView, one row_comment layout per item. Each new
 * holder is given listener.onEditComment as its edit action. Binding fills the author, creation
 * time and text from the comment at that position. The list is stored as passed, so additions show
 * only after the caller notifies the adapter.
 */
package com.fentazo.auctions.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

import app.comments.Comment;
import app.comments.CommentViewHolder;
import comments.CommentListener;

/**
 * Lists comments of a lot in its detail screen (kind 1: one row_comment per comment); a row's edit
 * action goes to the CommentListener.
 */
public final class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final int kind;
    public final CommentListener listener;
    /**
     * This is a raw list, and every element must be a Comment or the cast in onBindViewHolder
     * fails.
     */
    public final List items;

    public CommentsAdapter(int kind, CommentListener listener, List comments) {
        this.kind = kind;
        this.listener = listener;
        this.items = comments;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_comment, parent, false);
        // The method reference is bound when the holder is created, so each row keeps the listener
        // that was in place at that moment.
        return new CommentViewHolder(view, parent.getContext(), listener::onEditComment);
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
