/*
 * Gives typed access to the views of the activity_service_search_layout layout, so callers reach
 * each child through a field instead of repeated id lookups. The inflate overloads inflate the
 * layout and hand its root to bind; callers that already hold an inflated root call bind directly.
 * bind resolves 32 required children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. Only when every child is found does it cast the root to RelativeLayout
 * and pass all the views to the private constructor, which stores them in final fields.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the stored root; instances
 * come only from bind, because the constructor is private.
 */
public final class ActivityServiceSearchLayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root it receives; a root of another type fails
   * with ClassCastException, but only after all child lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the child bind found under the id spelled in snake_case, for example
   * amountSymbol from R.id.amount_symbol, homviewCartImage from R.id.homview_cart_image and
   * bottomContainer2 from R.id.bottom_container2.
   */
  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final LinearLayout bottomContainer2;

  @NonNull
  public final AppCompatTextView cartCount;

  @NonNull
  public final ImageView cartIcon;

  @NonNull
  public final AppCompatTextView cartTitle;

  @NonNull
  public final RelativeLayout categoryButton;

  @NonNull
  public final SwitchCompat filter;

  @NonNull
  public final RelativeLayout homeButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final AppCompatImageView homviewCartImage;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final RecyclerView listRadio;

  @NonNull
  public final AppCompatTextView no;

  @NonNull
  public final AppCompatImageView noCart;

  @NonNull
  public final RelativeLayout noItemStatus;

  @NonNull
  public final AppCompatTextView noOfItems;

  @NonNull
  public final AppCompatTextView productView;

  @NonNull
  public final RelativeLayout profileButton;

  @NonNull
  public final AppCompatTextView profileTitle;

  @NonNull
  public final AppCompatTextView recipePrice;

  @NonNull
  public final AppCompatTextView restaurantView;

  @NonNull
  public final RelativeLayout resultScreen;

  @NonNull
  public final SearchView searchKeyword;

  @NonNull
  public final ImageView searchPlace;

  @NonNull
  public final AppCompatTextView searchTitle1;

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
   * Parameters arrive in the same order as the fields and as the arguments in bind; many share a
   * type such as AppCompatTextView, so swapping two would still compile and silently bind the
   * wrong view.
   */
  private ActivityServiceSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amountSymbol, @NonNull AppCompatImageView backButton,
      @NonNull LinearLayout bottomContainer, @NonNull LinearLayout bottomContainer2,
      @NonNull AppCompatTextView cartCount, @NonNull ImageView cartIcon,
      @NonNull AppCompatTextView cartTitle, @NonNull RelativeLayout categoryButton,
      @NonNull SwitchCompat filter, @NonNull RelativeLayout homeButton,
      @NonNull AppCompatTextView homeTitle, @NonNull AppCompatImageView homviewCartImage,
      @NonNull LinearLayout layoutSearch, @NonNull RecyclerView listRadio,
      @NonNull AppCompatTextView no, @NonNull AppCompatImageView noCart,
      @NonNull RelativeLayout noItemStatus, @NonNull AppCompatTextView noOfItems,
      @NonNull AppCompatTextView productView, @NonNull RelativeLayout profileButton,
      @NonNull AppCompatTextView profileTitle, @NonNull AppCompatTextView recipePrice,
      @NonNull AppCompatTextView restaurantView, @NonNull RelativeLayout resultScreen,
      @NonNull SearchView searchKeyword, @NonNull ImageView searchPlace,
      @NonNull AppCompatTextView searchTitle1, @NonNull AppCompatTextView statusTxt,
      @NonNull RelativeLayout toolbarLayout, @NonNull AppCompatTextView toolbarTitle,
      @NonNull RelativeLayout viewCartDialog, @NonNull LinearLayout viewCartIcon) {
    // Only references are stored, so every field is the live view object inside the inflated
    // hierarchy, and changes made through a field show on screen.
    this.rootView = rootView;
    this.amountSymbol = amountSymbol;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.bottomContainer2 = bottomContainer2;
    this.cartCount = cartCount;
    this.cartIcon = cartIcon;
    this.cartTitle = cartTitle;
    this.categoryButton = categoryButton;
    this.filter = filter;
    this.homeButton = homeButton;
    this.homeTitle = homeTitle;
    this.homviewCartImage = homviewCartImage;
    this.layoutSearch = layoutSearch;
    this.listRadio = listRadio;
    this.no = no;
    this.noCart = noCart;
    this.noItemStatus = noItemStatus;
    this.noOfItems = noOfItems;
    this.productView = productView;
    this.profileButton = profileButton;
    this.profileTitle = profileTitle;
    this.recipePrice = recipePrice;
    this.restaurantView = restaurantView;
    this.resultScreen = resultScreen;
    this.searchKeyword = searchKeyword;
    this.searchPlace = searchPlace;
    this.searchTitle1 = searchTitle1;
    this.statusTxt = statusTxt;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.viewCartDialog = viewCartDialog;
    this.viewCartIcon = viewCartIcon;
  }

  /**
   * Returns the layout's root view, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root's layout_* attributes are not turned into
   * LayoutParams until a caller adds the view to a container.
   */
  @NonNull
  public static ActivityServiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; a null parent then fails at addView with
   * a NullPointerException.
   */
  @NonNull
  public static ActivityServiceSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, because inflating with
    // attach true would return the parent rather than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_service_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a child is missing the root is already
    // attached to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or an equivalent hierarchy holding every listed id
   * below it. Lookups search under rootView, and each result is assigned to the local variable's
   * declared type.
   */
  @NonNull
  public static ActivityServiceSearchLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // A break from this labeled block skips the return and reaches the error path, carrying the id
    // most recently assigned. For example, if amount_symbol and back_button are found but
    // bottom_container is not, id holds R.id.bottom_container when the block is left.
    missingId: {
      // Assigning id before each lookup is what lets the error path report the exact child that
      // failed; reordering these pairs changes only which missing id is reported first.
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

      id = R.id.bottom_container2;
      LinearLayout bottomContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer2 == null) {
        break missingId;
      }

      id = R.id.cart_count;
      AppCompatTextView cartCount = ViewBindings.findChildViewById(rootView, id);
      if (cartCount == null) {
        break missingId;
      }

      id = R.id.cart_icon;
      ImageView cartIcon = ViewBindings.findChildViewById(rootView, id);
      if (cartIcon == null) {
        break missingId;
      }

      id = R.id.cart_title;
      AppCompatTextView cartTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartTitle == null) {
        break missingId;
      }

      id = R.id.category_button;
      RelativeLayout categoryButton = ViewBindings.findChildViewById(rootView, id);
      if (categoryButton == null) {
        break missingId;
      }

      id = R.id.filter;
      SwitchCompat filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.home_button;
      RelativeLayout homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.home_title;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.homview_cart_image;
      AppCompatImageView homviewCartImage = ViewBindings.findChildViewById(rootView, id);
      if (homviewCartImage == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // Bound as a RecyclerView, so the view under list_radio in the layout must be that class or
      // a subclass.
      id = R.id.list_radio;
      RecyclerView listRadio = ViewBindings.findChildViewById(rootView, id);
      if (listRadio == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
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

      id = R.id.product_view;
      AppCompatTextView productView = ViewBindings.findChildViewById(rootView, id);
      if (productView == null) {
        break missingId;
      }

      id = R.id.profile_button;
      RelativeLayout profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.profile_title;
      AppCompatTextView profileTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileTitle == null) {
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

      id = R.id.result_screen;
      RelativeLayout resultScreen = ViewBindings.findChildViewById(rootView, id);
      if (resultScreen == null) {
        break missingId;
      }

      // This is the AndroidX SearchView, not the framework one, so the layout must declare the
      // appcompat class for the lookup to return a matching type.
      id = R.id.search_keyword;
      SearchView searchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (searchKeyword == null) {
        break missingId;
      }

      id = R.id.search_place;
      ImageView searchPlace = ViewBindings.findChildViewById(rootView, id);
      if (searchPlace == null) {
        break missingId;
      }

      id = R.id.search_title1;
      AppCompatTextView searchTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (searchTitle1 == null) {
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

      // Reached only when all 32 children are non-null; the root cast happens here, after the
      // lookups.
      return new ActivityServiceSearchLayoutBinding((RelativeLayout) rootView, amountSymbol,
          backButton, bottomContainer, bottomContainer2, cartCount, cartIcon, cartTitle,
          categoryButton, filter, homeButton, homeTitle, homviewCartImage, layoutSearch, listRadio,
          no, noCart, noItemStatus, noOfItems, productView, profileButton, profileTitle,
          recipePrice, restaurantView, resultScreen, searchKeyword, searchPlace, searchTitle1,
          statusTxt, toolbarLayout, toolbarTitle, viewCartDialog, viewCartIcon);
    }
    // getResourceName turns the numeric id back into its full resource name, of the form
    // package:id/entry, so the message shows, for example, id/bottom_container instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message is the fixed prefix followed by that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
