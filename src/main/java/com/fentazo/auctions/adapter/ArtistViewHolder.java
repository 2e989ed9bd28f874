/*
 * A plain holder with no logic. Its fields start null until the code that inflates the row assigns
 * them.
 */
package com.fentazo.auctions.adapter;

import android.widget.Button;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * Views of one artist row (row_artist), kept as the row's tag by ArtistsAdapter.
 */
public final class ArtistViewHolder {
    public NetworkImageView thumbnail;
    public TextView label;
    public Button unwatchButton;
}
