/*
 * Binds a RelativeLayout root to three children: a text view, a nested RelativeLayout and a
 * CircleImageView. inflate creates the tree from item_top_brands and defers to bind. bind looks up
 * the three IDs in order and builds an immutable instance only if all of them are found.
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

public final class ItemTopBrandsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView brandName;

  /**
   * A nested RelativeLayout found by R.id.layout. It is a descendant, so it is a different object
   * from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final CircleImageView topbrandsImg;

  private ItemTopBrandsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView brandName, @NonNull RelativeLayout layout,
      @NonNull CircleImageView topbrandsImg) {
    this.rootView = rootView;
    this.brandName = brandName;
    this.layout = layout;
    this.topbrandsImg = topbrandsImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens on the next line, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_top_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopBrandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go brand_name, layout, then topbrands_img. The first one missing is the one named in
    // the exception, since id is set just before each lookup.
    missingId: {
      id = R.id.brand_name;
      AppCompatTextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.topbrands_img;
      CircleImageView topbrandsImg = ViewBindings.findChildViewById(rootView, id);
      if (topbrandsImg == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; rootView must be a RelativeLayout
      // for this cast.
      return new ItemTopBrandsBinding((RelativeLayout) rootView, brandName, layout, topbrandsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
