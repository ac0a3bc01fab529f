/*
 * Binds the register-phone layout to typed view references and one nullable RegisterPhoneModel
 * variable. Callers get an instance through the static inflate or bind methods, which hand the
 * activity_register_phone layout id to ViewDataBinding. A concrete subclass locates the views and
 * passes them to the protected constructor, which stores each in a final field. The model lives in
 * the bindable mRegisterPhoneModel field; the subclass's setter writes it and the getter returns
 * it as is.
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.login.viewmodel.RegisterPhoneModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRegisterPhoneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFname;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView lbl;

  @NonNull
  public final View line;

  @NonNull
  public final TextInputLayout tnEmail;

  @NonNull
  public final TextInputLayout tnFname;

  @NonNull
  public final TextInputLayout tnPhone;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSubmitLbl;

  @Bindable
  protected RegisterPhoneModel mRegisterPhoneModel;

  /**
   * Receives every view already looked up by the subclass; _localFieldCount tells the base class
   * how many observable slots the subclass will register.
   */
  protected ActivityRegisterPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityMain, TextInputEditText etEmail, TextInputEditText etFname,
      TextInputEditText etPhone, ImageView ivBack, TextView lbl, View line,
      TextInputLayout tnEmail, TextInputLayout tnFname, TextInputLayout tnPhone, TextView tvDob,
      TextView tvResend, TextView tvSubmitLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.lbl = lbl;
    this.line = line;
    this.tnEmail = tnEmail;
    this.tnFname = tnFname;
    this.tnPhone = tnPhone;
    this.tvDob = tvDob;
    this.tvResend = tvResend;
    this.tvSubmitLbl = tvSubmitLbl;
  }

  /**
   * Null is an allowed argument, and getRegisterPhoneModel then returns null.
   */
  public abstract void setRegisterPhoneModel(@Nullable RegisterPhoneModel registerPhoneModel);

  @Nullable
  public RegisterPhoneModel getRegisterPhoneModel() {
    return mRegisterPhoneModel;
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterPhoneBinding>inflateInternal(inflater, R.layout.activity_register_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, which gives a detached view tree for the
    // caller to attach.
    return ViewDataBinding.<ActivityRegisterPhoneBinding>inflateInternal(inflater, R.layout.activity_register_phone, null, false, component);
  }

  @NonNull
  public static ActivityRegisterPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_register_phone, because bind picks
    // the binding class by that layout id.
    return (ActivityRegisterPhoneBinding)bind(component, view, R.layout.activity_register_phone);
  }
}
