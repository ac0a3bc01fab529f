/*
 * Declares the profile edit screen binding. It exposes four TextInputEditText fields (email, first
 * name, last name and patronymic) and a back ImageView, plus the ProfileViewModel that a subclass
 * binds to those fields. The inflate overloads build the binding from
 * R.layout.fragment_profile_edit, and bind wraps a view already inflated from it. The overloads
 * without a component forward DataBindingUtil.getDefaultComponent().
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentProfileEditBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etFname;

  @NonNull
  public final TextInputEditText etLname;

  @NonNull
  public final TextInputEditText etpatronymic;

  @NonNull
  public final ImageView ivBack;

  /**
   * The subclass reads this when binding and flags a rebind in its setViewModel. getViewModel
   * returns null until a model is set.
   */
  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * A subclass must pass the views in this parameter order, casting each from the slot its layout
   * assigned.
   */
  protected FragmentProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText etEmail, TextInputEditText etFname, TextInputEditText etLname,
      TextInputEditText etpatronymic, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etLname = etLname;
    this.etpatronymic = etpatronymic;
    this.ivBack = ivBack;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentProfileEditBinding>inflateInternal(inflater, R.layout.fragment_profile_edit, null, false, component);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_profile_edit.
    return (FragmentProfileEditBinding)bind(component, view, R.layout.fragment_profile_edit);
  }
}
