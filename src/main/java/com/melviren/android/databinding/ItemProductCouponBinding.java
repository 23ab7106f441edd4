/*
 * Wraps the item_product_coupon layout in one object that holds its root and five child views by
 * type. Both inflate overloads build the view tree and hand it to bind. bind looks up each child
 * by id and builds the binding only if all five are found. Otherwise it throws, naming the id that
 * failed.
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

public final class ItemProductCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView offerImage;

  @NonNull
  public final RelativeLayout offerLayout;

  @NonNull
  public final AppCompatTextView productOffer;

  @NonNull
  public final AppCompatTextView productOfferDetails;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so the
   * public fields are never null once built.
   */
  private ItemProductCouponBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull AppCompatImageView offerImage, @NonNull RelativeLayout offerLayout,
      @NonNull AppCompatTextView productOffer, @NonNull AppCompatTextView productOfferDetails) {
    this.rootView = rootView;
    this.layout = layout;
    this.offerImage = offerImage;
    this.offerLayout = offerLayout;
    this.productOffer = productOffer;
    this.productOfferDetails = productOfferDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build the root's layout params, but attachToRoot is
    // false so it does not add the view; the addView below attaches it only on request, and in
    // that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_product_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCouponBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block is the single failure exit. Each break leaves it with id still set to the
    // lookup that failed. For example, if layout and offer_image resolve but offer_layout does
    // not, id is R.id.offer_layout when the throw runs.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.offer_image;
      AppCompatImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      RelativeLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.product_offer;
      AppCompatTextView productOffer = ViewBindings.findChildViewById(rootView, id);
      if (productOffer == null) {
        break missingId;
      }

      id = R.id.product_offer_details;
      AppCompatTextView productOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (productOfferDetails == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root class
      // throws ClassCastException here instead of the missing-view error.
      return new ItemProductCouponBinding((RelativeLayout) rootView, layout, offerImage, offerLayout,
          productOffer, productOfferDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
