/*
 * Maps the dialog_place_selection layout, rooted at a CardView, onto nine final view fields, among
 * them a ListView named listPlaces and an image view named close. inflate creates the tree and
 * passes it to bind. bind looks up every id and throws a NullPointerException naming the first one
 * it cannot find, so a binding it returns has no null field.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class DialogPlaceSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * R.id.close also appears in other layouts, but here it must be an AppCompatImageView. The
   * expected type comes from this class, not from the id.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final ListView listPlaces;

  @NonNull
  public final AppCompatImageView noCart;

  @NonNull
  public final RelativeLayout noCartLayout;

  /**
   * Required like every other field, so a layout without this view cannot be bound even if no
   * caller touches it.
   */
  @NonNull
  public final AppCompatTextView s;

  @NonNull
  public final AppCompatTextView s3;

  @NonNull
  public final LinearLayout searchLaocation;

  @NonNull
  public final AppCompatTextView setupTitle1;

  @NonNull
  public final AppCompatTextView viewProductsButton;

  /**
   * Arguments arrive in the same order bind passes them. Adding or removing a view means editing
   * the fields, this constructor and bind together.
   */
  private DialogPlaceSelectionBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView close, @NonNull ListView listPlaces,
      @NonNull AppCompatImageView noCart, @NonNull RelativeLayout noCartLayout,
      @NonNull AppCompatTextView s, @NonNull AppCompatTextView s3,
      @NonNull LinearLayout searchLaocation, @NonNull AppCompatTextView setupTitle1,
      @NonNull AppCompatTextView viewProductsButton) {
    this.rootView = rootView;
    this.close = close;
    this.listPlaces = listPlaces;
    this.noCart = noCart;
    this.noCartLayout = noCartLayout;
    this.s = s;
    this.s3 = s3;
    this.searchLaocation = searchLaocation;
    this.setupTitle1 = setupTitle1;
    this.viewProductsButton = viewProductsButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced off and attaches by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_place_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaceSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is close, list_places, no_cart, no_cart_layout, s, s3, search_laocation,
    // setup_title1, view_products_button. After a break, id holds the first id in that order whose
    // view was absent. With no_cart_layout and s3 both gone, the error names no_cart_layout.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list_places;
      ListView listPlaces = ViewBindings.findChildViewById(rootView, id);
      if (listPlaces == null) {
        break missingId;
      }

      id = R.id.no_cart;
      AppCompatImageView noCart = ViewBindings.findChildViewById(rootView, id);
      if (noCart == null) {
        break missingId;
      }

      id = R.id.no_cart_layout;
      RelativeLayout noCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCartLayout == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatTextView s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.s3;
      AppCompatTextView s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.search_laocation;
      LinearLayout searchLaocation = ViewBindings.findChildViewById(rootView, id);
      if (searchLaocation == null) {
        break missingId;
      }

      id = R.id.setup_title1;
      AppCompatTextView setupTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (setupTitle1 == null) {
        break missingId;
      }

      id = R.id.view_products_button;
      AppCompatTextView viewProductsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewProductsButton == null) {
        break missingId;
      }

      // All nine views were found, and the cast then requires a CardView at the top of the tree.
      return new DialogPlaceSelectionBinding((CardView) rootView, close, listPlaces, noCart,
          noCartLayout, s, s3, searchLaocation, setupTitle1, viewProductsButton);
    }
    // Resolves the id to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
