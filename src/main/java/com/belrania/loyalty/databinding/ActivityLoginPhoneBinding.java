/*
 * Gives typed access to the phone-login layout's views: its root LinearLayout, the etEmail and
 * etPhone inputs, a SwitchMultiButton and three TextViews. It also holds the LoginPhoneViewModel
 * those inputs are tied to. The static inflate and bind overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated versions that hand
 * R.layout.activity_login_phone to ViewDataBinding. The view fields are final and set once by the
 * constructor, while mLoginViewModel changes only through the abstract setter, whose subclass body
 * also schedules rebinding.
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.login.viewmodel.LoginPhoneViewModel;

import lib.kingja.switchbutton.SwitchMultiButton;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
  /**
   * Root of the layout; the subclass fills it from array slot 0.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final SwitchMultiButton switchBtn;

  @NonNull
  public final TextView tvLblPhoen;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPhone;

  @Bindable
  protected LoginPhoneViewModel mLoginViewModel;

  /**
   * Parameter order must match the array slots the subclass passes. etEmail arrives from slot 2
   * and etPhone from slot 1, so swapping them here would cross the two inputs.
   */
  protected ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, EditText etEmail, EditText etPhone, SwitchMultiButton switchBtn,
      TextView tvLblPhoen, TextView tvLogin, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.etEmail = etEmail;
    this.etPhone = etPhone;
    this.switchBtn = switchBtn;
    this.tvLblPhoen = tvLblPhoen;
    this.tvLogin = tvLogin;
    this.tvPhone = tvPhone;
  }

  public abstract void setLoginViewModel(@Nullable LoginPhoneViewModel loginViewModel);

  @Nullable
  public LoginPhoneViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.activity_login_phone, null, false, component);
  }

  public static ActivityLoginPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the runtime returns for this layout id, so view must come from
    // activity_login_phone.
    return (ActivityLoginPhoneBinding)bind(component, view, R.layout.activity_login_phone);
  }
}
