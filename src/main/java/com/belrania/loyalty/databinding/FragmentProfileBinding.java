/*
 * Declares the profile screen binding. It exposes six TextViews (email, first name, last name,
 * phone, patronymic and bonus) and an edit Button, along with the ProfileViewModel field that a
 * subclass sets. The static inflate overloads build the binding from R.layout.fragment_profile,
 * and bind wraps a view already inflated from it. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.profile.viewmodel.ProfileViewModel;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView etEmail;

  @NonNull
  public final TextView etFname;

  @NonNull
  public final TextView etLname;

  @NonNull
  public final TextView etPhone;

  @NonNull
  public final TextView etpatronymic;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final Button tvEdit;

  @Bindable
  protected ProfileViewModel mViewModel;

  /**
   * The views arrive in this fixed parameter order, which a subclass must follow when casting
   * entries from its bindings array.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etEmail, TextView etFname, TextView etLname, TextView etPhone,
      TextView etpatronymic, TextView tvBonus, Button tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etFname = etFname;
    this.etLname = etLname;
    this.etPhone = etPhone;
    this.etpatronymic = etpatronymic;
    this.tvBonus = tvBonus;
    this.tvEdit = tvEdit;
  }

  public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

  @Nullable
  public ProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view's layout is fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
