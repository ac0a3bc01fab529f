/*
 * Gives typed access to the OTP layout's root LinearLayout, the ivBack image, the pinview input
 * and the tvResend and tvSecond TextViews, and holds an OtpViewModel slot. The static inflate and
 * bind overloads without a component fetch DataBindingUtil's default component. They forward to
 * deprecated versions that pass R.layout.activity_otp_number to ViewDataBinding. Views are fixed
 * in the constructor, and the model is set only through the abstract setter.
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.login.viewmodel.OtpViewModel;

public abstract class ActivityOtpNumberBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText pinview;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSecond;

  @Bindable
  protected OtpViewModel mOtpViewModel;

  /**
   * The subclass passes array slots 0 to 4 in this parameter order, so reordering the parameters
   * here would hand views to the wrong fields.
   */
  protected ActivityOtpNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityMain, ImageView ivBack, EditText pinview, TextView tvResend,
      TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.ivBack = ivBack;
    this.pinview = pinview;
    this.tvResend = tvResend;
    this.tvSecond = tvSecond;
  }

  /**
   * The subclass body is the only writer of mOtpViewModel in this package's code.
   */
  public abstract void setOtpViewModel(@Nullable OtpViewModel otpViewModel);

  @Nullable
  public OtpViewModel getOtpViewModel() {
    return mOtpViewModel;
  }

  @NonNull
  public static ActivityOtpNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and is the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityOtpNumberBinding>inflateInternal(inflater, R.layout.activity_otp_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, leaving the caller to attach the returned root view.
    return ViewDataBinding.<ActivityOtpNumberBinding>inflateInternal(inflater, R.layout.activity_otp_number, null, false, component);
  }

  public static ActivityOtpNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from activity_otp_number.
    return (ActivityOtpNumberBinding)bind(component, view, R.layout.activity_otp_number);
  }
}
