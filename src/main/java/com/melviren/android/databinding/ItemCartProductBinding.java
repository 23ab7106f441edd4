/*
 * Binds the item_cart_product layout to an object holding a typed, non-null reference to each of
 * its 29 child views plus the root RelativeLayout. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or pass an already inflated view straight
 * to bind. bind looks up every required child by id in a fixed order. It then either builds the
 * instance through the private constructor or throws at the first absent id, so no instance ever
 * holds a missing view. All fields are final and set once.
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
import com.travijuu.numberpicker.library.NumberPicker;

public final class ItemCartProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed RelativeLayout because bind casts the
   * passed root view to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is non-null because bind reaches the constructor only after every
   * lookup has returned a view, so callers can use these without null checks.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatTextView addonCheck;

  @NonNull
  public final AppCompatTextView addonCheck1;

  @NonNull
  public final AppCompatTextView addonsTitle;

  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final LinearLayout as;

  @NonNull
  public final AppCompatTextView beverageCheck;

  @NonNull
  public final AppCompatTextView beverageTitle;

  @NonNull
  public final RoundedImageView cartImg;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LinearLayout deleteFromBag;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final RelativeLayout demoLayout;

  @NonNull
  public final AppCompatTextView incVat;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final AppCompatTextView noQuantity;

  /**
   * This is the third-party travijuu NumberPicker, not the framework widget, so its methods and
   * listeners come from that library.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final AppCompatTextView productAmount;

  @NonNull
  public final RelativeLayout productLayout;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final LinearLayout productNameLayout;

  @NonNull
  public final AppCompatTextView productVariation;

  @NonNull
  public final AppCompatTextView subTotalAmountSymbol;

  @NonNull
  public final AppCompatTextView subTotalProductAmount;

  @NonNull
  public final LinearLayout subt;

  @NonNull
  public final AppCompatImageView vegNonVeg;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * Private so that bind is the only way to create an instance, which is what guarantees that
   * every argument here is a found view.
   */
  private ItemCartProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull AppCompatTextView addonCheck,
      @NonNull AppCompatTextView addonCheck1, @NonNull AppCompatTextView addonsTitle,
      @NonNull AppCompatTextView amountSymbol, @NonNull LinearLayout as,
      @NonNull AppCompatTextView beverageCheck, @NonNull AppCompatTextView beverageTitle,
      @NonNull RoundedImageView cartImg, @NonNull RelativeLayout container,
      @NonNull AppCompatImageView delete, @NonNull LinearLayout deleteFromBag,
      @NonNull AppCompatImageView deleteIcon, @NonNull RelativeLayout demoLayout,
      @NonNull AppCompatTextView incVat, @NonNull LinearLayout layout,
      @NonNull RelativeLayout layout1, @NonNull AppCompatTextView noQuantity,
      @NonNull NumberPicker numberPicker, @NonNull AppCompatTextView productAmount,
      @NonNull RelativeLayout productLayout, @NonNull AppCompatTextView productName,
      @NonNull LinearLayout productNameLayout, @NonNull AppCompatTextView productVariation,
      @NonNull AppCompatTextView subTotalAmountSymbol,
      @NonNull AppCompatTextView subTotalProductAmount, @NonNull LinearLayout subt,
      @NonNull AppCompatImageView vegNonVeg, @NonNull View view1) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.addonCheck = addonCheck;
    this.addonCheck1 = addonCheck1;
    this.addonsTitle = addonsTitle;
    this.amountSymbol = amountSymbol;
    this.as = as;
    this.beverageCheck = beverageCheck;
    this.beverageTitle = beverageTitle;
    this.cartImg = cartImg;
    this.container = container;
    this.delete = delete;
    this.deleteFromBag = deleteFromBag;
    this.deleteIcon = deleteIcon;
    this.demoLayout = demoLayout;
    this.incVat = incVat;
    this.layout = layout;
    this.layout1 = layout1;
    this.noQuantity = noQuantity;
    this.numberPicker = numberPicker;
    this.productAmount = productAmount;
    this.productLayout = productLayout;
    this.productName = productName;
    this.productNameLayout = productNameLayout;
    this.productVariation = productVariation;
    this.subTotalAmountSymbol = subTotalAmountSymbol;
    this.subTotalProductAmount = subTotalProductAmount;
    this.subt = subt;
    this.vegNonVeg = vegNonVeg;
    this.view1 = view1;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers can use
   * layout-specific methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params for, so the root's own
   * layout_ attributes are not applied until some container adds it with its own params.
   */
  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout_ attributes are turned into layout params for that
    // parent type. attachToRoot is false so the call returns the inflated root itself rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_cart_product, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attach case the root is already in parent before bind runs, so a bind failure here
    // leaves it added.
    return bind(root);
  }

  /**
   * Precondition: rootView must contain all 29 ids below and must itself be a RelativeLayout, or
   * construction fails with a ClassCastException.
   */
  @NonNull
  public static ItemCartProductBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Each step stores the id before looking it up, so a break leaves the right id behind. For
    // example, if action_container is found but addon_check is not, id still holds
    // R.id.addon_check, the constructor is skipped and the error names addon_check.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.addon_check;
      AppCompatTextView addonCheck = ViewBindings.findChildViewById(rootView, id);
      if (addonCheck == null) {
        break missingId;
      }

      id = R.id.addon_check1;
      AppCompatTextView addonCheck1 = ViewBindings.findChildViewById(rootView, id);
      if (addonCheck1 == null) {
        break missingId;
      }

      id = R.id.addons_title;
      AppCompatTextView addonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonsTitle == null) {
        break missingId;
      }

      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.as;
      LinearLayout as = ViewBindings.findChildViewById(rootView, id);
      if (as == null) {
        break missingId;
      }

      id = R.id.beverage_check;
      AppCompatTextView beverageCheck = ViewBindings.findChildViewById(rootView, id);
      if (beverageCheck == null) {
        break missingId;
      }

      id = R.id.beverage_title;
      AppCompatTextView beverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (beverageTitle == null) {
        break missingId;
      }

      id = R.id.cart_img;
      RoundedImageView cartImg = ViewBindings.findChildViewById(rootView, id);
      if (cartImg == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.delete_from_bag;
      LinearLayout deleteFromBag = ViewBindings.findChildViewById(rootView, id);
      if (deleteFromBag == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.demo_layout;
      RelativeLayout demoLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoLayout == null) {
        break missingId;
      }

      id = R.id.inc_vat;
      AppCompatTextView incVat = ViewBindings.findChildViewById(rootView, id);
      if (incVat == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      RelativeLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.no_quantity;
      AppCompatTextView noQuantity = ViewBindings.findChildViewById(rootView, id);
      if (noQuantity == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.product_amount;
      AppCompatTextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.product_layout;
      RelativeLayout productLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.product_variation;
      AppCompatTextView productVariation = ViewBindings.findChildViewById(rootView, id);
      if (productVariation == null) {
        break missingId;
      }

      id = R.id.sub_total_amount_symbol;
      AppCompatTextView subTotalAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (subTotalAmountSymbol == null) {
        break missingId;
      }

      id = R.id.sub_total_product_amount;
      AppCompatTextView subTotalProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (subTotalProductAmount == null) {
        break missingId;
      }

      id = R.id.subt;
      LinearLayout subt = ViewBindings.findChildViewById(rootView, id);
      if (subt == null) {
        break missingId;
      }

      id = R.id.veg_non_veg;
      AppCompatImageView vegNonVeg = ViewBindings.findChildViewById(rootView, id);
      if (vegNonVeg == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast comes after them, so a wrong root type
      // with all children present fails with a ClassCastException rather than the missing-view
      // error.
      return new ItemCartProductBinding((RelativeLayout) rootView, actionContainer, addonCheck,
          addonCheck1, addonsTitle, amountSymbol, as, beverageCheck, beverageTitle, cartImg,
          container, delete, deleteFromBag, deleteIcon, demoLayout, incVat, layout, layout1,
          noQuantity, numberPicker, productAmount, productLayout, productName, productNameLayout,
          productVariation, subTotalAmountSymbol, subTotalProductAmount, subt, vegNonVeg, view1);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
