/*
 * Fills a shop row from a StoreDataModel: the name, location and worktime go to the title, address
 * and time text views. The logo container, shop image and data container are only exposed as
 * fields. The constructor maps seven views into an array, passes six of them up by index, and
 * starts with a full invalidation. setModel and invalidateAll mark bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the object lock before writing
 * the three texts.
 */
package com.belrania.loyalty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrania.loyalty.R;

public class ItemShopListBindingImpl extends ItemShopListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 4 to 6; the text views in slots 1 to 3 and the root in slot
        // 0 are not listed here.
        sViewsWithIds.put(R.id.clLogo, 4);
        sViewsWithIds.put(R.id.ivShop, 5);
        sViewsWithIds.put(R.id.clData, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemShopListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemShopListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: slot 6 becomes clData, 4 clLogo, 5 ivShop, 2
        // tvAddress, 1 tvShopTitle and 3 tvTime. A layout change must keep these indices in step.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and on the three text views that receive bound values.
        this.tvAddress.setTag(null);
        this.tvShopTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; plain assignment also drops the all-ones value the
                // field starts with.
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
        // Only variable id 2 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (2 == variableId) {
            setModel((com.belrania.loyalty.ui.transactions.model.StoreDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.belrania.loyalty.ui.transactions.model.StoreDataModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks a model change, which executeBindings reads on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes inside a model never cause a rebind; a
        // new or updated model must be passed to setModel again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot the flags, then clear them under the lock, so updates arriving during binding
        // set new bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        com.belrania.loyalty.ui.transactions.model.StoreDataModel model = mModel;
        java.lang.String modelLocation = null;
        java.lang.String modelWorktime = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three strings null, and each text view is given null.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.location
                    modelLocation = model.getLocation();
                    // read model.worktime
                    modelWorktime = model.getWorktime();
                }
        }
        // Example: setModel gives flags 0x1, and 0x1 & 0x3 is 1, so all three texts are rewritten
        // together; no single text is ever updated alone.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopTitle, modelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelWorktime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
