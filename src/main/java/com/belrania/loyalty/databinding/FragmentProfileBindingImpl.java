/*
 * Binds the profile layout. The ScrollView root and seven views found by id are mapped into an
 * eight-slot array. The seven are passed to the superclass in its parameter order, and the root is
 * kept in a field of its own. The model stored by setViewModel is never read, so executeBindings
 * only resets the dirty bits and leaves every view as it is.
 */
package com.belrania.loyalty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrania.loyalty.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the seven ids take slots 1 to 7 and mapBindings is told to
        // allocate eight.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etFname, 1);
        sViewsWithIds.put(R.id.etLname, 2);
        sViewsWithIds.put(R.id.etpatronymic, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.etPhone, 5);
        sViewsWithIds.put(R.id.tvBonus, 6);
        sViewsWithIds.put(R.id.tvEdit, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order. etEmail is its
        // first parameter but sits in slot 4, so bindings[4] goes first and bindings[1], which is
        // etFname, goes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            );
        // The superclass has no field for the ScrollView root, so it is held here and its tag is
        // cleared after mapping.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Since executeBindings reads no bits, this just keeps
                // hasPendingBindings true until the pass runs.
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
        // Matches on BR.viewModel. Null passes the cast, while a value of any other type throws
        // ClassCastException.
        if (com.belrania.loyalty.BR.viewModel == variableId) {
            setViewModel((com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel ViewModel) {
        // The model is stored without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
