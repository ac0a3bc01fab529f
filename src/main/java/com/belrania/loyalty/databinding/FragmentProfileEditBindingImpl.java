/*
 * Keeps the profile edit form and a ProfileViewModel in sync in both directions. executeBindings
 * reads the firstName, lastName, patronymic and emailId LiveData from the model, observes each one
 * under local field ids 0 to 3, and writes their values into the four text fields. Four
 * InverseBindingListeners copy what the user types back into the same LiveData. Changes are
 * tracked in mDirtyFlags: a LiveData change sets one of bits 0x1 to 0x8, a new model sets 0x10,
 * and invalidateAll sets 0x20. Each pass then refreshes only the views whose bits are set. The
 * save button's click is routed to the model's onSaveBtnClick through one reused
 * OnClickListenerImpl.
 */
package com.belrania.loyalty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel;

public class FragmentProfileEditBindingImpl extends FragmentProfileEditBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ivBack is looked up by id, at slot 6. The other bound views reach slots 0 to 5
        // without an id entry, as the casts in the constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The save button has no superclass field, so it is held here to receive the click listener in
     * executeBindings.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    private OnClickListenerImpl mViewModelOnSaveBtnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etFnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.firstName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFname);
            // mViewModel is read at the moment of the edit. Text typed while no model is set, or
            // while its firstName LiveData is null, is dropped.
            ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    // This notifies the observer registered in executeBindings, which sets bit 0x1
                    // and schedules a pass. The adapter's setText then finds the text unchanged
                    // and leaves the field alone, so the round trip does not loop.
                    viewModelFirstName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etLnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.lastName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etLname);
            // Same flow as the first-name listener, keyed to lastName and bit 0x2. Edits made with
            // no model or no LiveData are dropped.
            ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etpatronymicandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.patronymic
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etpatronymic);
            // Same flow, keyed to patronymic and bit 0x4.
            ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPatronymic = viewModel.getPatronymic();
                if (viewModelPatronymic != null) {
                    viewModelPatronymic.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.emailId
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            // Same flow, keyed to emailId and bit 0x8.
            ProfileViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmailId = viewModel.getEmailId();
                if (viewModelEmailId != null) {
                    viewModelEmailId.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are needed: root 0, etFname 1, etLname 2, etpatronymic 3, etEmail 4, the
        // save button 5 and ivBack 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 tells the base class to track four observable fields, one for each LiveData
        // registered under ids 0 to 3. The casts follow the superclass order, so etEmail comes
        // from slot 4.
        super(bindingComponent, root, 4
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ImageView) bindings[6]
            );
        this.etEmail.setTag(null);
        this.etFname.setTag(null);
        this.etLname.setTag(null);
        this.etpatronymic.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies inside every mask tested in executeBindings (0x3f, 0x31, 0x32,
                // 0x34, 0x38, 0x30 and 0x20). A full pass therefore reads every value, installs
                // the text watchers and binds the click listener.
                mDirtyFlags = 0x20L;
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of each per-field mask and of 0x30. A new model therefore makes all
            // four LiveData be re-read and re-observed and the save listener be rebound. The text
            // watchers are not reinstalled, since they depend on 0x20 alone.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's viewModel property learn of the change, and requestRebind
        // then schedules the pass.
        notifyPropertyChanged(com.belrania.loyalty.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration: 0 is firstName, 1 lastName,
        // 2 patronymic and 3 emailId. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPatronymic((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEmailId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        // A LiveData change arrives with BR._all, which sets bit 0x1. Returning true lets the base
        // class request a rebind, while any other fieldId is ignored.
        if (fieldId == com.belrania.loyalty.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        // As for firstName, but for bit 0x2.
        if (fieldId == com.belrania.loyalty.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPatronymic(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPatronymic, int fieldId) {
        // As for firstName, but for bit 0x4.
        if (fieldId == com.belrania.loyalty.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailId(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailId, int fieldId) {
        // As for firstName, but for bit 0x8.
        if (fieldId == com.belrania.loyalty.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A change flagged while this pass runs
            // sets a fresh bit and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so every branch below works with the same model.
        com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnSaveBtnClickAndroidViewViewOnClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        java.lang.String viewModelFirstNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        java.lang.String viewModelLastNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPatronymic = null;
        java.lang.String viewModelPatronymicGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailId = null;
        java.lang.String viewModelEmailIdGetValue = null;

        // 0x3f is the union of all six bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 combines firstName (0x1), a new model (0x10) and a full refresh (0x20). For
            // example, typing in etLname sets only 0x2, so this branch and the 0x30 branch are
            // skipped and only lastName is read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    // Called even with null, so moving to no model, or to one without this
                    // LiveData, stops observing the old one. Otherwise the new LiveData is
                    // observed as local field 0.
                    updateLiveDataRegistration(0, viewModelFirstName);


                    // With no model or no LiveData the value stays null, and that null is what
                    // setText receives below.
                    if (viewModelFirstName != null) {
                        // read viewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName.getValue();
                    }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                    // Mask 0x32 covers lastName (0x2) plus the model and full-refresh bits. The
                    // same read, register and get steps follow, under local field 1.
                    if (viewModel != null) {
                        // read viewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(1, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read viewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }

            if ((dirtyFlags & 0x34L) != 0) {

                    // Mask 0x34 covers patronymic (0x4) with the same steps, under local field 2.
                    if (viewModel != null) {
                        // read viewModel.patronymic
                        viewModelPatronymic = viewModel.getPatronymic();
                    }
                    updateLiveDataRegistration(2, viewModelPatronymic);


                    if (viewModelPatronymic != null) {
                        // read viewModel.patronymic.getValue()
                        viewModelPatronymicGetValue = viewModelPatronymic.getValue();
                    }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                    // Mask 0x38 covers emailId (0x8) with the same steps, under local field 3.
                    if (viewModel != null) {
                        // read viewModel.emailId
                        viewModelEmailId = viewModel.getEmailId();
                    }
                    updateLiveDataRegistration(3, viewModelEmailId);


                    if (viewModelEmailId != null) {
                        // read viewModel.emailId.getValue()
                        viewModelEmailIdGetValue = viewModelEmailId.getValue();
                    }
            }
            // The click listener depends only on the model bit 0x10 and the full-refresh bit 0x20,
            // so a LiveData change never touches it.
            if ((dirtyFlags & 0x30L) != 0) {

                    // One OnClickListenerImpl is created on first use and then reused, with
                    // setValue pointing it at the current model.
                    if (viewModel != null) {
                        // read viewModel::onSaveBtnClick
                        viewModelOnSaveBtnClickAndroidViewViewOnClickListener = (((mViewModelOnSaveBtnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnSaveBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnSaveBtnClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Each write uses the same mask as its read above, so the value here is always freshly
            // read in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFname, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLname, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etpatronymic, viewModelPatronymicGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, viewModelEmailIdGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are installed only on a full refresh. They look up mViewModel at edit time,
            // so a model change does not require reinstalling them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etpatronymic, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etpatronymicandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With a null model the listener variable stays null, which removes any click handler
            // from the save button.
            this.mboundView5.setOnClickListener(viewModelOnSaveBtnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the model that clicks are forwarded to. Each rebind replaces it through setValue.
         */
        private com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel value;
        public OnClickListenerImpl setValue(com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel value) {
            this.value = value;
            // Returns null for a null model, so the button gets no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view straight to the model's save handler.
            this.value.onSaveBtnClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstName
        flag 1 (0x2L): viewModel.lastName
        flag 2 (0x4L): viewModel.patronymic
        flag 3 (0x8L): viewModel.emailId
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
