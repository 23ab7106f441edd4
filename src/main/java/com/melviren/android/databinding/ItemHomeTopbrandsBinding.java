/*
 * Gives typed access to the seven child views of the top-brands item layout. inflate builds the
 * tree from the layout resource and passes its root to bind. bind finds each child in turn and
 * stops at the first one missing, so the constructor only ever receives found views. Callers reach
 * the children through the public fields and the top view through getRoot.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeTopbrandsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView hotelRating;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatTextView offer;

  @NonNull
  public final AppCompatImageView offerImage;

  @NonNull
  public final RelativeLayout offerLine;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final RoundedImageView topbrandsImg;

  private ItemHomeTopbrandsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView hotelRating, @NonNull RelativeLayout layout,
      @NonNull AppCompatTextView offer, @NonNull AppCompatImageView offerImage,
      @NonNull RelativeLayout offerLine, @NonNull AppCompatTextView productName,
      @NonNull RoundedImageView topbrandsImg) {
    this.rootView = rootView;
    this.hotelRating = hotelRating;
    this.layout = layout;
    this.offer = offer;
    this.offerImage = offerImage;
    this.offerLine = offerLine;
    this.productName = productName;
    this.topbrandsImg = topbrandsImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopbrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopbrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_topbrands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopbrandsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, and the order decides which id is reported: with both offer
      // and product_name absent, the check for offer fails first and the exception names offer.
      id = R.id.hotel_rating;
      AppCompatTextView hotelRating = ViewBindings.findChildViewById(rootView, id);
      if (hotelRating == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.offer;
      AppCompatTextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_image;
      AppCompatImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offer_line;
      RelativeLayout offerLine = ViewBindings.findChildViewById(rootView, id);
      if (offerLine == null) {
        break missingId;
      }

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

      // Reached only when all seven lookups succeed; the root cast throws a ClassCastException if
      // the top element is not a RelativeLayout.
      return new ItemHomeTopbrandsBinding((RelativeLayout) rootView, hotelRating, layout, offer,
          offerImage, offerLine, productName, topbrandsImg);
    }
    // getResourceName turns the id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
