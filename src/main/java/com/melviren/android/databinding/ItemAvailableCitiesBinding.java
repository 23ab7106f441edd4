/*
 * Holds typed references to the views of the item_available_cities layout: a text view, a
 * container and an image view under a RelativeLayout root. The inflate methods route the inflated
 * root through bind. bind finds the three children by id in order and builds the binding, or
 * throws naming the first one missing.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemAvailableCitiesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addressName;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatImageView topbrandsImg;

  private ItemAvailableCitiesBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addressName, @NonNull RelativeLayout layout,
      @NonNull AppCompatImageView topbrandsImg) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.layout = layout;
    this.topbrandsImg = topbrandsImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAvailableCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAvailableCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout root; the parent only lends
    // layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_available_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAvailableCitiesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that a break leaves it on the failed lookup; if address_name
    // and topbrands_img are both absent, address_name is reported.
    missingId: {
      id = R.id.address_name;
      AppCompatTextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.topbrands_img;
      AppCompatImageView topbrandsImg = ViewBindings.findChildViewById(rootView, id);
      if (topbrandsImg == null) {
        break missingId;
      }

      return new ItemAvailableCitiesBinding((RelativeLayout) rootView, addressName, layout,
          topbrandsImg);
    }
    // Reached only by a break; the message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
