/*
 * Binds the dialogpickup_address_layout tree, rooted at a RelativeLayout, to seven typed children:
 * a RecyclerView for addresses, two LinearLayouts and four text views. Both inflate overloads
 * create the tree, attach it to a parent only when asked, and pass the root to bind. bind searches
 * for the children one after another under the given root. It returns a holder whose final fields
 * are all non-null, or throws on the first child that is absent.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class DialogpickupAddressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addToCartButton;

  @NonNull
  public final RecyclerView addressRecyclerview;

  @NonNull
  public final LinearLayout fragmentContainerViewTag;

  @NonNull
  public final AppCompatTextView itemTotal;

  @NonNull
  public final AppCompatTextView newAddress;

  @NonNull
  public final LinearLayout quantityLayout;

  @NonNull
  public final AppCompatTextView title;

  private DialogpickupAddressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addToCartButton, @NonNull RecyclerView addressRecyclerview,
      @NonNull LinearLayout fragmentContainerViewTag, @NonNull AppCompatTextView itemTotal,
      @NonNull AppCompatTextView newAddress, @NonNull LinearLayout quantityLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.addToCartButton = addToCartButton;
    this.addressRecyclerview = addressRecyclerview;
    this.fragmentContainerViewTag = fragmentContainerViewTag;
    this.itemTotal = itemTotal;
    this.newAddress = newAddress;
    this.quantityLayout = quantityLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogpickupAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the root is then added to a container later by the caller,
    // if at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogpickupAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below with addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialogpickup_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogpickupAddressLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The search order is add_to_cart_button, address_recyclerview, fragment_container_view_tag,
      // item_total, new_address, quantity_layout, title. If for example item_total were absent,
      // the break would leave id at item_total and the three later lookups would never run.
      id = R.id.add_to_cart_button;
      AppCompatTextView addToCartButton = ViewBindings.findChildViewById(rootView, id);
      if (addToCartButton == null) {
        break missingId;
      }

      id = R.id.address_recyclerview;
      RecyclerView addressRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (addressRecyclerview == null) {
        break missingId;
      }

      id = R.id.fragment_container_view_tag;
      LinearLayout fragmentContainerViewTag = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerViewTag == null) {
        break missingId;
      }

      id = R.id.item_total;
      AppCompatTextView itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.new_address;
      AppCompatTextView newAddress = ViewBindings.findChildViewById(rootView, id);
      if (newAddress == null) {
        break missingId;
      }

      // quantity_layout is the same id constant the session dialog binds, but each lookup is
      // limited to the views under this rootView, so the two layouts do not interfere.
      id = R.id.quantity_layout;
      LinearLayout quantityLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityLayout == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven views were found; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new DialogpickupAddressLayoutBinding((RelativeLayout) rootView, addToCartButton,
          addressRecyclerview, fragmentContainerViewTag, itemTotal, newAddress, quantityLayout,
          title);
    }
    // Turns the numeric id of the first absent view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
