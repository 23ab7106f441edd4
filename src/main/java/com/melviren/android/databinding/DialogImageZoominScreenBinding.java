/*
 * Holds typed references to the views of the dialog_image_zoomin_screen layout, so callers can
 * reach those views without looking them up themselves. Callers go through inflate, which builds
 * the layout and hands its root to bind, or they call bind directly on a root that already holds
 * this layout. bind finds each required child by id and either returns a filled binding or throws.
 * Once built, every field points at a view inside the tree under getRoot, and none of them can
 * change.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogImageZoominScreenBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached through getRoot, so the binding reports
   * the root it was built from.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final RoundedImageView close;

  @NonNull
  public final AppCompatTextView comboPrice;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final AppCompatTextView productDescp;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final RelativeLayout productNameLayout;

  @NonNull
  public final RoundedImageView shopImage;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final AppCompatImageView vegNonVeg;

  /**
   * Private, so instances only come from bind, after every view has been checked for null.
   */
  private DialogImageZoominScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView amountSymbol, @NonNull RoundedImageView close,
      @NonNull AppCompatTextView comboPrice, @NonNull LinearLayout priceLayout,
      @NonNull AppCompatTextView productDescp, @NonNull LinearLayout productLayout,
      @NonNull RelativeLayout productNameLayout, @NonNull RoundedImageView shopImage,
      @NonNull AppCompatTextView shopName, @NonNull AppCompatImageView vegNonVeg) {
    this.rootView = rootView;
    this.amountSymbol = amountSymbol;
    this.close = close;
    this.comboPrice = comboPrice;
    this.priceLayout = priceLayout;
    this.productDescp = productDescp;
    this.productLayout = productLayout;
    this.productNameLayout = productNameLayout;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.vegNonVeg = vegNonVeg;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static DialogImageZoominScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageZoominScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from
    // parent without adding the view. Attaching is left to the step below, where attachToParent
    // controls it.
    View root = inflater.inflate(R.layout.dialog_image_zoomin_screen, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageZoominScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id holding
    // the first required view that was not found. For example, if close and shop_name are both
    // absent, the search stops at close and close is the id reported.
    missingId: {
      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.close;
      RoundedImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.combo_price;
      AppCompatTextView comboPrice = ViewBindings.findChildViewById(rootView, id);
      if (comboPrice == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_descp;
      AppCompatTextView productDescp = ViewBindings.findChildViewById(rootView, id);
      if (productDescp == null) {
        break missingId;
      }

      id = R.id.product_layout;
      LinearLayout productLayout = ViewBindings.findChildViewById(rootView, id);
      if (productLayout == null) {
        break missingId;
      }

      id = R.id.product_name_layout;
      RelativeLayout productNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNameLayout == null) {
        break missingId;
      }

      id = R.id.shop_image;
      RoundedImageView shopImage = ViewBindings.findChildViewById(rootView, id);
      if (shopImage == null) {
        break missingId;
      }

      id = R.id.shop_name;
      AppCompatTextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.veg_non_veg;
      AppCompatImageView vegNonVeg = ViewBindings.findChildViewById(rootView, id);
      if (vegNonVeg == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView, so a tree whose top view has another type fails with
      // ClassCastException instead of the missing-id error below.
      return new DialogImageZoominScreenBinding((NestedScrollView) rootView, amountSymbol, close,
          comboPrice, priceLayout, productDescp, productLayout, productNameLayout, shopImage,
          shopName, vegNonVeg);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
