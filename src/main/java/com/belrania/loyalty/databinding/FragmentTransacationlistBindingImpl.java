/*
 * Concrete binding for the transaction-list layout. The constructor fills 8 view slots, with the
 * SwipeRefreshLayout root in slot 0, and passes them to the base class. No view uses a binding
 * expression, so executeBindings only clears mDirtyFlags and setViewModel only stores its
 * argument. invalidateAll and hasPendingBindings still keep the flags consistent for the base
 * class's rebind cycle.
 */
package com.belrania.loyalty.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrania.loyalty.R;

public class FragmentTransacationlistBindingImpl extends FragmentTransacationlistBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists every non-root view with its slot from 1 to 7; the root needs no entry because it
     * takes slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_chatslist_llContainer, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.rvTransaction, 4);
        sViewsWithIds.put(R.id.clBonus, 5);
        sViewsWithIds.put(R.id.tvBonusLbl, 6);
        sViewsWithIds.put(R.id.tvBonus, 7);
    }

    public FragmentTransacationlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private FragmentTransacationlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: clBonus is slot 5 and
        // fragmentChatslistLlContainer is slot 1. Both are ConstraintLayouts, so swapping them
        // would still compile.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root carried a binding tag, so it is the only view cleared.
        this.fragmentViewtripSwiperefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit; the pass it triggers has no views to update.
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
        // Only id 6 (viewModel) is accepted; other ids leave variableSet false.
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
        // Sets no dirty bit and requests no rebind.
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
            // Clearing under the lock makes hasPendingBindings return false afterwards.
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
