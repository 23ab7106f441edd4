/*
 * Gives typed access to the eight child views of the first offer item layout, such as the offer
 * name, description, image and code. The inflate overloads build the tree from the layout resource
 * and pass the root to bind. bind checks each required id in alphabetical order and builds the
 * binding only when all eight are found. This class holds plain view references and keeps no
 * rebind state.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemHomecatOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatImageView codeIcon;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView offerDesc;

  @NonNull
  public final RoundedImageView offerImage;

  @NonNull
  public final AppCompatTextView offerName;

  @NonNull
  public final LinearLayout toplayout;

  private ItemHomecatOfferBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView code,
      @NonNull AppCompatImageView codeIcon, @NonNull RelativeLayout layout, @NonNull View line,
      @NonNull AppCompatTextView offerDesc, @NonNull RoundedImageView offerImage,
      @NonNull AppCompatTextView offerName, @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.code = code;
    this.codeIcon = codeIcon;
    this.layout = layout;
    this.line = line;
    this.offerDesc = offerDesc;
    this.offerImage = offerImage;
    this.offerName = offerName;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomecatOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomecatOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root that parent's layout parameters; the
    // add below, which needs a non-null parent, is the only attachment.
    View root = inflater.inflate(R.layout.item_homecat_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomecatOfferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A missing view is reported at the first failed check in this order: if code_icon and
      // toplayout are both absent, the message names code_icon.
      id = R.id.code;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_icon;
      AppCompatImageView codeIcon = ViewBindings.findChildViewById(rootView, id);
      if (codeIcon == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.offer_desc;
      AppCompatTextView offerDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerDesc == null) {
        break missingId;
      }

      id = R.id.offer_image;
      RoundedImageView offerImage = ViewBindings.findChildViewById(rootView, id);
      if (offerImage == null) {
        break missingId;
      }

      id = R.id.offer_name;
      AppCompatTextView offerName = ViewBindings.findChildViewById(rootView, id);
      if (offerName == null) {
        break missingId;
      }

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast throws a ClassCastException if the layout's top
      // element is not a RelativeLayout.
      return new ItemHomecatOfferBinding((RelativeLayout) rootView, code, codeIcon, layout, line,
          offerDesc, offerImage, offerName, toplayout);
    }
    // Resolves the id held at the failed check into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
