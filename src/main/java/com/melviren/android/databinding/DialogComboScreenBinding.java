/*
 * Wraps the view tree of the combo dialog layout so callers reach its fourteen named child views
 * as typed fields instead of through repeated id lookups. Callers start with inflate, which builds
 * the tree from R.layout.dialog_combo_screen and passes its root to bind, or they call bind
 * directly on a tree inflated elsewhere. bind resolves each id in a fixed order and calls the
 * private constructor only after every lookup has succeeded, so a built instance never holds a
 * null view. Instances keep no other state, and getRoot hands back the scroll view at the top of
 * the tree.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class DialogComboScreenBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView, so getRoot can return the exact root type while
   * the interface only promises a View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final RoundedImageView back;

  @NonNull
  public final RoundedImageView close;

  @NonNull
  public final AppCompatTextView comboPrice;

  @NonNull
  public final RoundedImageView forword;

  @NonNull
  public final AppCompatTextView incVat;

  @NonNull
  public final RecyclerView menuRecyclerview;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout productLayout;

  @NonNull
  public final RelativeLayout productNameLayout;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final RoundedImageView shopImage;

  @NonNull
  public final AppCompatTextView shopName;

  @NonNull
  public final AppCompatTextView yesBtn;

  /**
   * Only reached from bind after all fourteen lookups returned non-null views; it just stores the
   * references.
   */
  private DialogComboScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView amountSymbol, @NonNull RoundedImageView back,
      @NonNull RoundedImageView close, @NonNull AppCompatTextView comboPrice,
      @NonNull RoundedImageView forword, @NonNull AppCompatTextView incVat,
      @NonNull RecyclerView menuRecyclerview, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout productLayout, @NonNull RelativeLayout productNameLayout,
      @NonNull LinearLayout quantityLayout, @NonNull RoundedImageView shopImage,
      @NonNull AppCompatTextView shopName, @NonNull AppCompatTextView yesBtn) {
    this.rootView = rootView;
    this.amountSymbol = amountSymbol;
    this.back = back;
    this.close = close;
    this.comboPrice = comboPrice;
    this.forword = forword;
    this.incVat = incVat;
    this.menuRecyclerview = menuRecyclerview;
    this.priceLayout = priceLayout;
    this.productLayout = productLayout;
    this.productNameLayout = productNameLayout;
    this.quantityLayout = quantityLayout;
    this.shopImage = shopImage;
    this.shopName = shopName;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params from a parent and the caller must add it to a container.
   */
  @NonNull
  public static DialogComboScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComboScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its layout_
    // attributes, but attach is always false here, so attaching is left to the lines below.
    View root = inflater.inflate(R.layout.dialog_combo_screen, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws; in both cases the
    // same root is bound and returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a dialog_combo_screen tree; the root is cast to NestedScrollView only when
   * the binding is built, so a different root type throws ClassCastException after all lookups
   * pass.
   */
  @NonNull
  public static DialogComboScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount_symbol;
      // findChildViewById searches the views under rootView and returns null when the id is
      // absent; its generic return type lets the result land in the typed local without a cast.
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.back;
      RoundedImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.forword;
      RoundedImageView forword = ViewBindings.findChildViewById(rootView, id);
      if (forword == null) {
        break missingId;
      }

      id = R.id.inc_vat;
      AppCompatTextView incVat = ViewBindings.findChildViewById(rootView, id);
      if (incVat == null) {
        break missingId;
      }

      id = R.id.menu_recyclerview;
      RecyclerView menuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerview == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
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

      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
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

      id = R.id.yes_btn;
      AppCompatTextView yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new DialogComboScreenBinding((NestedScrollView) rootView, amountSymbol, back, close,
          comboPrice, forword, incVat, menuRecyclerview, priceLayout, productLayout,
          productNameLayout, quantityLayout, shopImage, shopName, yesBtn);
    }
    // Only reached through a break, so id holds the first id in the order above that was not
    // found; if both back and shopName are missing, id is R.id.back, because back is checked
    // second and shop_name thirteenth.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into a readable name of the form package:id/back, so the
    // message names the view rather than a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
