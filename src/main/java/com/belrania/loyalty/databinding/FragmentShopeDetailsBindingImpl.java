/*
 * Binds a store-details screen whose root is a NestedScrollView. The constructor resolves 18 view
 * slots, and executeBindings copies five text values from a StoreDataModel into TextViews.
 * setModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the object's lock, then rewrites the texts only when bit 0x1 (model)
 * or bit 0x4 (full refresh) is set. setVariable routes variable id 2 to setModel and id 6 to
 * setViewModel, but the view model is only stored and never read.
 */
package com.belrania.loyalty.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrania.loyalty.R;

public class FragmentShopeDetailsBindingImpl extends FragmentShopeDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills. Slots 0 to 5 have no
     * entry: slot 0 holds the root, and slots 1 to 5 hold views found through the layout's binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_chatslist_llContainer, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.clLogo, 8);
        sViewsWithIds.put(R.id.ivLogo, 9);
        sViewsWithIds.put(R.id.tvWriteMsg, 10);
        sViewsWithIds.put(R.id.tvBonusLbl, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.clDate, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.tvMoreAdd, 15);
        sViewsWithIds.put(R.id.tvStorePromotonsLbl, 16);
        sViewsWithIds.put(R.id.rvPromotions, 17);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentShopeDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 18 slots, one more than the highest index (17) used below, and fills them by
        // walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    @SuppressLint("UnsafeOptInUsageError")
    private FragmentShopeDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order, and each index is the slot
        // assigned above; for example, ivBack comes from slot 7 and rvPromotions from slot 17. The
        // leading 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddress.setTag(null);
        this.tvBonus.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitleLbl.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes the five texts even
        // before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside the 0x5 mask tested in
                // executeBindings, so plain assignment still covers any bits that were already
                // pending.
                mDirtyFlags = 0x4L;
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
        // 2: model, 6: viewModel
        if (2 == variableId) {
            // A value of the wrong type throws ClassCastException here. Any id other than 2 or 6
            // returns false, so the caller can tell the layout has no such variable.
            setModel((com.belrania.loyalty.ui.transactions.model.StoreDataModel) variable);
        }
        else if (6 == variableId) {
            setViewModel((com.belrania.loyalty.ui.home.viewmodel.HomeListViewModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        // Property id 2 is the same id setVariable uses for the model, so observers of this
        // binding are told that model changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.belrania.loyalty.ui.home.viewmodel.HomeListViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, and executeBindings never reads the view
        // model, so assigning it changes nothing on screen.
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
            // Reading and clearing under the same lock the setters use means a bit set during a
            // pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrania.loyalty.ui.transactions.model.StoreDataModel model = mModel;
        java.lang.String modelCharging = null;
        java.lang.String stringValueOfModelCharging = null;
        java.lang.String modelPhone = null;
        java.lang.String modelWorktime = null;
        java.lang.String modelName = null;
        java.lang.String modelLocation = null;

        // 0x5 joins bit 0x1 (model) and bit 0x4 (full refresh). After construction the flags are
        // 0x4, and 0x4 & 0x5 is nonzero, so the texts are written. A call to setViewModel alone
        // sets no bit and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every value stays null, so four views receive null text and
                // the bonus view shows null% from the concatenation. A charging value of "15"
                // shows as 15%.
                if (model != null) {
                    // read model.charging
                    modelCharging = model.getCharging();
                    // read model.phone
                    modelPhone = model.getPhone();
                    // read model.worktime
                    modelWorktime = model.getWorktime();
                    // read model.name
                    modelName = model.getName();
                    // read model.location
                    modelLocation = model.getLocation();
                }


                // read (model.charging) + ("%")
                stringValueOfModelCharging = modelCharging + "%";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, modelLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBonus, stringValueOfModelCharging);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, modelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, modelWorktime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleLbl, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
