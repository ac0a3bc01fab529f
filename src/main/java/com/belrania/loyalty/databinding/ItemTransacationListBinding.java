/*
 * Declares the binding type for the transaction row layout. It holds four public text views fixed
 * at construction, plus a bindable TransacationDataModel that a subclass stores through
 * setTransacationDataModel. Every inflate and bind factory targets
 * R.layout.item_transacation_list. The overloads without a component fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call the ViewDataBinding
 * helpers.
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

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.transactions.model.TransacationDataModel;

public abstract class ItemTransacationListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDesLbl;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setter; the getter returns null until a model has been set.
   */
  @Bindable
  protected TransacationDataModel mTransacationDataModel;

  protected ItemTransacationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance, TextView tvDateTime, TextView tvDesLbl, TextView tvTitle) {
    // _localFieldCount tells the base class how many observable fields the subclass may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvDateTime = tvDateTime;
    this.tvDesLbl = tvDesLbl;
    this.tvTitle = tvTitle;
  }

  public abstract void setTransacationDataModel(@Nullable TransacationDataModel TransacationDataModel);

  @Nullable
  public TransacationDataModel getTransacationDataModel() {
    return mTransacationDataModel;
  }

  @NonNull
  public static ItemTransacationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent for layout parameters, and attachToRoot decides whether the row is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransacationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransacationListBinding>inflateInternal(inflater, R.layout.item_transacation_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransacationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransacationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back detached from any container.
    return ViewDataBinding.<ItemTransacationListBinding>inflateInternal(inflater, R.layout.item_transacation_list, null, false, component);
  }

  @NonNull
  public static ItemTransacationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransacationListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_transacation_list.
    return (ItemTransacationListBinding)bind(component, view, R.layout.item_transacation_list);
  }
}
