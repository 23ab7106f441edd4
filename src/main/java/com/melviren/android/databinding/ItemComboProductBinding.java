/*
 * Holds typed references to the 21 child views of the item_combo_product layout, so callers do not
 * repeat id lookups. Callers either inflate the layout through one of the two inflate methods,
 * which pass the new root to bind, or call bind directly on a view already built from that layout.
 * bind resolves every id in a fixed order and constructs the binding only once all of them are
 * found; otherwise it throws, so an instance never holds a missing view. The root must be a
 * RelativeLayout, and getRoot returns it.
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

public final class ItemComboProductBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; it is the same object passed
   * to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatTextView addButton;

  @NonNull
  public final LinearLayout addToBag;

  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final AppCompatTextView bestSeller;

  @NonNull
  public final LinearLayout bestSellerLayout;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatTextView customizable;

  @NonNull
  public final AppCompatTextView demoAmountSymbol;

  @NonNull
  public final AppCompatTextView demoProductAmount;

  @NonNull
  public final AppCompatTextView incVat;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Bound as a plain View, so callers need a cast for anything beyond View methods; any view type
   * with this id passes the lookup.
   */
  @NonNull
  public final View line;

  /**
   * The view with this id must be this library's NumberPicker or a subclass; any other type fails
   * its assignment in bind with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final LinearLayout priceLayout1;

  @NonNull
  public final AppCompatTextView productAmount;

  @NonNull
  public final RoundedImageView productImg;

  @NonNull
  public final AppCompatTextView productMessage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatImageView vegNonVeg;

  /**
   * Only bind calls this, after every lookup has succeeded, so each public field is non-null for
   * the life of the binding; the arguments are stored as given, with no checks of their own.
   */
  private ItemComboProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull AppCompatTextView addButton,
      @NonNull LinearLayout addToBag, @NonNull AppCompatTextView amountSymbol,
      @NonNull AppCompatTextView bestSeller, @NonNull LinearLayout bestSellerLayout,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView customizable,
      @NonNull AppCompatTextView demoAmountSymbol, @NonNull AppCompatTextView demoProductAmount,
      @NonNull AppCompatTextView incVat, @NonNull RelativeLayout layout, @NonNull View line,
      @NonNull NumberPicker numberPicker, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout priceLayout1, @NonNull AppCompatTextView productAmount,
      @NonNull RoundedImageView productImg, @NonNull AppCompatTextView productMessage,
      @NonNull AppCompatTextView productName, @NonNull AppCompatImageView vegNonVeg) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.addButton = addButton;
    this.addToBag = addToBag;
    this.amountSymbol = amountSymbol;
    this.bestSeller = bestSeller;
    this.bestSellerLayout = bestSellerLayout;
    this.container = container;
    this.customizable = customizable;
    this.demoAmountSymbol = demoAmountSymbol;
    this.demoProductAmount = demoProductAmount;
    this.incVat = incVat;
    this.layout = layout;
    this.line = line;
    this.numberPicker = numberPicker;
    this.priceLayout = priceLayout;
    this.priceLayout1 = priceLayout1;
    this.productAmount = productAmount;
    this.productImg = productImg;
    this.productMessage = productMessage;
    this.productName = productName;
    this.vegNonVeg = vegNonVeg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against, and
   * the caller must attach the returned root itself.
   */
  @NonNull
  public static ItemComboProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent; a
    // non-null parent still supplies layout params for the root, and attaching is done below by
    // hand.
    View root = inflater.inflate(R.layout.item_combo_product, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception leaves the new root already
    // attached to parent.
    return bind(root);
  }

  /**
   * Resolves the 21 ids one by one and stops at the first id with no matching view, so when
   * several views are missing, only the earliest one in this order is reported.
   */
  @NonNull
  public static ItemComboProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return below, with id still holding the value
    // assigned last. For example, if action_container and add_button are found but add_to_bag is
    // not, id holds R.id.add_to_bag when control reaches the error path.
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.add_button;
      AppCompatTextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_to_bag;
      LinearLayout addToBag = ViewBindings.findChildViewById(rootView, id);
      if (addToBag == null) {
        break missingId;
      }

      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.best_seller;
      AppCompatTextView bestSeller = ViewBindings.findChildViewById(rootView, id);
      if (bestSeller == null) {
        break missingId;
      }

      id = R.id.best_seller_layout;
      LinearLayout bestSellerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bestSellerLayout == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.customizable;
      AppCompatTextView customizable = ViewBindings.findChildViewById(rootView, id);
      if (customizable == null) {
        break missingId;
      }

      id = R.id.demo_amount_symbol;
      AppCompatTextView demoAmountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (demoAmountSymbol == null) {
        break missingId;
      }

      id = R.id.demo_product_amount;
      AppCompatTextView demoProductAmount = ViewBindings.findChildViewById(rootView, id);
      if (demoProductAmount == null) {
        break missingId;
      }

      id = R.id.inc_vat;
      AppCompatTextView incVat = ViewBindings.findChildViewById(rootView, id);
      if (incVat == null) {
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

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.price_layout1;
      LinearLayout priceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout1 == null) {
        break missingId;
      }

      id = R.id.product_amount;
      AppCompatTextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.product_img;
      RoundedImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.product_message;
      AppCompatTextView productMessage = ViewBindings.findChildViewById(rootView, id);
      if (productMessage == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.veg_non_veg;
      AppCompatImageView vegNonVeg = ViewBindings.findChildViewById(rootView, id);
      if (vegNonVeg == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; a root of any other type fails here with
      // ClassCastException, but only after every lookup has passed.
      return new ItemComboProductBinding((RelativeLayout) rootView, actionContainer, addButton,
          addToBag, amountSymbol, bestSeller, bestSellerLayout, container, customizable,
          demoAmountSymbol, demoProductAmount, incVat, layout, line, numberPicker, priceLayout,
          priceLayout1, productAmount, productImg, productMessage, productName, vegNonVeg);
    }
    // Turns the numeric id into its full resource name, of the form package:id/add_to_bag with the
    // app's package in front, so the message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate method catches this exception, so it leaves through whichever entry point
    // the caller used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
