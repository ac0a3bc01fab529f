/*
 * Concrete binding for the transaction-details layout. The constructor fills 11 view slots, with
 * the root ConstraintLayout in slot 0, and passes them to the base class. No view takes a value
 * from a binding expression, so executeBindings only clears the dirty flags and setViewModel only
 * stores its argument. invalidateAll and hasPendingBindings still maintain mDirtyFlags so the base
 * class's rebind cycle runs and reports its state.
 */
package com.belrania.loyalty.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrania.loyalty.R;

public class FragmentTransacationDetailsBindingImpl extends FragmentTransacationDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every non-root view is listed here, so mapBindings finds slots 1 to 10 by id; slot 0 is the
     * root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvBalanceLbl, 3);
        sViewsWithIds.put(R.id.tvAccureBalance, 4);
        sViewsWithIds.put(R.id.ivLine, 5);
        sViewsWithIds.put(R.id.tvAccureBalanceLbl, 6);
        sViewsWithIds.put(R.id.tvBalance, 7);
        sViewsWithIds.put(R.id.clBonus, 8);
        sViewsWithIds.put(R.id.tvTitleLbl, 9);
        sViewsWithIds.put(R.id.tvDateTime, 10);
    }

    public FragmentTransacationDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover indices 0 to 10, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private FragmentTransacationDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Only the root carried a binding tag to clear; fragmentChatslistLlContainer is
        // bindings[0].
        this.fragmentChatslistLlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit here. The pass it triggers has nothing to write.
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
        // Only id 6 (viewModel) is accepted; any other id returns false.
        boolean variableSet = true;
        // 6: viewModel
        if (6 == variableId) {
            setViewModel((com.belrania.loyalty.ui.transactions.viewmodel.TransactionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.belrania.loyalty.ui.transactions.viewmodel.TransactionListViewModel ViewModel) {
        // No dirty bit is set, so this never schedules a rebind.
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
            // The flags are read and cleared under the lock, so hasPendingBindings returns false
            // afterwards. Nothing else follows because no view depends on a variable.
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
