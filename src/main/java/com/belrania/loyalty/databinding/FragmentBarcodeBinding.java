/*
 * Binds the barcode fragment layout to typed view references and a nullable BarcodeViewModel
 * variable. The static inflate and bind methods hand the fragment_barcode layout id to
 * ViewDataBinding. A concrete subclass passes the located views into the protected constructor,
 * which stores them in final fields. The model lives in the bindable mViewModel field, which the
 * subclass's setViewModel writes and getViewModel returns as is.
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.login.viewmodel.BarcodeViewModel;

public abstract class FragmentBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityMain;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ImageView ivBardcode;

  @NonNull
  public final LinearLayout llBarcode;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusLbl;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvValContent;

  @Bindable
  protected BarcodeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will use; each view argument
   * is stored once and never reassigned.
   */
  protected FragmentBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityMain, ConstraintLayout clHistory, ImageView ivBardcode,
      LinearLayout llBarcode, TextView tvBonus, TextView tvBonusLbl, TextView tvNumber,
      TextView tvValContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.clHistory = clHistory;
    this.ivBardcode = ivBardcode;
    this.llBarcode = llBarcode;
    this.tvBonus = tvBonus;
    this.tvBonusLbl = tvBonusLbl;
    this.tvNumber = tvNumber;
    this.tvValContent = tvValContent;
  }

  /**
   * Null is an allowed argument, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable BarcodeViewModel viewModel);

  @Nullable
  public BarcodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, giving a detached tree for the caller to
    // attach.
    return ViewDataBinding.<FragmentBarcodeBinding>inflateInternal(inflater, R.layout.fragment_barcode, null, false, component);
  }

  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_barcode, because bind picks the
    // binding class by that layout id.
    return (FragmentBarcodeBinding)bind(component, view, R.layout.fragment_barcode);
  }
}
