/*
 * Binds the views of one inflated activity_offer_res_layout layout to typed, non-null fields,
 * including a SwitchCompat, a RecyclerView and the views for the cart and the empty state. The two
 * inflate overloads inflate the layout and pass its root to bind. bind searches below that root
 * for seventeen child views in alphabetical id order. It constructs the binding only when every
 * view is found, and otherwise throws an exception naming the first id that is missing. One
 * instance serves one inflated layout, and getRoot returns the view that was bound.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ActivityOfferResLayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns it, so it is the view to show
   * or attach.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is set only once, by the constructor, and bind guarantees that each one is
   * non-null before the constructor runs.
   */
  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final SwitchCompat filter;

  @NonNull
  public final AppCompatImageView homviewCartImage;

  @NonNull
  public final RecyclerView listRadio;

  @NonNull
  public final AppCompatImageView noCart;

  @NonNull
  public final RelativeLayout noItemStatus;

  @NonNull
  public final AppCompatTextView noOfItems;

  @NonNull
  public final AppCompatTextView recipePrice;

  @NonNull
  public final AppCompatTextView restaurantView;

  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final AppCompatTextView statusTxt;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final RelativeLayout viewCartDialog;

  @NonNull
  public final LinearLayout viewCartIcon;

  /**
   * Private, so instances are built only by bind after all seventeen lookups have succeeded; the
   * argument order must match the order of the fields.
   */
  private ActivityOfferResLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amountSymbol, @NonNull AppCompatImageView backButton,
      @NonNull LinearLayout bottomContainer, @NonNull SwitchCompat filter,
      @NonNull AppCompatImageView homviewCartImage, @NonNull RecyclerView listRadio,
      @NonNull AppCompatImageView noCart, @NonNull RelativeLayout noItemStatus,
      @NonNull AppCompatTextView noOfItems, @NonNull AppCompatTextView recipePrice,
      @NonNull AppCompatTextView restaurantView, @NonNull AppCompatTextView s,
      @NonNull AppCompatTextView statusTxt, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle, @NonNull RelativeLayout viewCartDialog,
      @NonNull LinearLayout viewCartIcon) {
    this.rootView = rootView;
    this.amountSymbol = amountSymbol;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.filter = filter;
    this.homviewCartImage = homviewCartImage;
    this.listRadio = listRadio;
    this.noCart = noCart;
    this.noItemStatus = noItemStatus;
    this.noOfItems = noOfItems;
    this.recipePrice = recipePrice;
    this.restaurantView = restaurantView;
    this.s = s;
    this.statusTxt = statusTxt;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.viewCartDialog = viewCartDialog;
    this.viewCartIcon = viewCartIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOfferResLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and no attach, so the inflated root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferResLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so that bind receives the layout's root and not the
    // parent; attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.activity_offer_res_layout, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferResLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after the block can name the lookup that
    // failed.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the view that was not
      // found.
      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.filter;
      // The lookup is generic, so a view with this id of another type causes ClassCastException
      // here instead of the missing-id message.
      SwitchCompat filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.homview_cart_image;
      AppCompatImageView homviewCartImage = ViewBindings.findChildViewById(rootView, id);
      if (homviewCartImage == null) {
        break missingId;
      }

      id = R.id.list_radio;
      // Like every lookup here, this searches only the root's descendants, so an id placed on the
      // root itself would count as missing.
      RecyclerView listRadio = ViewBindings.findChildViewById(rootView, id);
      if (listRadio == null) {
        break missingId;
      }

      id = R.id.no_cart;
      AppCompatImageView noCart = ViewBindings.findChildViewById(rootView, id);
      if (noCart == null) {
        break missingId;
      }

      id = R.id.no_item_status;
      RelativeLayout noItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (noItemStatus == null) {
        break missingId;
      }

      id = R.id.no_of_items;
      AppCompatTextView noOfItems = ViewBindings.findChildViewById(rootView, id);
      if (noOfItems == null) {
        break missingId;
      }

      id = R.id.recipe_price;
      AppCompatTextView recipePrice = ViewBindings.findChildViewById(rootView, id);
      if (recipePrice == null) {
        break missingId;
      }

      id = R.id.restaurant_view;
      AppCompatTextView restaurantView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantView == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.status_txt;
      AppCompatTextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_cart_dialog;
      RelativeLayout viewCartDialog = ViewBindings.findChildViewById(rootView, id);
      if (viewCartDialog == null) {
        break missingId;
      }

      id = R.id.view_cart_icon;
      LinearLayout viewCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewCartIcon == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups succeeded; the root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityOfferResLayoutBinding((RelativeLayout) rootView, amountSymbol, backButton,
          bottomContainer, filter, homviewCartImage, listRadio, noCart, noItemStatus, noOfItems,
          recipePrice, restaurantView, s, statusTxt, toolbarLayout, toolbarTitle, viewCartDialog,
          viewCartIcon);
    }
    // For example, if every view up to no_cart is found but no_item_status is absent, id holds
    // no_item_status, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
