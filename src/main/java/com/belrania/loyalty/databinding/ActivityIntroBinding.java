/*
 * Holds typed references to the activity_intro layout's tvBack, tvFurther and tvSkip TextViews and
 * its ViewPager, and keeps a slot for a LoginPhoneViewModel. It also offers static ways to inflate
 * or bind that layout. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to its deprecated counterpart. That counterpart
 * hands R.layout.activity_intro to ViewDataBinding. The view references are fixed once in the
 * constructor, and the view-model slot is written only through the abstract setter a subclass
 * supplies.
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.login.viewmodel.LoginPhoneViewModel;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFurther;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager viewpager;

  @Bindable
  protected LoginPhoneViewModel mLoginViewModel;

  /**
   * Receives views the subclass has already located. The subclass decides which array slot feeds
   * which parameter, so this parameter order must match the order it passes.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBack, TextView tvFurther, TextView tvSkip, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBack = tvBack;
    this.tvFurther = tvFurther;
    this.tvSkip = tvSkip;
    this.viewpager = viewpager;
  }

  /**
   * The subclass supplies the body. getLoginViewModel only reads back what that body stored in
   * mLoginViewModel, so it returns null until the setter has run.
   */
  public abstract void setLoginViewModel(@Nullable LoginPhoneViewModel loginViewModel);

  @Nullable
  public LoginPhoneViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root and becomes its parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the runtime for the binding of a view already inflated from activity_intro and casts it
    // to this type. The cast assumes the view came from that layout.
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
