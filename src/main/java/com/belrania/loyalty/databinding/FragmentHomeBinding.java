/*
 * Declares the home screen binding. It exposes the barcode opener, two RecyclerViews and the bonus
 * text as final fields, and holds the HomeListViewModel that a concrete subclass receives through
 * setViewModel. The static inflate overloads inflate R.layout.fragment_home and return its
 * binding, while bind attaches a binding to a view that is already inflated. The overloads without
 * a component argument forward DataBindingUtil.getDefaultComponent() to the ones that take one.
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOpenBarcode;

  @NonNull
  public final RecyclerView rvPromotions;

  @NonNull
  public final RecyclerView rvShopList;

  @NonNull
  public final TextView tvBonus;

  @Bindable
  protected HomeListViewModel mViewModel;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOpenBarcode, RecyclerView rvPromotions, RecyclerView rvShopList,
      TextView tvBonus) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOpenBarcode = clOpenBarcode;
    this.rvPromotions = rvPromotions;
    this.rvShopList = rvShopList;
    this.tvBonus = tvBonus;
  }

  public abstract void setViewModel(@Nullable HomeListViewModel viewModel);

  @Nullable
  public HomeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root carries no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_home layout, since the base bind
    // chooses the binding class by that layout id.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
