/*
 * Wraps the item_recieved_orders_list layout, a RelativeLayout root with six required children, in
 * a single typed object. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up the children in a fixed order and constructs the binding only if all six are found. The
 * first missing id leaves the block and is reported in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemRecievedOrdersListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addonLayout;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final AppCompatTextView buttonRetry;

  @NonNull
  public final View dot;

  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView orderIdTxt;

  /**
   * Reached only from bind after every lookup is non-null, so no field of a constructed binding is
   * null.
   */
  private ItemRecievedOrdersListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addonLayout, @NonNull LinearLayout amountLayout,
      @NonNull AppCompatTextView buttonRetry, @NonNull View dot, @NonNull AppCompatTextView orderId,
      @NonNull AppCompatTextView orderIdTxt) {
    this.rootView = rootView;
    this.addonLayout = addonLayout;
    this.amountLayout = amountLayout;
    this.buttonRetry = buttonRetry;
    this.dot = dot;
    this.orderId = orderId;
    this.orderIdTxt = orderIdTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecievedOrdersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecievedOrdersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching is done only by
    // the addView below when attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recieved_orders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecievedOrdersListBinding bind(@NonNull View rootView) {
    int id;
    // Each break carries the current id to the throw below. For example, if addon_layout and
    // amount_layout resolve but R.id.buttonRetry does not, the message names buttonRetry.
    missingId: {
      id = R.id.addon_layout;
      RelativeLayout addonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonLayout == null) {
        break missingId;
      }

      id = R.id.amount_layout;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      // The constant is R.id.buttonRetry exactly as spelled, unlike the other ids here, so the
      // layout's id attribute must use that same spelling.
      id = R.id.buttonRetry;
      AppCompatTextView buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = R.id.dot;
      // dot is held as plain View, so the layout can use any view class at that id.
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.order_id;
      AppCompatTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.order_id_txt;
      AppCompatTextView orderIdTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTxt == null) {
        break missingId;
      }

      // The layout's root element must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new ItemRecievedOrdersListBinding((RelativeLayout) rootView, addonLayout, amountLayout,
          buttonRetry, dot, orderId, orderIdTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
