/*
 * Binds the order-processing item: a RelativeLayout root holding two order-name texts, a cart
 * image, an item-count text, a nested RelativeLayout and a LinearLayout, all required. Both
 * inflate overloads end in bind, and bind can also be called on a view inflated elsewhere. bind
 * fills one local per child in declaration order and passes all six to the private constructor
 * only after every lookup has succeeded. The holder keeps references and sets no content itself.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemOrderProcessingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView activeOrderName;

  /**
   * Found by its own id, R.id.active_order_name1, separately from activeOrderName, and both must
   * exist in the layout.
   */
  @NonNull
  public final AppCompatTextView activeOrderName1;

  @NonNull
  public final AppCompatImageView cartImage;

  @NonNull
  public final AppCompatTextView noOfItems;

  @NonNull
  public final RelativeLayout orderProcessingLayout;

  @NonNull
  public final LinearLayout viewOrderIcon;

  private ItemOrderProcessingLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView activeOrderName, @NonNull AppCompatTextView activeOrderName1,
      @NonNull AppCompatImageView cartImage, @NonNull AppCompatTextView noOfItems,
      @NonNull RelativeLayout orderProcessingLayout, @NonNull LinearLayout viewOrderIcon) {
    this.rootView = rootView;
    this.activeOrderName = activeOrderName;
    this.activeOrderName1 = activeOrderName1;
    this.cartImage = cartImage;
    this.noOfItems = noOfItems;
    this.orderProcessingLayout = orderProcessingLayout;
    this.viewOrderIcon = viewOrderIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProcessingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // it must be non-null for the manual addView below when attaching.
    View root = inflater.inflate(R.layout.item_order_processing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProcessingLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Lookups follow constructor order. For example, if cart_image is missing, both name lookups
    // have succeeded, id holds R.id.cart_image at the break, and no_of_items is never searched.
    missingId: {
      id = R.id.active_order_name;
      AppCompatTextView activeOrderName = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderName == null) {
        break missingId;
      }

      id = R.id.active_order_name1;
      AppCompatTextView activeOrderName1 = ViewBindings.findChildViewById(rootView, id);
      if (activeOrderName1 == null) {
        break missingId;
      }

      id = R.id.cart_image;
      AppCompatImageView cartImage = ViewBindings.findChildViewById(rootView, id);
      if (cartImage == null) {
        break missingId;
      }

      id = R.id.no_of_items;
      AppCompatTextView noOfItems = ViewBindings.findChildViewById(rootView, id);
      if (noOfItems == null) {
        break missingId;
      }

      id = R.id.order_processing_layout;
      RelativeLayout orderProcessingLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessingLayout == null) {
        break missingId;
      }

      id = R.id.view_order_icon;
      LinearLayout viewOrderIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderIcon == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout. A root of any other type throws ClassCastException
      // here even though every child was found.
      return new ItemOrderProcessingLayoutBinding((RelativeLayout) rootView, activeOrderName,
          activeOrderName1, cartImage, noOfItems, orderProcessingLayout, viewOrderIcon);
    }
    // Reached only by a break. getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
