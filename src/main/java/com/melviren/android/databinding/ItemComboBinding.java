/*
 * Binds the item_combo layout, a RelativeLayout root with a RelativeLayout child and a
 * RoundedImageView child, to an object holding typed references to them. Both inflate methods end
 * in bind, which looks up each child by id and throws naming the first one absent.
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

public final class ItemComboBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RoundedImageView topbrandsImg;

  /**
   * Only bind calls this, after both lookups returned views, so both fields are always non-null.
   */
  private ItemComboBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull RoundedImageView topbrandsImg) {
    this.rootView = rootView;
    this.layout = layout;
    this.topbrandsImg = topbrandsImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, while attachToRoot false makes the call return the root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_combo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComboBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // If layout is found but topbrands_img is not, id keeps R.id.topbrands_img and the exception
    // names it.
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.topbrands_img;
      RoundedImageView topbrandsImg = ViewBindings.findChildViewById(rootView, id);
      if (topbrandsImg == null) {
        break missingId;
      }

      // The cast after the lookups means a root that is not a RelativeLayout fails with a
      // ClassCastException.
      return new ItemComboBinding((RelativeLayout) rootView, layout, topbrandsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
