/*
 * Declares the data-binding form of the item_review_image layout, with typed references to the
 * image and its parent RelativeLayout. Each non-deprecated inflate and bind overload fills in
 * DataBindingUtil's default component and delegates to the matching deprecated overload that takes
 * the component as Object. The inflate variants then call ViewDataBinding.inflateInternal with
 * this layout id, and bind goes through the base-class bind with the same id. The class is
 * abstract; dirty tracking and binding execution are implemented by ItemReviewImageBindingImpl.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemReviewImageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout itemParentLayout;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ItemReviewImageBindingImpl passes 0.
   */
  protected ItemReviewImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image, RelativeLayout itemParentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.itemParentLayout = itemParentLayout;
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the return type. The layout id passed here must map to a binding of
    // this class for the result to be usable.
    return ViewDataBinding.<ItemReviewImageBinding>inflateInternal(inflater, R.layout.item_review_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument variant, with no parent and no attaching.
    return ViewDataBinding.<ItemReviewImageBinding>inflateInternal(inflater, R.layout.item_review_image, null, false, component);
  }

  public static ItemReviewImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemReviewImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by this layout id. Its result is cast to this type, so view must come
    // from a layout mapped to this binding class.
    return (ItemReviewImageBinding)bind(component, view, R.layout.item_review_image);
  }
}
