/*
 * Declares the view references and the view-model slot for the fragment_transacation_details
 * layout, plus static inflate and bind factories that all pass that layout id to ViewDataBinding.
 * The shorter overloads add DataBindingUtil's default component and delegate to the deprecated
 * overloads that take an explicit component. A concrete subclass hands over the resolved views
 * through the protected constructor and must implement setViewModel.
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
import com.belrania.loyalty.ui.transactions.viewmodel.TransactionListViewModel;

public abstract class FragmentTransacationDetailsBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so these references stay fixed
   * for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout fragmentChatslistLlContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvAccureBalance;

  @NonNull
  public final TextView tvAccureBalanceLbl;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceLbl;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLbl;

  /**
   * getViewModel returns whatever a subclass's setViewModel last stored; it is null until then.
   */
  @Bindable
  protected TransactionListViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views arrive already cast and are
   * stored in the order listed, and several share a type, so callers must keep that order.
   */
  protected FragmentTransacationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBonus, ConstraintLayout fragmentChatslistLlContainer,
      ImageView ivBack, ImageView ivLine, TextView tvAccureBalance, TextView tvAccureBalanceLbl,
      TextView tvBalance, TextView tvBalanceLbl, TextView tvDateTime, TextView tvTitle,
      TextView tvTitleLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBonus = clBonus;
    this.fragmentChatslistLlContainer = fragmentChatslistLlContainer;
    this.ivBack = ivBack;
    this.ivLine = ivLine;
    this.tvAccureBalance = tvAccureBalance;
    this.tvAccureBalanceLbl = tvAccureBalanceLbl;
    this.tvBalance = tvBalance;
    this.tvBalanceLbl = tvBalanceLbl;
    this.tvDateTime = tvDateTime;
    this.tvTitle = tvTitle;
    this.tvTitleLbl = tvTitleLbl;
  }

  public abstract void setViewModel(@Nullable TransactionListViewModel viewModel);

  @Nullable
  public TransactionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTransacationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component. attachToRoot decides whether the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransacationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransacationDetailsBinding>inflateInternal(inflater, R.layout.fragment_transacation_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransacationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransacationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned view
    // itself.
    return ViewDataBinding.<FragmentTransacationDetailsBinding>inflateInternal(inflater, R.layout.fragment_transacation_details, null, false, component);
  }

  public static FragmentTransacationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransacationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one, then casts the
    // ViewDataBinding result.
    return (FragmentTransacationDetailsBinding)bind(component, view, R.layout.fragment_transacation_details);
  }
}
