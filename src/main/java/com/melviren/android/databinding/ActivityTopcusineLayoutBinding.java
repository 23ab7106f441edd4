/*
 * Binds the views of the activity_topcusine_layout layout to typed final fields in the same way as
 * the top-brand binding, with its own set of ids. Both inflate methods funnel into bind, which
 * looks up each required child beneath the root in a fixed order. Only when all are present does
 * it build the object through the private constructor; otherwise it throws a NullPointerException
 * naming the first missing id. The fields are final and hold no other state.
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

public final class ActivityTopcusineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final RecyclerView brandsRecyclerview;

  @NonNull
  public final SwitchCompat filter;

  @NonNull
  public final AppCompatImageView homviewCartImage;

  /**
   * This field is a RelativeLayout here, whereas the top-brand binding types a field of the same
   * name as a LinearLayout. Code that shares logic between the two screens cannot treat these
   * fields as one type.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final AppCompatImageView noCart;

  /**
   * Looked up under R.id.no_item_status, not under R.id.noItemStatus as in the top-brand binding,
   * although the field name is the same.
   */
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
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final RelativeLayout viewCartDialog;

  @NonNull
  public final LinearLayout viewCartIcon;

  /**
   * Only bind calls this, after confirming that every argument is non-null.
   */
  private ActivityTopcusineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amountSymbol, @NonNull AppCompatImageView backButton,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView brandsRecyclerview,
      @NonNull SwitchCompat filter, @NonNull AppCompatImageView homviewCartImage,
      @NonNull RelativeLayout layoutTitle, @NonNull AppCompatImageView noCart,
      @NonNull RelativeLayout noItemStatus, @NonNull AppCompatTextView noOfItems,
      @NonNull AppCompatTextView recipePrice, @NonNull AppCompatTextView restaurantView,
      @NonNull AppCompatTextView s, @NonNull AppCompatTextView statusTxt,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout toolbarLayout,
      @NonNull RelativeLayout viewCartDialog, @NonNull LinearLayout viewCartIcon) {
    this.rootView = rootView;
    this.amountSymbol = amountSymbol;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.brandsRecyclerview = brandsRecyclerview;
    this.filter = filter;
    this.homviewCartImage = homviewCartImage;
    this.layoutTitle = layoutTitle;
    this.noCart = noCart;
    this.noItemStatus = noItemStatus;
    this.noOfItems = noOfItems;
    this.recipePrice = recipePrice;
    this.restaurantView = restaurantView;
    this.s = s;
    this.statusTxt = statusTxt;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.viewCartDialog = viewCartDialog;
    this.viewCartIcon = viewCartIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopcusineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopcusineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching is left to the next step so
    // that bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_topcusine_layout, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopcusineLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // On the first null lookup, control breaks here with id set to that view's id. Example: if
    // every view up to recipe_price is found but restaurant_view is not, id is
    // R.id.restaurant_view and the remaining lookups are skipped.
    missingId: {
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

      id = R.id.brands_recyclerview;
      RecyclerView brandsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (brandsRecyclerview == null) {
        break missingId;
      }

      id = R.id.filter;
      SwitchCompat filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.homview_cart_image;
      AppCompatImageView homviewCartImage = ViewBindings.findChildViewById(rootView, id);
      if (homviewCartImage == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The generic findChildViewById result is cast to RelativeLayout here, so a view with this
      // id but a different class throws ClassCastException rather than being treated as missing.
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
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

      // Reached only after all 18 lookups succeed. The argument order must match the constructor,
      // because several adjacent parameters share a type and a swap would compile silently.
      return new ActivityTopcusineLayoutBinding((RelativeLayout) rootView, amountSymbol, backButton,
          bottomContainer, brandsRecyclerview, filter, homviewCartImage, layoutTitle, noCart,
          noItemStatus, noOfItems, recipePrice, restaurantView, s, statusTxt, title, toolbarLayout,
          viewCartDialog, viewCartIcon);
    }
    // Turns the saved id into its full resource name for the exception message. This path never
    // returns a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
