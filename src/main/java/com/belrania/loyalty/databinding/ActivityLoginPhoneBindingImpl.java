/*
 * Keeps the etEmail and etPhone text in two-way sync with the loginEtEmail and loginEtMobileNumber
 * LiveData of a LoginPhoneViewModel. Each source of change sets a bit in mDirtyFlags under the
 * instance lock: setLoginViewModel sets 0x4, the LiveData observers set 0x1 or 0x2 through
 * onFieldChange, and invalidateAll sets 0x8. executeBindings takes and clears the bits, re-reads
 * and re-registers only the affected LiveData, pushes their values into the inputs and, on a full
 * pass, installs text watchers. Those watchers run the two inverse listeners, which copy typed
 * text back into the LiveData and close the loop.
 */
package com.belrania.loyalty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.login.viewmodel.LoginPhoneViewModel;

public class ActivityLoginPhoneBindingImpl extends ActivityLoginPhoneBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without binding expressions need an id lookup here. The root, etPhone and
        // etEmail fill slots 0 to 2 without one, and the four ids take slots 3 to 6, so seven
        // slots are needed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switchBtn, 3);
        sViewsWithIds.put(R.id.tvLblPhoen, 4);
        sViewsWithIds.put(R.id.tvPhone, 5);
        sViewsWithIds.put(R.id.tvLogin, 6);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        // Runs through the text watcher installed in executeBindings after each edit. If the view
        // model or its LiveData is null, the typed text is dropped. setValue fires this binding's
        // observer, which sets 0x1 and rebinds etEmail, and TextViewBindingAdapter.setText skips
        // the write when the text already matches, so the edit does not echo back in a loop.
        @Override
        public void onChange() {
            // write the edited text back to LoginPhoneViewModel.loginEtEmail
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etEmail);
            // Reads the field once, so the null check and the later use see the same model even if
            // setLoginViewModel runs in between.
            LoginPhoneViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                MutableLiveData<String> loginViewModelLoginEtEmail = loginViewModel.getLoginEtEmail();
                if (loginViewModelLoginEtEmail != null) {
                    loginViewModelLoginEtEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Mirrors the email listener for etPhone and loginEtMobileNumber. Its setValue leads to
        // bit 0x2 and a rebind of etPhone only.
        @Override
        public void onChange() {
            // write the edited text back to LoginPhoneViewModel.loginEtMobileNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            LoginPhoneViewModel loginViewModel = mLoginViewModel;
            if (loginViewModel != null) {
                MutableLiveData<String> loginViewModelLoginEtMobileNumber = loginViewModel.getLoginEtMobileNumber();
                if (loginViewModelLoginEtMobileNumber != null) {
                    loginViewModelLoginEtMobileNumber.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityLoginPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLoginPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: slot 0 for loginEtEmail and slot 1 for
        // loginEtMobileNumber. These are the ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (lib.kingja.switchbutton.SwitchMultiButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags on the three views that have bindings, before setRootTag stores this
        // binding on the root.
        this.activityMain.setTag(null);
        this.etEmail.setTag(null);
        this.etPhone.setTag(null);
        setRootTag(root);
        // Sets 0x8 and requests the first pass, which fills both inputs and installs the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone passes every test in executeBindings, since
                // it falls inside 0xf, 0xd and 0xe.
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setLoginViewModel((com.belrania.loyalty.ui.login.viewmodel.LoginPhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and sets 0x4, so the next pass re-reads both LiveData fields and moves the
     * observers to the new model's LiveData. It then announces the change under the same id
     * setVariable uses and requests a rebind. A null model makes the next pass drop both observers
     * and set both inputs to null text.
     */
    public void setLoginViewModel(@Nullable com.belrania.loyalty.ui.login.viewmodel.LoginPhoneViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for loginEtEmail and 1
        // for loginEtMobileNumber. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelLoginEtEmail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelLoginEtMobileNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoginEtEmail(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelLoginEtEmail, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, marks bit 0x1.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelLoginEtMobileNumber(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewModelLoginEtMobileNumber, int fieldId) {
        // Same rule for the phone LiveData, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step; bits set while the pass runs stay for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelLoginEtEmail = null;
        java.lang.String loginViewModelLoginEtEmailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewModelLoginEtMobileNumber = null;
        java.lang.String loginViewModelLoginEtMobileNumberGetValue = null;
        com.belrania.loyalty.ui.login.viewmodel.LoginPhoneViewModel loginViewModel = mLoginViewModel;

        // 0xf covers all four bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. The email value is re-read when its LiveData changed, when the
            // model changed, or on a full pass, but not for a phone-only change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.loginEtEmail
                        loginViewModelLoginEtEmail = loginViewModel.getLoginEtEmail();
                    }
                    // Runs even when the model is null. Registering null removes the observer from
                    // an earlier LiveData, so a replaced model stops driving this view.
                    updateLiveDataRegistration(0, loginViewModelLoginEtEmail);


                    // getValue may return null, in which case setText below gets null text.
                    if (loginViewModelLoginEtEmail != null) {
                        // read loginViewModel.loginEtEmail.getValue()
                        loginViewModelLoginEtEmailGetValue = loginViewModelLoginEtEmail.getValue();
                    }
            }
            // 0xe is 0x2|0x4|0x8, the phone counterpart of the email mask.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.loginEtMobileNumber
                        loginViewModelLoginEtMobileNumber = loginViewModel.getLoginEtMobileNumber();
                    }
                    updateLiveDataRegistration(1, loginViewModelLoginEtMobileNumber);


                    if (loginViewModelLoginEtMobileNumber != null) {
                        // read loginViewModel.loginEtMobileNumber.getValue()
                        loginViewModelLoginEtMobileNumberGetValue = loginViewModelLoginEtMobileNumber.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: a typed email sets 0x1. 0x1 & 0xd is nonzero, so etEmail is refreshed,
            // while 0x1 & 0xe and 0x1 & 0x8 are zero, which leaves etPhone and the watchers alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etEmail, loginViewModelLoginEtEmailGetValue);
        }
        // Watchers are installed only on a full pass (0x8), such as the first pass after
        // construction or any pass after invalidateAll, not on every value change.
        if ((dirtyFlags & 0x8L) != 0) {

            // The before, on and after callbacks are null, so this watcher only invokes the
            // inverse listener for each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, loginViewModelLoginEtMobileNumberGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.loginEtEmail
        flag 1 (0x2L): loginViewModel.loginEtMobileNumber
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
