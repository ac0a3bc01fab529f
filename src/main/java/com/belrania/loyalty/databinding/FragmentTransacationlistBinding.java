/*
 * Holds the views and the view-model slot for the fragment_transacationlist layout, including a
 * SwipeRefreshLayout, a RecyclerView and the bonus texts. The static inflate and bind methods all
 * reach ViewDataBinding with that layout id. The overloads without a component pass
 * DataBindingUtil's default one to the deprecated overloads that take it. Subclasses pass in the
 * resolved views through the protected constructor and implement setViewModel.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.transactions.viewmodel.TransactionListViewModel;

public abstract class FragmentTransacationlistBinding extends ViewDataBinding {
  /**
   * Fields are final and set once in the constructor, so each reference stays fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout clBonus;

  @NonNull
  public final ConstraintLayout fragmentChatslistLlContainer;

  @NonNull
  public final SwipeRefreshLayout fragmentViewtripSwiperefresh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTransaction;

  @NonNull
  public final TextView tvBonus;

  @NonNull
  public final TextView tvBonusLbl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read back through getViewModel; it is null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected TransactionListViewModel mViewModel;

  /**
   * Arguments are stored without checks. Callers must pass them in the declared order because
   * several share a type, such as the two ConstraintLayouts.
   */
  protected FragmentTransacationlistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clBonus,
      ConstraintLayout fragmentChatslistLlContainer,
      SwipeRefreshLayout fragmentViewtripSwiperefresh, ImageView ivBack, RecyclerView rvTransaction,
      TextView tvBonus, TextView tvBonusLbl, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBonus = clBonus;
    this.fragmentChatslistLlContainer = fragmentChatslistLlContainer;
    this.fragmentViewtripSwiperefresh = fragmentViewtripSwiperefresh;
    this.ivBack = ivBack;
    this.rvTransaction = rvTransaction;
    this.tvBonus = tvBonus;
    this.tvBonusLbl = tvBonusLbl;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable TransactionListViewModel viewModel);

  @Nullable
  public TransactionListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTransacationlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; the default component is filled
    // in here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransacationlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransacationlistBinding>inflateInternal(inflater, R.layout.fragment_transacationlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransacationlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransacationlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.<FragmentTransacationlistBinding>inflateInternal(inflater, R.layout.fragment_transacationlist, null, false, component);
  }

  public static FragmentTransacationlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransacationlistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view of this layout instead of inflating one, then casts the
    // ViewDataBinding result.
    return (FragmentTransacationlistBinding)bind(component, view, R.layout.fragment_transacationlist);
  }
}
