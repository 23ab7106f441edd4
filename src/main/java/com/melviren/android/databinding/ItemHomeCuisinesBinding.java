/*
 * Gives typed access to the views of the cuisine item layout. Both inflate overloads build the
 * view tree from the layout resource and hand its root to bind. bind finds each required child by
 * id in a fixed order and only then calls the private constructor, so every public field is
 * non-null once a binding exists.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemHomeCuisinesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final CircleImageView topbrandsImg;

  private ItemHomeCuisinesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull AppCompatTextView productName, @NonNull CircleImageView topbrandsImg) {
    this.rootView = rootView;
    this.layout = layout;
    this.productName = productName;
    this.topbrandsImg = topbrandsImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCuisinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCuisinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout parameters from that parent;
    // attachment, if asked for, happens next, and then a non-null parent is required.
    View root = inflater.inflate(R.layout.item_home_cuisines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCuisinesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.topbrands_img;
      CircleImageView topbrandsImg = ViewBindings.findChildViewById(rootView, id);
      if (topbrandsImg == null) {
        break missingId;
      }

      return new ItemHomeCuisinesBinding((RelativeLayout) rootView, layout, productName,
          topbrandsImg);
    }
    // Example: if layout is found but product_name is not, id still holds R.id.product_name, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
