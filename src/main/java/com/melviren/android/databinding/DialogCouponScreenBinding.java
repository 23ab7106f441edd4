/*
 * Binds the coupon dialog layout and exposes its eight child views as public final fields, among
 * them the offer image and three offer texts. inflate builds the tree from
 * R.layout.dialog_coupon_screen and delegates to bind, and bind can also be called on its own for
 * a tree inflated some other way. Lookups run one at a time, and the private constructor is called
 * only after the last one succeeds, so the caller gets either a complete binding or an exception.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class DialogCouponScreenBinding implements ViewBinding {
  /**
   * Private so callers go through getRoot, which returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView copyClipboard;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AppCompatImageView offerImage;

  @NonNull
  public final RelativeLayout offerLayout;

  @NonNull
  public final AppCompatTextView productOffer;

  @NonNull
  public final AppCompatTextView productOfferDescription;

  @NonNull
  public final AppCompatTextView productOfferDetails;

  private DialogCouponScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView copyClipboard, @NonNull LinearLayout descriptionLayout,
      @NonNull LinearLayout layout, @NonNull AppCompatImageView offerImage,
      @NonNull RelativeLayout offerLayout, @NonNull AppCompatTextView productOffer,
      @NonNull AppCompatTextView productOfferDescription,
      @NonNull AppCompatTextView productOfferDetails) {
    this.rootView = rootView;
    this.copyClipboard = copyClipboard;
    this.descriptionLayout = descriptionLayout;
    this.layout = layout;
    this.offerImage = offerImage;
    this.offerLayout = offerLayout;
    this.productOffer = productOffer;
    this.productOfferDescription = productOfferDescription;
    this.productOfferDetails = productOfferDetails;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout params and is left
   * unattached.
   */
  @NonNull
  public static DialogCouponScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView still gives the root the layout
    // params the parent builds, and it creates the binding the same way in both cases.
    View root = inflater.inflate(R.layout.dialog_coupon_screen, parent, false);
    // A null parent together with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order of the fields; the first null ends the search, so the later views are
   * never looked up.
   */
  @NonNull
  public static DialogCouponScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.copy_clipboard;
      AppCompatTextView copyClipboard = ViewBindings.findChildViewById(rootView, id);
      if (copyClipboard == null) {
        break missingId;
      }

      id = R.id.description_layout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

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

      id = R.id.product_offer_description;
      AppCompatTextView productOfferDescription = ViewBindings.findChildViewById(rootView, id);
      if (productOfferDescription == null) {
        break missingId;
      }

      id = R.id.product_offer_details;
      AppCompatTextView productOfferDetails = ViewBindings.findChildViewById(rootView, id);
      if (productOfferDetails == null) {
        break missingId;
      }

      // This cast requires the bound tree's root to be a NestedScrollView.
      return new DialogCouponScreenBinding((NestedScrollView) rootView, copyClipboard,
          descriptionLayout, layout, offerImage, offerLayout, productOffer, productOfferDescription,
          productOfferDetails);
    }
    // id is left at the lookup that failed; if offerImage and productOffer are both missing, only
    // offer_image is reported, because it is checked fourth and product_offer sixth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
