/*
 * Holds typed references to the views of the fragment_shope_details layout and two bindable
 * variables, a StoreDataModel and a HomeListViewModel. Every static inflate and bind method ends
 * in ViewDataBinding with that same layout id, so they all produce the same kind of binding. The
 * constructor receives each view already found and only stores it, so the public view fields stay
 * fixed for the binding's life. How the two variables reach the views is left to a subclass, since
 * setModel and setViewModel are abstract.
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
import androidx.recyclerview.widget.RecyclerView;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.home.viewmodel.HomeListViewModel;
import com.belrania.loyalty.ui.transactions.model.StoreDataModel;

/**
 * Abstract, so callers get a concrete subclass from inflate or bind and never construct this type
 * directly.
 */
public abstract class FragmentShopeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDate;

  @NonNull
  public final ConstraintLayout clLogo;

  @NonNull
  public final ConstraintLayout fragmentChatslistLlContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusLbl;

  @NonNull
  public final TextView tvMoreAdd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStorePromotonsLbl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitleLbl;

  @NonNull
  public final TextView tvWriteMsg;

  /**
   * getModel returns this field as is, so it reads null until something assigns it.
   */
  @Bindable
  protected StoreDataModel mModel;

  @Bindable
  protected HomeListViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected FragmentShopeDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDate, ConstraintLayout clLogo,
      ConstraintLayout fragmentChatslistLlContainer, ImageView ivBack, ImageView ivLogo, View line,
      View line1, RecyclerView rvPromotions, TextView tvAddress, TextView tvBonus,
      TextView tvBonusLbl, TextView tvMoreAdd, TextView tvPhone, TextView tvStorePromotonsLbl,
      TextView tvTime, TextView tvTitleLbl, TextView tvWriteMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDate = clDate;
    this.clLogo = clLogo;
    this.fragmentChatslistLlContainer = fragmentChatslistLlContainer;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.line = line;
    this.line1 = line1;
    this.rvPromotions = rvPromotions;
    this.tvAddress = tvAddress;
    this.tvBonus = tvBonus;
    this.tvBonusLbl = tvBonusLbl;
    this.tvMoreAdd = tvMoreAdd;
    this.tvPhone = tvPhone;
    this.tvStorePromotonsLbl = tvStorePromotonsLbl;
    this.tvTime = tvTime;
    this.tvTitleLbl = tvTitleLbl;
    this.tvWriteMsg = tvWriteMsg;
  }

  /**
   * Accepts null, so a caller can clear the model as well as set it.
   */
  public abstract void setModel(@Nullable StoreDataModel model);

  @Nullable
  public StoreDataModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable HomeListViewModel viewModel);

  @Nullable
  public HomeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, so it behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: with attachToRoot true the inflated
    // layout is added to root.
    return ViewDataBinding.<FragmentShopeDetailsBinding>inflateInternal(inflater, R.layout.fragment_shope_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Needs no parent, so it suits callers that attach the root view themselves later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, nothing is attached, and the layout_ attributes of
    // the root element are not resolved against a parent.
    return ViewDataBinding.<FragmentShopeDetailsBinding>inflateInternal(inflater, R.layout.fragment_shope_details, null, false, component);
  }

  public static FragmentShopeDetailsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_shope_details instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must come from this
    // layout.
    return (FragmentShopeDetailsBinding)bind(component, view, R.layout.fragment_shope_details);
  }
}
