/*
 * Binds one transaction list item layout to a TransacationDataModel variable and writes the
 * model's location into tvDesLbl. The constructor maps the root's five views, keeps the root
 * LinearLayout and calls invalidateAll, which schedules the first bind pass.
 * setTransacationDataModel sets bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the flags under the object's lock and updates the label only when bit 0x1 or 0x2 is set.
 */
package com.belrania.loyalty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrania.loyalty.R;

public class ItemTransacationListBindingImpl extends ItemTransacationListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 2 to 4; slot 0 is the root and slot 1 has no id here, which is why
        // mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDateTime, 3);
        sViewsWithIds.put(R.id.tvBalance, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemTransacationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTransacationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // tvDesLbl is the view that executeBindings writes to, and its layout tag is cleared once
        // mapping is done, as the root's is.
        this.tvDesLbl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 5 is also the id that notifyPropertyChanged reports in setTransacationDataModel; any
        // other id returns false.
        if (5 == variableId) {
            setTransacationDataModel((com.belrania.loyalty.ui.transactions.model.TransacationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransacationDataModel(@Nullable com.belrania.loyalty.ui.transactions.model.TransacationDataModel TransacationDataModel) {
        this.mTransacationDataModel = TransacationDataModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, and or-ing it in keeps any 0x2 still pending
            // from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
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
        com.belrania.loyalty.ui.transactions.model.TransacationDataModel transacationDataModel = mTransacationDataModel;
        java.lang.String transacationDataModelLocation = null;

        // The 0x3 mask covers both flags, so either a new model or invalidateAll refreshes the
        // label. Example: right after construction the flags are 0x2, the model is still null, so
        // the location stays null and null is written to tvDesLbl.
        if ((dirtyFlags & 0x3L) != 0) {



                if (transacationDataModel != null) {
                    // read transacationDataModel.location
                    transacationDataModelLocation = transacationDataModel.getLocation();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesLbl, transacationDataModelLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): transacationDataModel
        flag 1 (0x2L): null
    flag mapping end*/
}
