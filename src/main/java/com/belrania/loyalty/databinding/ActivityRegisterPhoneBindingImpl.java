/*
 * Keeps the register-phone form and a RegisterPhoneModel in step in both directions. Four
 * MutableLiveData text values on the model are observed through slots 0–3. When one of them
 * changes, onFieldChange sets its bit in mDirtyFlags, and a later executeBindings copies the
 * current values into the matching views. In the other direction, text watchers installed on a
 * full pass write each edit back into the same LiveData. Setting the model sets bit 0x10 and
 * invalidateAll sets 0x20, and executeBindings reads and clears the flags under the object's lock
 * before it touches any view.
 */
package com.belrania.loyalty.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.login.viewmodel.RegisterPhoneModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ActivityRegisterPhoneBindingImpl extends ActivityRegisterPhoneBinding  {

    /**
     * No included layouts exist here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array, which fills indexes 6–13 by id;
        // the views at indexes 0–5 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activityMain, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.lbl, 8);
        sViewsWithIds.put(R.id.tnFname, 9);
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(R.id.tnEmail, 11);
        sViewsWithIds.put(R.id.tnPhone, 12);
        sViewsWithIds.put(R.id.tvSubmitLbl, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    // listeners
    private OnClickListenerImpl mRegisterPhoneModelOnLoginBtnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when etEmail's text changes and copies it into registerEmailId; if there is no
        // model or the LiveData is null, the edit is dropped without error.
        @Override
        public void onChange() {
            // write the edited text back to RegisterPhoneModel.registerEmailId
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            RegisterPhoneModel registerPhoneModel = mRegisterPhoneModel;
            if (registerPhoneModel != null) {
                MutableLiveData<String> registerPhoneModelRegisterEmailId = registerPhoneModel.getRegisterEmailId();
                if (registerPhoneModelRegisterEmailId != null) {
                    registerPhoneModelRegisterEmailId.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for etFname into registerFirstName.
     */
    private InverseBindingListener etFnameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to RegisterPhoneModel.registerFirstName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etFname);
            RegisterPhoneModel registerPhoneModel = mRegisterPhoneModel;
            if (registerPhoneModel != null) {
                MutableLiveData<String> registerPhoneModelRegisterFirstName = registerPhoneModel.getRegisterFirstName();
                if (registerPhoneModelRegisterFirstName != null) {
                    registerPhoneModelRegisterFirstName.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for etPhone into registerPhone.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to RegisterPhoneModel.registerPhone
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            RegisterPhoneModel registerPhoneModel = mRegisterPhoneModel;
            if (registerPhoneModel != null) {
                MutableLiveData<String> registerPhoneModelRegisterPhone = registerPhoneModel.getRegisterPhone();
                if (registerPhoneModelRegisterPhone != null) {
                    registerPhoneModelRegisterPhone.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for tvDob into registerDob, so text that code puts into that view also
     * reaches the model.
     */
    private InverseBindingListener tvDobandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to RegisterPhoneModel.registerDob
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvDob);
            RegisterPhoneModel registerPhoneModel = mRegisterPhoneModel;
            if (registerPhoneModel != null) {
                MutableLiveData<String> registerPhoneModelRegisterDob = registerPhoneModel.getRegisterDob();
                if (registerPhoneModelRegisterDob != null) {
                    registerPhoneModelRegisterDob.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityRegisterPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array: indexes 0–13 cover the scroll view root plus the
        // thirteen view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one slot for each LiveData registered in
        // executeBindings. The indexes below must agree with sViewsWithIds; for example,
        // bindings[6] is the view with id activityMain.
        super(bindingComponent, root, 4
            , (ConstraintLayout) bindings[6]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[1]
            , (TextInputEditText) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[10]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[9]
            , (TextInputLayout) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[13]
            );
        // Only the views at indexes 0–5, those not found by id, have their tags cleared once
        // stored.
        this.etEmail.setTag(null);
        this.etFname.setTag(null);
        this.etPhone.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvDob.setTag(null);
        this.tvResend.setTag(null);
        // Stores this binding on the root view, so a later bind of that same view can find it.
        setRootTag(root);
        // Schedules the first full pass; without it no text, watcher or click listener would be
        // set until something changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs in bit 0x20 alone. Every read mask in executeBindings
                // includes 0x20, so this one bit forces all values to be re-read and the watchers
                // to be installed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a LiveData change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same variable id that the setter passes to notifyPropertyChanged; any other id
        // is rejected with false and nothing changes.
        if (4 == variableId) {
            setRegisterPhoneModel((com.belrania.loyalty.ui.login.viewmodel.RegisterPhoneModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegisterPhoneModel(@Nullable com.belrania.loyalty.ui.login.viewmodel.RegisterPhoneModel RegisterPhoneModel) {
        // The field is written before the flag is set, so the next executeBindings sees the new
        // model. Bit 0x10 appears in every mask except the watcher one, so a new model re-reads
        // and re-registers all four LiveData and replaces the click listener, but does not
        // reinstall the watchers.
        this.mRegisterPhoneModel = RegisterPhoneModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the model variable changed, then asks for a rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 email, 1 first name, 2
        // date of birth, 3 phone; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRegisterPhoneModelRegisterEmailId((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegisterPhoneModelRegisterFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRegisterPhoneModelRegisterDob((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeRegisterPhoneModelRegisterPhone((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegisterPhoneModelRegisterEmailId(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterPhoneModelRegisterEmailId, int fieldId) {
        // Only fieldId 0 is handled: it sets bit 0x1 and returns true so the base class schedules
        // a rebind; any other id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterPhoneModelRegisterFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterPhoneModelRegisterFirstName, int fieldId) {
        // Bit 0x2 marks registerFirstName for re-reading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterPhoneModelRegisterDob(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterPhoneModelRegisterDob, int fieldId) {
        // Bit 0x4 marks registerDob for re-reading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegisterPhoneModelRegisterPhone(androidx.lifecycle.MutableLiveData<java.lang.String> RegisterPhoneModelRegisterPhone, int fieldId) {
        // Bit 0x8 marks registerPhone for re-reading.
        if (fieldId == 0) {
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
            // Flags are copied and cleared in one locked step, so a change that arrives during the
            // view updates below sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> registerPhoneModelRegisterEmailId = null;
        java.lang.String registerPhoneModelRegisterEmailIdGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerPhoneModelRegisterPhone = null;
        java.lang.String registerPhoneModelRegisterDobGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerPhoneModelRegisterFirstName = null;
        com.belrania.loyalty.ui.login.viewmodel.RegisterPhoneModel registerPhoneModel = mRegisterPhoneModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> registerPhoneModelRegisterDob = null;
        java.lang.String registerPhoneModelRegisterFirstNameGetValue1 = null;
        android.view.View.OnClickListener registerPhoneModelOnLoginBtnClickAndroidViewViewOnClickListener = null;
        java.lang.String registerPhoneModelRegisterPhoneGetValue = null;

        // 0x3f covers bits 0–5. Each block below reads its value only when its own bit, the model
        // bit 0x10 or the full-pass bit 0x20 is set. Example: a change to registerDob alone leaves
        // dirtyFlags at 0x4, so only the 0x34 block runs and only tvDob gets new text.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With no model the LiveData stays null, slot 0 is registered with null, and
                    // etEmail later receives null text.
                    if (registerPhoneModel != null) {
                        // read RegisterPhoneModel.registerEmailId
                        registerPhoneModelRegisterEmailId = registerPhoneModel.getRegisterEmailId();
                    }
                    // Registering again on each pass lets slot 0 follow a LiveData that a new
                    // model supplies.
                    updateLiveDataRegistration(0, registerPhoneModelRegisterEmailId);


                    if (registerPhoneModelRegisterEmailId != null) {
                        // read RegisterPhoneModel.registerEmailId.getValue()
                        registerPhoneModelRegisterEmailIdGetValue = registerPhoneModelRegisterEmailId.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (registerPhoneModel != null) {
                        // read RegisterPhoneModel.registerFirstName
                        registerPhoneModelRegisterFirstName = registerPhoneModel.getRegisterFirstName();
                    }
                    updateLiveDataRegistration(1, registerPhoneModelRegisterFirstName);


                    if (registerPhoneModelRegisterFirstName != null) {
                        // read RegisterPhoneModel.registerFirstName.getValue()
                        registerPhoneModelRegisterFirstNameGetValue1 = registerPhoneModelRegisterFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (registerPhoneModel != null) {
                        // read RegisterPhoneModel.registerDob
                        registerPhoneModelRegisterDob = registerPhoneModel.getRegisterDob();
                    }
                    updateLiveDataRegistration(2, registerPhoneModelRegisterDob);


                    if (registerPhoneModelRegisterDob != null) {
                        // read RegisterPhoneModel.registerDob.getValue()
                        registerPhoneModelRegisterDobGetValue = registerPhoneModelRegisterDob.getValue();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (registerPhoneModel != null) {
                        // read RegisterPhoneModel::onLoginBtnClick
                        registerPhoneModelOnLoginBtnClickAndroidViewViewOnClickListener = (((mRegisterPhoneModelOnLoginBtnClickAndroidViewViewOnClickListener == null) ? (mRegisterPhoneModelOnLoginBtnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRegisterPhoneModelOnLoginBtnClickAndroidViewViewOnClickListener).setValue(registerPhoneModel));
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (registerPhoneModel != null) {
                        // read RegisterPhoneModel.registerPhone
                        registerPhoneModelRegisterPhone = registerPhoneModel.getRegisterPhone();
                    }
                    updateLiveDataRegistration(3, registerPhoneModelRegisterPhone);


                    if (registerPhoneModelRegisterPhone != null) {
                        // read RegisterPhoneModel.registerPhone.getValue()
                        registerPhoneModelRegisterPhoneGetValue = registerPhoneModelRegisterPhone.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Views are written only after all reads, each under the same mask as its read, so a
            // view gets text only in a pass that just read that value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, registerPhoneModelRegisterEmailIdGetValue);
        }
        // Watchers are attached only on a full pass, which invalidateAll requests. A new model
        // alone does not reattach them, and they still reach it because each listener reads
        // mRegisterPhoneModel at edit time.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etFnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvDob, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvDobandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFname, registerPhoneModelRegisterFirstNameGetValue1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, registerPhoneModelRegisterPhoneGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDob, registerPhoneModelRegisterDobGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // tvResend gets the listener that calls onLoginBtnClick; with a null model the local
            // is null, so any earlier listener is removed.
            this.tvResend.setOnClickListener(registerPhoneModelOnLoginBtnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; each setValue replaces it.
         */
        private com.belrania.loyalty.ui.login.viewmodel.RegisterPhoneModel value;
        public OnClickListenerImpl setValue(com.belrania.loyalty.ui.login.viewmodel.RegisterPhoneModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener instead of one
            // that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on a non-null model, which holds because the binding attaches this listener
            // only when setValue returned it.
            this.value.onLoginBtnClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): registerPhoneModel.registerEmailId
        flag 1 (0x2L): registerPhoneModel.registerFirstName
        flag 2 (0x4L): registerPhoneModel.registerDob
        flag 3 (0x8L): registerPhoneModel.registerPhone
        flag 4 (0x10L): registerPhoneModel
        flag 5 (0x20L): null
    flag mapping end*/
}
