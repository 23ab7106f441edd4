/*
 * Binds the views of the activity_user_address layout to typed final fields. Both inflate methods
 * end in bind, which checks nine required children beneath the root in a fixed order. It builds
 * the object only when all are found, and otherwise throws a NullPointerException naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ActivityUserAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addAddressButton;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView deliveryTitle;

  @NonNull
  public final AppCompatTextView no;

  @NonNull
  public final RelativeLayout noAddressStatus;

  @NonNull
  public final AppCompatImageView noCart;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ActivityUserAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addAddressButton, @NonNull RecyclerView addressList,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView deliveryTitle,
      @NonNull AppCompatTextView no, @NonNull RelativeLayout noAddressStatus,
      @NonNull AppCompatImageView noCart, @NonNull RelativeLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.addAddressButton = addAddressButton;
    this.addressList = addressList;
    this.backButton = backButton;
    this.deliveryTitle = deliveryTitle;
    this.no = no;
    this.noAddressStatus = noAddressStatus;
    this.noCart = noCart;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. If attachToParent is true, the view is added in
    // the next step, and addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_user_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A failed lookup breaks out of this block with id holding the id being sought. Example: if
    // add_address_button and address_list are found but back_button is not, the exception names
    // R.id.back_button.
    missingId: {
      id = R.id.add_address_button;
      LinearLayout addAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (addAddressButton == null) {
        break missingId;
      }

      id = R.id.address_list;
      RecyclerView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delivery_title;
      AppCompatTextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.no;
      AppCompatTextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.no_address_status;
      RelativeLayout noAddressStatus = ViewBindings.findChildViewById(rootView, id);
      if (noAddressStatus == null) {
        break missingId;
      }

      id = R.id.no_cart;
      AppCompatImageView noCart = ViewBindings.findChildViewById(rootView, id);
      if (noCart == null) {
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

      // Reached only when all nine lookups succeed. The cast of rootView fails with
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityUserAddressBinding((LinearLayout) rootView, addAddressButton, addressList,
          backButton, deliveryTitle, no, noAddressStatus, noCart, toolbarLayout, toolbarTitle);
    }
    // Resolves the saved id to its full resource name for the exception message. No binding is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
