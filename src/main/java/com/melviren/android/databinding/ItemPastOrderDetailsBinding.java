/*
 * Binds the past-order detail item: a RelativeLayout root holding a date text, a nested
 * RelativeLayout, a CardView, a product image, a product-name text and a quantity text. inflate
 * creates the root from item_past_order_details and passes it to bind. bind looks up the six
 * children in order and constructs the holder only when all are present; otherwise it throws,
 * naming the first missing id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemPastOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView dateDetails;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CardView offerLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView quantity;

  private ItemPastOrderDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView dateDetails, @NonNull RelativeLayout layout,
      @NonNull CardView offerLayout, @NonNull AppCompatImageView productImage,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView quantity) {
    this.rootView = rootView;
    this.dateDetails = dateDetails;
    this.layout = layout;
    this.offerLayout = offerLayout;
    this.productImage = productImage;
    this.productName = productName;
    this.quantity = quantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPastOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPastOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.item_past_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPastOrderDetailsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // If date_details and layout are present but offer_layout is absent, id equals
    // R.id.offer_layout at the break and the remaining three lookups are skipped.
    missingId: {
      id = R.id.date_details;
      AppCompatTextView dateDetails = ViewBindings.findChildViewById(rootView, id);
      if (dateDetails == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.offer_layout;
      // The variable type drives the inferred result type, so a view with this id that is not a
      // CardView fails with ClassCastException instead of reaching the null check.
      CardView offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.quantity;
      AppCompatTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new ItemPastOrderDetailsBinding((RelativeLayout) rootView, dateDetails, layout,
          offerLayout, productImage, productName, quantity);
    }
    // Only a break gets here. The message carries the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
