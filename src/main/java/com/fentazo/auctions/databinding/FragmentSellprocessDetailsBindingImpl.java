/*
 * Binds the sell-process details layout, where a LinearLayout inside the root ScrollView holds
 * four included layouts, a dimensions label and a next button. A ColorManager set here is pushed
 * into every included binding on the next pass, so all four children receive the same instance.
 * The constructor registers the children as contained bindings and then invalidates everything.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each walk the same four
 * children, so a new include has to be added to all of them.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binds the fragment_sellprocess_details layout: layout_consignment_steps_header, view_sellprocess_description, view_sellprocess_dimensions, view_sellprocess_contact included.
 */
public class FragmentSellprocessDetailsBindingImpl extends FragmentSellprocessDetailsBinding {

    /**
     * Eight slots: 0 is the root ScrollView, 1 the LinearLayout, 2 to 5 the four includes, and 6
     * and 7 the views with ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Registers the includes as children of slot 1 and gives them slots 2 to 5 in the order
        // header, description, dimensions, contact. The names, slots and layouts arrays must stay
        // aligned by position.
        sIncludes.setIncludes(1, new String[]{"layout_consignment_steps_header", "view_sellprocess_description", "view_sellprocess_dimensions", "view_sellprocess_contact"}, new int[]{2, 3, 4, 5}, new int[]{R.layout.layout_consignment_steps_header, R.layout.view_sellprocess_description, R.layout.view_sellprocess_dimensions, R.layout.view_sellprocess_contact});
        sViewsWithIds.put(R.id.txtDimensions, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSellprocessDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSellprocessDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow this table; for example, the contact binding comes from slot 5 but is
        // the second argument. A local field count of zero means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (ViewSellprocessContactBinding) bindings[5]
            , (ViewSellprocessDescriptionBinding) bindings[3]
            , (ViewSellprocessDimensionsBinding) bindings[4]
            , (LayoutConsignmentStepsHeaderBinding) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Each include is linked to this parent as a contained binding, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.stepsHeader);
        setContainedBinding(this.description);
        setContainedBinding(this.dimensions);
        setContainedBinding(this.contact);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit and then invalidates each child, so the next pass
                // rebinds the children even if their own variables are unchanged.
                mDirtyFlags = 0x2L;
        }
        this.stepsHeader.invalidateAll();
        this.description.invalidateAll();
        this.dimensions.invalidateAll();
        this.contact.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked only after this binding's own flags, and a pending change in any
        // one include makes the whole screen report pending.
        if (this.stepsHeader.hasPendingBindings()) {
            return true;
        }
        if (this.description.hasPendingBindings()) {
            return true;
        }
        if (this.dimensions.hasPendingBindings()) {
            return true;
        }
        if (this.contact.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable this layout declares; any other id returns false.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings push the new value to the includes.
            // notifyPropertyChanged then informs listeners of property 7, and requestRebind
            // schedules the pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so anything it observes follows this fragment's
        // lifecycle.
        this.stepsHeader.setLifecycleOwner(lifecycleOwner);
        this.description.setLifecycleOwner(lifecycleOwner);
        this.dimensions.setLifecycleOwner(lifecycleOwner);
        this.contact.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared, so a value set in between is used here
        // and also raises 0x1 again, which causes one more pass.
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // 0x3 matches either a new ColorManager (0x1) or a full invalidate (0x2). With the
        // constructor's 0x2, 0x2 & 0x3 = 0x2, so the first pass hands the current value, which may
        // be null, to all four includes.
        if ((dirtyFlags & 0x3L) != 0) {
            this.stepsHeader.setColorManager(colorManager);
            this.description.setColorManager(colorManager);
            this.dimensions.setColorManager(colorManager);
            this.contact.setColorManager(colorManager);
        }
        // Children execute their own pending bindings after they receive the value, so they bind
        // with it in this same pass.
        executeBindingsOn(this.stepsHeader);
        executeBindingsOn(this.description);
        executeBindingsOn(this.dimensions);
        executeBindingsOn(this.contact);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
