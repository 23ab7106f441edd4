/*
 * Gives typed access to the item_recent_product layout: a RelativeLayout root and 23 required
 * descendants, among them a RoundedImageView and a NumberPicker from outside libraries. inflate
 * builds the view tree and passes it to bind. bind looks up each child by id in a fixed order and
 * assigns it to its declared type. The binding is built only if every lookup succeeds. The first
 * missing id stops bind with a NullPointerException that names it.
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

public final class ItemRecentProductBinding implements ViewBinding {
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
  public final LinearLayout closedLayout1;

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
   * Declared as plain View, so the layout may put any view class at R.id.line without breaking the
   * typed assignment in bind.
   */
  @NonNull
  public final View line;

  /**
   * The layout must declare this exact library class, or a subclass, at R.id.number_picker. The
   * generic lookup in bind casts its result on assignment, so another class there throws
   * ClassCastException. The same holds for productImg and RoundedImageView.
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
  public final AppCompatImageView vegNonVeg;

  @NonNull
  public final AppCompatTextView viewMore;

  /**
   * The arguments come from bind by position, in the same order as the fields. Adding or removing
   * a view means changing the field, this parameter list and the call at the end of bind together,
   * or values will land in the wrong fields.
   */
  private ItemRecentProductBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull AppCompatTextView addButton,
      @NonNull LinearLayout addToBag, @NonNull AppCompatTextView amountSymbol,
      @NonNull AppCompatTextView bestSeller, @NonNull LinearLayout bestSellerLayout,
      @NonNull LinearLayout closedLayout1, @NonNull RelativeLayout container,
      @NonNull AppCompatTextView customizable, @NonNull AppCompatTextView demoAmountSymbol,
      @NonNull AppCompatTextView demoProductAmount, @NonNull RelativeLayout layout,
      @NonNull View line, @NonNull NumberPicker numberPicker, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout priceLayout1, @NonNull AppCompatTextView productAmount,
      @NonNull AppCompatTextView productDescription, @NonNull RoundedImageView productImg,
      @NonNull AppCompatTextView productMessage, @NonNull AppCompatTextView productName,
      @NonNull AppCompatImageView vegNonVeg, @NonNull AppCompatTextView viewMore) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.addButton = addButton;
    this.addToBag = addToBag;
    this.amountSymbol = amountSymbol;
    this.bestSeller = bestSeller;
    this.bestSellerLayout = bestSellerLayout;
    this.closedLayout1 = closedLayout1;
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
    this.vegNonVeg = vegNonVeg;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false lets the inflater derive the root's layout params
    // from it without attaching. Attaching happens only through the explicit addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recent_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentProductBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the value from the last lookup survives a break
    // and can be reported below.
    int id;
    // The lookups stop at the first absent id. For example, a layout lacking both best_seller and
    // view_more fails at best_seller, so only that name appears in the message and view_more is
    // never checked.
    missingId: {
      // findChildViewById searches among rootView's children, so each of these ids must sit on a
      // descendant; an id placed only on the root itself comes back null and fails.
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

      id = R.id.closed_layout1;
      LinearLayout closedLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (closedLayout1 == null) {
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

      // Here R.id.layout must be a RelativeLayout. The coupon item binds the same id name as a
      // LinearLayout, so the expected class depends on which layout is being bound.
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

      id = R.id.veg_non_veg;
      AppCompatImageView vegNonVeg = ViewBindings.findChildViewById(rootView, id);
      if (vegNonVeg == null) {
        break missingId;
      }

      id = R.id.view_more;
      AppCompatTextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // The cast needs the root element of item_recent_product to be a RelativeLayout; otherwise
      // ClassCastException is thrown after all lookups have already passed.
      return new ItemRecentProductBinding((RelativeLayout) rootView, actionContainer, addButton,
          addToBag, amountSymbol, bestSeller, bestSellerLayout, closedLayout1, container,
          customizable, demoAmountSymbol, demoProductAmount, layout, line, numberPicker,
          priceLayout, priceLayout1, productAmount, productDescription, productImg, productMessage,
          productName, vegNonVeg, viewMore);
    }
    // getResourceName converts the failed integer id into its package:type/entry name for the
    // message. It runs only after a break, so id always holds a value from this layout's lookup
    // list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
