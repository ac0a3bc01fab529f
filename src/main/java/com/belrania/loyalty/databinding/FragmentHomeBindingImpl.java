/*
 * Binds the home layout. The constructor maps the LinearLayout root and four views found by id
 * into a five-slot array, passes the four to the superclass, keeps the root in its own field, then
 * marks the binding dirty and requests a rebind. setViewModel and setVariable only store the
 * model. executeBindings clears the dirty bits without writing any view, and because no fields are
 * observed, onFieldChange always returns false.
 */
package com.belrania.loyalty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrania.loyalty.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root, so the four ids take slots 1 to 4 and mapBindings is told to
        // allocate five.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clOpenBarcode, 1);
        sViewsWithIds.put(R.id.tvBonus, 2);
        sViewsWithIds.put(R.id.rvPromotions, 3);
        sViewsWithIds.put(R.id.rvShopList, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the slot mapped above. For example, R.id.rvPromotions sits at
        // 3, so bindings[3] is passed as the rvPromotions argument and bindings[2] as tvBonus.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The superclass has no field for the LinearLayout root, so it is held here. Its tag is
        // cleared once the array has been filled.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. Because executeBindings tests no bits, this just keeps
                // hasPendingBindings true until the scheduled pass runs.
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
        // Any id other than 6 returns false and leaves mViewModel as it was.
        if (6 == variableId) {
            setViewModel((com.belrania.loyalty.ui.home.viewmodel.HomeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrania.loyalty.ui.home.viewmodel.HomeListViewModel ViewModel) {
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
