/*
 * Binds the views of the activity_topbrand_res_layout layout to typed final fields, so callers
 * reach each child without looking it up again. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or pass an already inflated root straight to
 * bind. bind looks up every required id beneath the root in a fixed order and builds the object
 * through the private constructor only if every lookup succeeds; the first missing id aborts with
 * a NullPointerException that names it. After construction the object holds no other state, and
 * its fields never change.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.melviren.android.R;

public final class ActivityTopbrandResLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout only after all child lookups succeed, so a root of another class fails with
   * ClassCastException at that point rather than with the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the child that bind found under the matching id, usually the field
   * name in snake case (amountSymbol from R.id.amount_symbol). idPBLoading, noItemStatus, s and s1
   * use ids spelled exactly like the field, so renaming any of these in the layout breaks its
   * lookup.
   */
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

  @NonNull
  public final LinearLayout idPBLoading;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final SpinKitView loadingImage;

  @NonNull
  public final LinearLayout loadingScreen;

  @NonNull
  public final AppCompatImageView noCart;

  @NonNull
  public final RelativeLayout noItemStatus;

  @NonNull
  public final AppCompatTextView noOfItems;

  @NonNull
  public final AppCompatTextView recipePrice;

  @NonNull
  public final SwipeRefreshLayout refreshPage;

  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final AppCompatTextView s1;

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

  private ActivityTopbrandResLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView amountSymbol, @NonNull AppCompatImageView backButton,
      @NonNull LinearLayout bottomContainer, @NonNull RecyclerView brandsRecyclerview,
      @NonNull SwitchCompat filter, @NonNull AppCompatImageView homviewCartImage,
      @NonNull LinearLayout idPBLoading, @NonNull LinearLayout layoutTitle,
      @NonNull SpinKitView loadingImage, @NonNull LinearLayout loadingScreen,
      @NonNull AppCompatImageView noCart, @NonNull RelativeLayout noItemStatus,
      @NonNull AppCompatTextView noOfItems, @NonNull AppCompatTextView recipePrice,
      @NonNull SwipeRefreshLayout refreshPage, @NonNull AppCompatTextView s,
      @NonNull AppCompatTextView s1, @NonNull AppCompatTextView statusTxt,
      @NonNull AppCompatTextView title, @NonNull RelativeLayout toolbarLayout,
      @NonNull RelativeLayout viewCartDialog, @NonNull LinearLayout viewCartIcon) {
    this.rootView = rootView;
    this.amountSymbol = amountSymbol;
    this.backButton = backButton;
    this.bottomContainer = bottomContainer;
    this.brandsRecyclerview = brandsRecyclerview;
    this.filter = filter;
    this.homviewCartImage = homviewCartImage;
    this.idPBLoading = idPBLoading;
    this.layoutTitle = layoutTitle;
    this.loadingImage = loadingImage;
    this.loadingScreen = loadingScreen;
    this.noCart = noCart;
    this.noItemStatus = noItemStatus;
    this.noOfItems = noOfItems;
    this.recipePrice = recipePrice;
    this.refreshPage = refreshPage;
    this.s = s;
    this.s1 = s1;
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
  public static ActivityTopbrandResLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere. The caller must place getRoot in a view tree itself, for instance by passing it to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopbrandResLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params that suit it. attachToRoot
    // stays false because an attaching inflate returns parent rather than the new root, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.activity_topbrand_res_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopbrandResLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that was being sought. Example: if amount_symbol is found but back_button is
    // not, id equals R.id.back_button when the block is left, and the later lookups never run.
    missingId: {
      id = R.id.amount_symbol;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id.
      // The generic result is cast to the declared type at this assignment, so a view that carries
      // the id but has another class throws ClassCastException rather than being reported as
      // missing.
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

      id = R.id.idPBLoading;
      LinearLayout idPBLoading = ViewBindings.findChildViewById(rootView, id);
      if (idPBLoading == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.loading_image;
      SpinKitView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.loading_screen;
      LinearLayout loadingScreen = ViewBindings.findChildViewById(rootView, id);
      if (loadingScreen == null) {
        break missingId;
      }

      id = R.id.no_cart;
      AppCompatImageView noCart = ViewBindings.findChildViewById(rootView, id);
      if (noCart == null) {
        break missingId;
      }

      id = R.id.noItemStatus;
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

      id = R.id.refresh_page;
      SwipeRefreshLayout refreshPage = ViewBindings.findChildViewById(rootView, id);
      if (refreshPage == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.s1;
      AppCompatTextView s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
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

      // Reached only when all 22 lookups have returned views. Arguments must follow the
      // constructor's parameter order exactly, because neighbouring parameters often share a type,
      // and a swap would still compile while binding the wrong views.
      return new ActivityTopbrandResLayoutBinding((RelativeLayout) rootView, amountSymbol,
          backButton, bottomContainer, brandsRecyclerview, filter, homviewCartImage, idPBLoading,
          layoutTitle, loadingImage, loadingScreen, noCart, noItemStatus, noOfItems, recipePrice,
          refreshPage, s, s1, statusTxt, title, toolbarLayout, viewCartDialog, viewCartIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message says which layout view was absent. This path never returns a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
