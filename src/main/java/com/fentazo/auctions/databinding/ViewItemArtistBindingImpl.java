/*
 * Builds the binding object for a view_item_artist hierarchy. Unlike the layouts with a private
 * root field, the root here is the containerArtist LinearLayout itself, exposed through the
 * superclass. mapBindings fills a five-slot array: the root goes in slot 0 and the four id'd
 * children in slots 1 to 4. The constructor hands all five views up, tags the root and
 * invalidates. invalidateAll, hasPendingBindings and executeBindings share one lock-guarded flag
 * word.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binds the view_item_artist layout.
 */
public class ViewItemArtistBindingImpl extends ViewItemArtistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow the order here: header 1, name 2, follow icon 3, watch button 4.
        sViewsWithIds.put(R.id.lblArtistHeader, 1);
        sViewsWithIds.put(R.id.lblArtist, 2);
        sViewsWithIds.put(R.id.imgFollow, 3);
        sViewsWithIds.put(R.id.btnWatchArtist, 4);
    }
    // views

    public ViewItemArtistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root in slot 0 plus four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewItemArtistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order; for example, the watch button
        // comes from slot 4 and is passed first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // containerArtist is the root from slot 0, so clearing its tag clears the root's lookup
        // tag before setRootTag stores the binding there.
        this.containerArtist.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit marks the object dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is handled, by casting to ConfigurationManager; a value of another type throws
        // ClassCastException and every other id returns false.
        if (8 == variableId) {
            setConfigurationManager((com.fentazo.auctions.automation.ConfigurationManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        // Only stores the reference that getConfigurationManager returns.
        this.mConfigurationManager = ConfigurationManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock makes a rebind request and its
            // execution pair up one to one.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
