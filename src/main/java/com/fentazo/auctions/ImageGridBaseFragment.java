/*
 * Abstract images-step base whose subclasses also handle item clicks from an adapter view.
 */
package com.fentazo.auctions;

import android.widget.AdapterView;

public abstract class ImageGridBaseFragment extends SellProcessImagesBaseFragment
        implements AdapterView.OnItemClickListener {

    public static final int DEFAULT_POSITION = 0;
}
