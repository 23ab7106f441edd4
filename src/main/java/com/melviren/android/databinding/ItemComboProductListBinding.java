/*
 * Gives typed access to the 13 child views of the item_combo_product_list layout, rooted at a
 * RelativeLayout. Both inflate methods build the view tree and hand it to bind. bind looks up each
 * id in turn and constructs the binding only when all 13 are present. A missing view ends binding
 * with an exception naming its id, so a returned binding never holds a null field.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemComboProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amountSymbol;

  /**
   * A checkbox, so its checked state and change listeners come from the CompoundButton API that
   * AppCompatCheckBox inherits.
   */
  @NonNull
  public final AppCompatCheckBox button;

  @NonNull
  public final AppCompatTextView demoAmountSymbol;

  @NonNull
  public final AppCompatTextView demoProductAmount;

  @NonNull
  public final RelativeLayout layout;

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
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatImageView vegNonVeg;

  @NonNull
  public final AppCompatTextView viewMore;

  /**
   * Reached only from bind once all 13 lookups have succeeded; it stores each reference as given
   * and performs no checks of its own.
   */
  private ItemComboProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amountSymbol, @NonNull AppCompatCheckBox button,
      @NonNull AppCompatTextView demoAmountSymbol, @NonNull AppCompatTextView demoProductAmount,
      @NonNull RelativeLayout layout, @NonNull LinearLayout priceLayout,
      @NonNull LinearLayout priceLayout1, @NonNull AppCompatTextView productAmount,
      @NonNull AppCompatTextView productDescription, @NonNull RoundedImageView productImg,
      @NonNull AppCompatTextView productName, @NonNull AppCompatImageView vegNonVeg,
      @NonNull AppCompatTextView viewMore) {
    this.rootView = rootView;
    this.amountSymbol = amountSymbol;
    this.button = button;
    this.demoAmountSymbol = demoAmountSymbol;
    this.demoProductAmount = demoProductAmount;
    this.layout = layout;
    this.priceLayout = priceLayout;
    this.priceLayout1 = priceLayout1;
    this.productAmount = productAmount;
    this.productDescription = productDescription;
    this.productImg = productImg;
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
  public static ItemComboProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not applied, and the returned
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComboProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root itself, with parent used only
    // for layout params; attaching is handled separately below.
    View root = inflater.inflate(R.layout.item_combo_product_list, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached at this point, so an exception from bind leaves it inside
    // parent.
    return bind(root);
  }

  /**
   * Checks run from amount_symbol to view_more in the order written, and only the first id that is
   * absent gets reported.
   */
  @NonNull
  public static ItemComboProductListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks here with id untouched afterwards. For example, if every view
    // except view_more is present, the loop of checks reaches its last lookup, finds null, and id
    // still equals R.id.view_more for the error message.
    missingId: {
      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.button;
      AppCompatCheckBox button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      // Casting here means a root that is not a RelativeLayout fails with ClassCastException, and
      // only after all 13 children were found.
      return new ItemComboProductListBinding((RelativeLayout) rootView, amountSymbol, button,
          demoAmountSymbol, demoProductAmount, layout, priceLayout, priceLayout1, productAmount,
          productDescription, productImg, productName, vegNonVeg, viewMore);
    }
    // getResourceName gives the full package:id/name form, so the message identifies the view by
    // name, not by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
