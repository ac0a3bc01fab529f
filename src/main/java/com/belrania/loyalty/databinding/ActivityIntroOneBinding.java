/*
 * Provides entry points for the activity_intro_one layout, which exposes no views or variables.
 * The overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated versions. Those pass R.layout.activity_intro_one to ViewDataBinding for inflation or
 * binding, and the constructor only forwards its arguments to ViewDataBinding.
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrania.loyalty.R;

public abstract class ActivityIntroOneBinding extends ViewDataBinding {
  /**
   * Takes no view parameters because the layout names none; the subclass passes 0 as the
   * tracked-field count.
   */
  protected ActivityIntroOneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<ActivityIntroOneBinding>inflateInternal(inflater, R.layout.activity_intro_one, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIntroOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIntroOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, leaving the caller to attach the
    // returned root view.
    return ViewDataBinding.<ActivityIntroOneBinding>inflateInternal(inflater, R.layout.activity_intro_one, null, false, component);
  }

  public static ActivityIntroOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroOneBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_intro_one and casts the runtime's result to this type.
    return (ActivityIntroOneBinding)bind(component, view, R.layout.activity_intro_one);
  }
}
