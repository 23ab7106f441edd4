/*
 * Gives typed access to the item_home_combo layout: its RelativeLayout root, one RelativeLayout
 * child and one RoundedImageView. The inflate overloads build the tree and pass its root to bind,
 * which requires both children and otherwise throws, naming the first missing id.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomeComboBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RoundedImageView offerImage;

  private ItemHomeComboBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull RoundedImageView offerImage) {
    this.rootView = rootView;
    this.layout = layout;
    this.offerImage = offerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the item root, not parent, reaches bind. Calling with
    // attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeComboBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is written before each lookup. If layout is found but offer_image is not, the break
      // leaves id equal to R.id.offer_image for the message.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.offer_image;
      RoundedImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups have passed.
      return new ItemHomeComboBinding((RelativeLayout) rootView, layout, offerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
