/*
 * Binds the product item layout: a RelativeLayout root with twenty-three required children. These
 * are eleven AppCompatTextViews, six LinearLayouts, two RelativeLayouts, an AppCompatImageView, a
 * RoundedImageView, a NumberPicker and one plain View. The inflate overloads build the root from
 * item_product and pass it to bind. bind resolves every child by id in the order the fields are
 * declared and calls the private constructor only once all are found. A missing child stops the
 * lookups and throws, so a returned holder has every field set and can be used without null
 * checks.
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

public final class ItemProductBinding implements ViewBinding {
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
   * Declared as a plain View, so any view type carrying R.id.line is accepted by bind without a
   * cast failure.
   */
  @NonNull
  public final View line;

  /**
   * NumberPicker here is the com.travijuu library class, not a platform widget. The layout must
   * use that class, or the assignment in bind throws ClassCastException.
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

  /**
   * RoundedImageView is the makeramen library's class. As with every field, the layout's view with
   * this id must be an instance of this exact type or a subclass.
   */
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
   * Private. bind is its sole caller and passes the root plus the twenty-three children in field
   * order.
   */
  private ItemProductBinding(@NonNull RelativeLayout rootView,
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
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A given parent only shapes the root's layout params before
    // bind runs.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      // Attaching by hand requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // With twenty-three lookups, a miss near the end is found only after all earlier searches. For
    // example, if view_more is absent, twenty-two views are found first and the break leaves id at
    // R.id.view_more.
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

      // R.id.layout is also used by ItemPastOrderDetailsBinding. The lookup only covers views
      // under this rootView, so the two layouts do not clash.
      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.line;
      // Nothing narrower than View is required here, so only an absent view can fail this step.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.number_picker;
      // The type check for NumberPicker happens at this assignment, before the null check. A view
      // of the wrong type throws ClassCastException rather than the missing-view
      // NullPointerException.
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

      // The root must itself be a RelativeLayout. Any other root type fails this cast even though
      // all twenty-three lookups succeeded.
      return new ItemProductBinding((RelativeLayout) rootView, actionContainer, addButton, addToBag,
          amountSymbol, bestSeller, bestSellerLayout, closedLayout1, container, customizable,
          demoAmountSymbol, demoProductAmount, layout, line, numberPicker, priceLayout,
          priceLayout1, productAmount, productDescription, productImg, productMessage, productName,
          vegNonVeg, viewMore);
    }
    // Reached only through a break, with id still holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
