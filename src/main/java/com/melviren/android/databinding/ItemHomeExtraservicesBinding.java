/*
 * Gives typed access to the views of the extra-services item layout. inflate builds the tree from
 * the layout resource and passes the root to bind, which checks the two required children in order
 * and then builds the binding. partnerLayout is the root view itself rather than a found child, so
 * it and getRoot return the same object.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeExtraservicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout partnerLayout;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final RoundedImageView topbrandsImg;

  private ItemHomeExtraservicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout partnerLayout, @NonNull AppCompatTextView productName,
      @NonNull RoundedImageView topbrandsImg) {
    this.rootView = rootView;
    this.partnerLayout = partnerLayout;
    this.productName = productName;
    this.topbrandsImg = topbrandsImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeExtraservicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeExtraservicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent without being added to it; it is added only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_extraservices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeExtraservicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root rather than searched for, because the child lookup only walks the
      // root's descendants; a root that is not a RelativeLayout throws a ClassCastException here,
      // before any id check.
      RelativeLayout partnerLayout = (RelativeLayout) rootView;

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.topbrands_img;
      RoundedImageView topbrandsImg = ViewBindings.findChildViewById(rootView, id);
      if (topbrandsImg == null) {
        break missingId;
      }

      return new ItemHomeExtraservicesBinding((RelativeLayout) rootView, partnerLayout,
          productName, topbrandsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
