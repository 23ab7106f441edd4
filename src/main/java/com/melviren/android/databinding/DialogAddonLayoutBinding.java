/*
 * Wraps one inflated dialog_addon_layout view tree in an object whose public final fields point
 * straight at its named child views, so callers skip repeated id lookups. Both inflate methods
 * inflate the layout and pass its root to bind. bind looks up every required child by id under
 * that root and calls the private constructor only after all of them are found. A missing child
 * stops bind before any object exists, so a built instance never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances come only from bind through the private constructor, so every field is final and was
 * checked non-null when the object was built.
 */
public final class DialogAddonLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addonsLayout;

  @NonNull
  public final RecyclerView addonsRecyclerview;

  @NonNull
  public final LinearLayout beverageLayout;

  @NonNull
  public final RecyclerView beverageRecyclerview;

  /**
   * Typed as the rounded image view from the third-party library. The same close id is used in
   * another layout with a different view type, but each lookup only searches under this binding's
   * root, so the two do not clash.
   */
  @NonNull
  public final RoundedImageView close;

  @NonNull
  public final LinearLayout fragmentContainerViewTag;

  @NonNull
  public final AppCompatTextView productDescription;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final LinearLayout productNameLayout;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final AppCompatTextView selectedItems;

  @NonNull
  public final RoundedImageView shopImage;

  @NonNull
  public final LinearLayout variationLayout;

  @NonNull
  public final RecyclerView variationRecyclerview;

  @NonNull
  public final AppCompatImageView vegNon;

  @NonNull
  public final AppCompatTextView viewMore;

  @NonNull
  public final AppCompatTextView yesBtn;

  /**
   * The arguments must keep this exact order. Many of them share a type, so swapping two
   * LinearLayout or RecyclerView arguments would still compile but would bind the wrong views.
   */
  private DialogAddonLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addonsLayout, @NonNull RecyclerView addonsRecyclerview,
      @NonNull LinearLayout beverageLayout, @NonNull RecyclerView beverageRecyclerview,
      @NonNull RoundedImageView close, @NonNull LinearLayout fragmentContainerViewTag,
      @NonNull AppCompatTextView productDescription, @NonNull LinearLayout productLayout,
      @NonNull AppCompatTextView productName, @NonNull LinearLayout productNameLayout,
      @NonNull LinearLayout quantityLayout, @NonNull AppCompatTextView selectedItems,
      @NonNull RoundedImageView shopImage, @NonNull LinearLayout variationLayout,
      @NonNull RecyclerView variationRecyclerview, @NonNull AppCompatImageView vegNon,
      @NonNull AppCompatTextView viewMore, @NonNull AppCompatTextView yesBtn) {
    this.rootView = rootView;
    this.addonsLayout = addonsLayout;
    this.addonsRecyclerview = addonsRecyclerview;
    this.beverageLayout = beverageLayout;
    this.beverageRecyclerview = beverageRecyclerview;
    this.close = close;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.productDescription = productDescription;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productNameLayout = productNameLayout;
    this.quantityLayout = quantityLayout;
    this.selectedItems = selectedItems;
    this.shopImage = shopImage;
    this.variationLayout = variationLayout;
    this.variationRecyclerview = variationRecyclerview;
    this.vegNon = vegNon;
    this.viewMore = viewMore;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the layout's top view typed as RelativeLayout rather than plain View, so callers can
    // use it without a cast.
    return rootView;
  }

  @NonNull
  public static DialogAddonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's XML layout parameters then have nothing to be built
    // against, so the caller attaches the returned root and gives it parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters from it. Passing false keeps
    // the return value the layout's own root; with true, inflate would return the parent, and bind
    // would search from the wrong view.
    View root = inflater.inflate(R.layout.dialog_addon_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddonLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the first child that
    // was not found.
    int id;
    // Any break jumps past the return to the throw after this block. The lookups run in this fixed
    // order and stop at the first missing id.
    missingId: {
      id = R.id.addons_layout;
      // Searches under rootView and returns null when no view has the id. The result takes the
      // variable's type, so a view with the right id but a different class throws
      // ClassCastException here instead of reaching the break.
      LinearLayout addonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonsLayout == null) {
        break missingId;
      }

      id = R.id.addons_recyclerview;
      RecyclerView addonsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addonsRecyclerview == null) {
        break missingId;
      }

      id = R.id.beverage_layout;
      LinearLayout beverageLayout = ViewBindings.findChildViewById(rootView, id);
      if (beverageLayout == null) {
        break missingId;
      }

      id = R.id.beverage_recyclerview;
      RecyclerView beverageRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (beverageRecyclerview == null) {
        break missingId;
      }

      id = R.id.close;
      RoundedImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_tag;
      LinearLayout fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      id = R.id.product_description;
      AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_name_layout;
      LinearLayout productNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNameLayout == null) {
        break missingId;
      }

      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.selected_items;
      AppCompatTextView selectedItems = ViewBindings.findChildViewById(rootView, id);
      if (selectedItems == null) {
        break missingId;
      }

      id = R.id.shop_image;
      RoundedImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.variation_layout;
      LinearLayout variationLayout = ViewBindings.findChildViewById(rootView, id);
      if (variationLayout == null) {
        break missingId;
      }

      id = R.id.variation_recyclerview;
      RecyclerView variationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (variationRecyclerview == null) {
        break missingId;
      }

      id = R.id.veg_non;
      AppCompatImageView vegNon = ViewBindings.findChildViewById(rootView, id);
      if (vegNon == null) {
        break missingId;
      }

      id = R.id.view_more;
      AppCompatTextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.yes_btn;
      AppCompatTextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example when
      // bind gets a view from another layout that happens to contain all these ids.
      return new DialogAddonLayoutBinding((RelativeLayout) rootView, addonsLayout,
          addonsRecyclerview, beverageLayout, beverageRecyclerview, close, fragmentContainerViewTag,
          productDescription, productLayout, productName, productNameLayout, quantityLayout,
          selectedItems, shopImage, variationLayout, variationRecyclerview, vegNon, viewMore,
          yesBtn);
    }
    // Example: if yes_btn is absent, id still holds R.id.yes_btn, and getResourceName turns it
    // into a name of the form package:id/yes_btn for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
