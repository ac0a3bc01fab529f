/*
 * Declares the binding type for the shop list row layout. It holds six public view references
 * fixed at construction, plus a bindable StoreDataModel that a subclass stores through setModel.
 * Every inflate and bind factory resolves to R.layout.item_shop_list. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call the ViewDataBinding helpers.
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
import com.belrania.loyalty.ui.transactions.model.StoreDataModel;

public abstract class ItemShopListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ConstraintLayout clLogo;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvShopTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Written only by the subclass's setModel; getModel returns null until a model is set, or after
   * null is passed.
   */
  @Bindable
  protected StoreDataModel mModel;

  protected ItemShopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clData, ConstraintLayout clLogo, ImageView ivShop, TextView tvAddress,
      TextView tvShopTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clData = clData;
    this.clLogo = clLogo;
    this.ivShop = ivShop;
    this.tvAddress = tvAddress;
    this.tvShopTitle = tvShopTitle;
    this.tvTime = tvTime;
  }

  public abstract void setModel(@Nullable StoreDataModel model);

  @Nullable
  public StoreDataModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent for layout parameters, and attachToRoot decides whether the
    // inflated row is also added to it, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopListBinding>inflateInternal(inflater, R.layout.item_shop_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is returned detached from any container.
    return ViewDataBinding.<ItemShopListBinding>inflateInternal(inflater, R.layout.item_shop_list, null, false, component);
  }

  @NonNull
  public static ItemShopListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated against the item_shop_list layout; the cast holds only
    // for views of that layout.
    return (ItemShopListBinding)bind(component, view, R.layout.item_shop_list);
  }
}
