/*
 * Wires the third registration step's view tree, including a nested view_preferred_payment_method
 * binding, and keeps that nested binding in step with this one. mapBindings fills a 16-slot array
 * from the include table and the id table. The constructor then casts each slot into the base
 * fields, registers the nested binding as contained, and invalidates. setColorManager sets dirty
 * bit 0x1 and requests a rebind. executeBindings pushes the manager into the nested binding when
 * bit 0x1 or 0x2 is set, then runs the nested binding's own work. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all reach the nested binding too.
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
 * Binds the fragment_registration_third_step layout: view_preferred_payment_method included.
 */
public class FragmentRegistrationThirdStepBindingImpl extends FragmentRegistrationThirdStepBinding {

    /**
     * Sized 16 to cover every slot: 0 is the root ScrollView, 1 the LinearLayout, 2 the include,
     * and 3 to 15 the views with ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares that the LinearLayout in slot 1 contains a single include whose binding goes
        // into slot 2.
        sIncludes.setIncludes(1, new String[]{"view_preferred_payment_method"}, new int[]{2}, new int[]{R.layout.view_preferred_payment_method});
        sViewsWithIds.put(R.id.age, 3);
        sViewsWithIds.put(R.id.lblAddressLabel, 4);
        sViewsWithIds.put(R.id.lblScanCreditCard, 5);
        sViewsWithIds.put(R.id.regAddressView, 6);
        sViewsWithIds.put(R.id.regBtnNext, 7);
        sViewsWithIds.put(R.id.registrationUseShippingAddress, 8);
        sViewsWithIds.put(R.id.spinnerCreditCardExpirationMonth, 9);
        sViewsWithIds.put(R.id.spinnerCreditCardExpirationYear, 10);
        sViewsWithIds.put(R.id.terms, 11);
        sViewsWithIds.put(R.id.terms_message, 12);
        sViewsWithIds.put(R.id.txtCardholderName, 13);
        sViewsWithIds.put(R.id.txtCreditCardCVV, 14);
        sViewsWithIds.put(R.id.txtCreditCardNumber, 15);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentRegistrationThirdStepBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationThirdStepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers here must match the tables above. For example, slot 9 is the month spinner
        // and slot 10 the year spinner; both are typed Spinner, so a swap would not fail at the
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (ViewPreferredPaymentMethodBinding) bindings[2]
            , (com.fentazo.auctions.ui.widget.AddressView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        mboundView0.setTag(null);
        // The LinearLayout is the parent of the include, and its tag is cleared just as the root's
        // is.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Registering the payment binding as contained ties its rebinds to this binding instead of
        // leaving it to run on its own.
        setContainedBinding(this.prefPaymentMethod);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards any pending 0x1. This is harmless because executeBindings
                // tests both bits with mask 0x3, so the manager is pushed again either way.
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades, so the nested layout also recomputes all of its bindings on the
        // next pass.
        this.prefPaymentMethod.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either binding counts. For example, own flags of 0 with a dirty nested
        // binding still return true.
        if (this.prefPaymentMethod.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted. Other ids return false, and a value of the wrong type fails at
        // the cast.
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
            // ORing keeps any 0x2 already set. Observers are then notified of property 7 and a
            // rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested binding follows the same lifecycle owner as this one.
        this.prefPaymentMethod.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter call after this point
            // sets bit 0x1 again, and that change is handled on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // The mask covers the setter bit 0x1 and the invalidate bit 0x2. For example, the 0x2 left
        // by construction gives 0x2 & 0x3 = 2, so the first pass hands the nested binding the
        // manager even if it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.prefPaymentMethod.setColorManager(colorManager);
        }
        // Runs the nested binding's pending work inside this pass, whether or not the manager
        // changed.
        executeBindingsOn(this.prefPaymentMethod);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
