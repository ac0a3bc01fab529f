/*
 * Holds the single RoundedImageView of the item_promotions_list layout and a StoryListDataModel
 * slot that subclasses set through setModel. Inflation and binding go through ViewDataBinding with
 * that layout id, and overloads without a component pass DataBindingUtil's default one.
 */
package com.belrania.loyalty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrania.loyalty.R;
import com.belrania.loyalty.ui.home.model.StoryListDataModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemPromotionsListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivProduct;

  /**
   * Read through getModel; it is null until setModel stores a value.
   */
  @Bindable
  protected StoryListDataModel mModel;

  /**
   * ivProduct is a RoundedImageView from the makeramen library rather than the platform ImageView.
   */
  protected ItemPromotionsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
  }

  public abstract void setModel(@Nullable StoryListDataModel model);

  @Nullable
  public StoryListDataModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemPromotionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPromotionsListBinding>inflateInternal(inflater, R.layout.item_promotions_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPromotionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPromotionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned view to a container.
    return ViewDataBinding.<ItemPromotionsListBinding>inflateInternal(inflater, R.layout.item_promotions_list, null, false, component);
  }

  public static ItemPromotionsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPromotionsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout and casts the ViewDataBinding result.
    return (ItemPromotionsListBinding)bind(component, view, R.layout.item_promotions_list);
  }
}
