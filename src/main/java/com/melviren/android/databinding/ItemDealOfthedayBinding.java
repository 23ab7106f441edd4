/*
 * Holds typed references to the inner container and the rounded image of one item_deal_oftheday
 * row. inflate creates the row and hands its root to bind. bind resolves the two children in a
 * fixed order and wraps them together with the root. If a child cannot be found, construction
 * stops with an exception naming it.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDealOfthedayBinding implements ViewBinding {
  /**
   * Exposed as RelativeLayout by getRoot. Because the constructor is private, instances come only
   * from bind.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout layout;

  public final RoundedImageView topbrandsImg;

  private ItemDealOfthedayBinding(RelativeLayout rootView, RelativeLayout layout,
      RoundedImageView topbrandsImg) {
    this.rootView = rootView;
    this.layout = layout;
    this.topbrandsImg = topbrandsImg;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attaching, so the caller adds the returned root
   * wherever it belongs.
   */
  public static ItemDealOfthedayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDealOfthedayBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always receives the row rather than the
    // parent. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_deal_oftheday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDealOfthedayBinding bind(View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // layout is checked before topbrandsImg, so when both are absent the error names layout.
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, R.id.layout);
      if (layout == null) {
        id = R.id.layout;
        break missingId;
      }

      RoundedImageView topbrandsImg = ViewBindings.findChildViewById(rootView, R.id.topbrands_img);
      if (topbrandsImg == null) {
        id = R.id.topbrands_img;
        break missingId;
      }

      // The root must itself be a RelativeLayout; this is checked by the cast only after both
      // children exist.
      return new ItemDealOfthedayBinding((RelativeLayout) rootView, layout, topbrandsImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
