/*
 * Gives code one object that holds every child view of the item_search_product layout, so callers
 * use final fields instead of calling findViewById again and again. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or call bind directly on
 * a view already inflated from that layout. bind looks up twenty-three child ids in a fixed order
 * and builds the object only once every one was found, so every public field is non-null after
 * construction. The first missing id ends the lookup with a NullPointerException that names that
 * id. The layout's root must be a RelativeLayout, because bind casts it to one.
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

/**
 * Every field is final and set once in the private constructor, so bind and the two inflate
 * methods are the only ways to get an instance; the view references never change after that.
 */
public final class ItemSearchProductBinding implements ViewBinding {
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
  public final RelativeLayout layout;

  /**
   * Typed as plain View, so the layout may use any view class under this id, and callers get only
   * View methods.
   */
  @NonNull
  public final View line;

  /**
   * Comes from the travijuu NumberPicker library; whatever view carries number_picker is assigned
   * to this type in bind, so a layout using another class fails there with ClassCastException.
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
  public final AppCompatTextView productDescription;

  @NonNull
  public final RoundedImageView productImg;

  @NonNull
  public final AppCompatTextView productMessage;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView searchTitle;

  @NonNull
  public final LinearLayout shopDetails;

  @NonNull
  public final AppCompatImageView vegNonVeg;

  private ItemSearchProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull AppCompatTextView addButton,
      @NonNull LinearLayout addToBag, @NonNull AppCompatTextView amountSymbol,
      @NonNull AppCompatTextView bestSeller, @NonNull LinearLayout bestSellerLayout,
      @NonNull RelativeLayout container, @NonNull AppCompatTextView customizable,
      @NonNull AppCompatTextView demoAmountSymbol, @NonNull AppCompatTextView demoProductAmount,
      @NonNull RelativeLayout layout, @NonNull View line, @NonNull NumberPicker numberPicker,
      @NonNull LinearLayout priceLayout, @NonNull LinearLayout priceLayout1,
      @NonNull AppCompatTextView productAmount, @NonNull AppCompatTextView productDescription,
      @NonNull RoundedImageView productImg, @NonNull AppCompatTextView productMessage,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView searchTitle,
      @NonNull LinearLayout shopDetails, @NonNull AppCompatImageView vegNonVeg) {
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
    this.layout = layout;
    this.line = line;
    this.numberPicker = numberPicker;
    this.priceLayout = priceLayout;
    this.priceLayout1 = priceLayout1;
    this.productAmount = productAmount;
    this.productDescription = productDescription;
    this.productImg = productImg;
    this.productMessage = productMessage;
    this.productName = productName;
    this.searchTitle = searchTitle;
    this.shopDetails = shopDetails;
    this.vegNonVeg = vegNonVeg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container and the view is not attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout parameters that suit it, but always passes
    // false for attaching. Attaching here would make inflate return the parent instead of the item
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_search_product, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent this addView call
    // throws NullPointerException even though the parameter is @Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from item_search_product; it only looks views up and changes
   * nothing in the hierarchy.
   */
  @NonNull
  public static ItemSearchProductBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read it. It always
    // holds the last id tried, so after a break it names the missing view.
    int id;
    // The labeled block works as an early exit: each failed lookup breaks out to the throw below,
    // and only a run that passes every check reaches the return. If several views are missing, the
    // one reported is the first in this order; with both action_container and add_button absent,
    // the message names action_container.
    missingId: {
      id = R.id.action_container;
      // Returns null when no view under rootView carries the id. The variable's declared type
      // fixes the expected class, so a view of the wrong class shows up as a ClassCastException,
      // not as null.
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

      id = R.id.product_description;
      AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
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

      id = R.id.search_title;
      AppCompatTextView searchTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle == null) {
        break missingId;
      }

      id = R.id.shop_details;
      LinearLayout shopDetails = ViewBindings.findChildViewById(rootView, id);
      if (shopDetails == null) {
        break missingId;
      }

      id = R.id.veg_non_veg;
      AppCompatImageView vegNonVeg = ViewBindings.findChildViewById(rootView, id);
      if (vegNonVeg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root fails
      // here with ClassCastException.
      return new ItemSearchProductBinding((RelativeLayout) rootView, actionContainer, addButton,
          addToBag, amountSymbol, bestSeller, bestSellerLayout, container, customizable,
          demoAmountSymbol, demoProductAmount, layout, line, numberPicker, priceLayout,
          priceLayout1, productAmount, productDescription, productImg, productMessage, productName,
          searchTitle, shopDetails, vegNonVeg);
    }
    // getResourceName turns the integer id into its full package:type/entry resource name, so the
    // message says which view is missing rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return honest, and callers never
    // receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
