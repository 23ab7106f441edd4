/*
 * Binds a card layout rooted at a CardView to twenty-three child views found by ID, plus the root
 * itself, so callers get typed, final references instead of repeated lookups. Either inflate
 * overload builds the tree from item_single_recipe and passes its root to bind. bind resolves each
 * child in a fixed order and builds the instance through the private constructor. No lookup is
 * optional: the first absent ID stops binding with an exception that names it. Once built, the
 * object never changes, since every field is final.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemSingleRecipeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout addonLayout;

  @NonNull
  public final AppCompatTextView addonsAmount;

  @NonNull
  public final AppCompatTextView addonsTitle;

  /**
   * This is a container, not text: bind requires R.id.amount to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout amount;

  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final AppCompatTextView amountSymbol1;

  @NonNull
  public final LinearLayout bevLayout;

  @NonNull
  public final LinearLayout beveAmount;

  @NonNull
  public final AppCompatTextView beveAmountSymbol1;

  @NonNull
  public final AppCompatTextView beverageAmount;

  @NonNull
  public final AppCompatTextView beverageName;

  /**
   * Same object as the root returned by getRoot; bind fills it by casting rootView rather than by
   * a child lookup.
   */
  @NonNull
  public final CardView cardContentRoot;

  @NonNull
  public final AppCompatTextView demoAmountSymbol;

  @NonNull
  public final AppCompatTextView demoProductAmount;

  @NonNull
  public final AppCompatTextView incVat;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final AppCompatTextView productAmount;

  @NonNull
  public final LinearLayout productAmountLayout;

  @NonNull
  public final AppCompatTextView productDescription;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView productQuantity;

  @NonNull
  public final AppCompatTextView productWeight;

  @NonNull
  public final LinearLayout subTotalLayout;

  /**
   * Typed as a plain View, so a view of any class with this ID is accepted.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null.
   */
  private ItemSingleRecipeBinding(@NonNull CardView rootView, @NonNull LinearLayout addonLayout,
      @NonNull AppCompatTextView addonsAmount, @NonNull AppCompatTextView addonsTitle,
      @NonNull LinearLayout amount, @NonNull AppCompatTextView amountSymbol,
      @NonNull AppCompatTextView amountSymbol1, @NonNull LinearLayout bevLayout,
      @NonNull LinearLayout beveAmount, @NonNull AppCompatTextView beveAmountSymbol1,
      @NonNull AppCompatTextView beverageAmount, @NonNull AppCompatTextView beverageName,
      @NonNull CardView cardContentRoot, @NonNull AppCompatTextView demoAmountSymbol,
      @NonNull AppCompatTextView demoProductAmount, @NonNull AppCompatTextView incVat,
      @NonNull LinearLayout name, @NonNull AppCompatTextView productAmount,
      @NonNull LinearLayout productAmountLayout, @NonNull AppCompatTextView productDescription,
      @NonNull AppCompatTextView productName, @NonNull AppCompatTextView productQuantity,
      @NonNull AppCompatTextView productWeight, @NonNull LinearLayout subTotalLayout,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.addonLayout = addonLayout;
    this.addonsAmount = addonsAmount;
    this.addonsTitle = addonsTitle;
    this.amount = amount;
    this.amountSymbol = amountSymbol;
    this.amountSymbol1 = amountSymbol1;
    this.bevLayout = bevLayout;
    this.beveAmount = beveAmount;
    this.beveAmountSymbol1 = beveAmountSymbol1;
    this.beverageAmount = beverageAmount;
    this.beverageName = beverageName;
    this.cardContentRoot = cardContentRoot;
    this.demoAmountSymbol = demoAmountSymbol;
    this.demoProductAmount = demoProductAmount;
    this.incVat = incVat;
    this.name = name;
    this.productAmount = productAmount;
    this.productAmountLayout = productAmountLayout;
    this.productDescription = productDescription;
    this.productName = productName;
    this.productQuantity = productQuantity;
    this.productWeight = productWeight;
    this.subTotalLayout = subTotalLayout;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView passed to the constructor, the same object held in cardContentRoot.
    return rootView;
  }

  @NonNull
  public static ItemSingleRecipeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the inflated root are not turned into layout params
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleRecipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params that suit parent
    // without attaching it. addView below attaches it only when attachToParent is true, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_single_recipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleRecipeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the error path with id still holding the
    // ID that failed. The block can only be left normally by returning.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first one here is
      // reported. For example, if both amount and view_line are absent, the message names amount.
      id = R.id.addon_layout;
      // The generic result is cast to LinearLayout at this assignment, so a view of another class
      // under this ID fails with ClassCastException rather than taking the null break.
      LinearLayout addonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonLayout == null) {
        break missingId;
      }

      // Every step repeats one pattern: set id first, then look up, so the error path always
      // reports the ID of the step that failed.
      id = R.id.addons_amount;
      AppCompatTextView addonsAmount = ViewBindings.findChildViewById(rootView, id);
      if (addonsAmount == null) {
        break missingId;
      }

      id = R.id.addons_title;
      AppCompatTextView addonsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonsTitle == null) {
        break missingId;
      }

      id = R.id.amount;
      LinearLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.amount_symbol1;
      AppCompatTextView amountSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol1 == null) {
        break missingId;
      }

      id = R.id.bev_layout;
      LinearLayout bevLayout = ViewBindings.findChildViewById(rootView, id);
      if (bevLayout == null) {
        break missingId;
      }

      id = R.id.beve_amount;
      LinearLayout beveAmount = ViewBindings.findChildViewById(rootView, id);
      if (beveAmount == null) {
        break missingId;
      }

      id = R.id.beve_amount_symbol1;
      AppCompatTextView beveAmountSymbol1 = ViewBindings.findChildViewById(rootView, id);
      if (beveAmountSymbol1 == null) {
        break missingId;
      }

      id = R.id.beverage_amount;
      AppCompatTextView beverageAmount = ViewBindings.findChildViewById(rootView, id);
      if (beverageAmount == null) {
        break missingId;
      }

      id = R.id.beverage_name;
      AppCompatTextView beverageName = ViewBindings.findChildViewById(rootView, id);
      if (beverageName == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because a child lookup does not match rootView
      // itself; rootView must therefore be a CardView.
      CardView cardContentRoot = (CardView) rootView;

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

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product_amount;
      AppCompatTextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      id = R.id.product_amount_layout;
      LinearLayout productAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (productAmountLayout == null) {
        break missingId;
      }

      id = R.id.product_description;
      AppCompatTextView productDescription = ViewBindings.findChildViewById(rootView, id);
      if (productDescription == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_quantity;
      AppCompatTextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      id = R.id.product_weight;
      AppCompatTextView productWeight = ViewBindings.findChildViewById(rootView, id);
      if (productWeight == null) {
        break missingId;
      }

      id = R.id.sub_total_layout;
      LinearLayout subTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTotalLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; rootView is passed both as the root
      // and as cardContentRoot.
      return new ItemSingleRecipeBinding((CardView) rootView, addonLayout, addonsAmount,
          addonsTitle, amount, amountSymbol, amountSymbol1, bevLayout, beveAmount,
          beveAmountSymbol1, beverageAmount, beverageName, cardContentRoot, demoAmountSymbol,
          demoProductAmount, incVat, name, productAmount, productAmountLayout, productDescription,
          productName, productQuantity, productWeight, subTotalLayout, viewLine);
    }
    // getResourceName turns the failing integer ID into its full resource name for the message;
    // for example, a missing inc_vat yields a name ending in id/inc_vat.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here at bind time, not at a later access
    // to one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
