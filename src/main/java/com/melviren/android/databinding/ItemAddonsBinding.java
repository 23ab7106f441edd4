/*
 * Holds typed references to the views of the item_addons layout: a check box, two containers and
 * three text views. The inflate methods create the tree and pass its root to bind. bind finds six
 * children by id in order and builds the binding only if all are present; otherwise it throws
 * naming the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemAddonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox addonCheck;

  @NonNull
  public final RelativeLayout addonLayout;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final AppCompatTextView amountSymbol;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView productAmount;

  /**
   * Private: bind is the only caller, and it passes each child only after its null check, so every
   * public field is non-null.
   */
  private ItemAddonsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox addonCheck, @NonNull RelativeLayout addonLayout,
      @NonNull LinearLayout amountLayout, @NonNull AppCompatTextView amountSymbol,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView productAmount) {
    this.rootView = rootView;
    this.addonCheck = addonCheck;
    this.addonLayout = addonLayout;
    this.amountLayout = amountLayout;
    this.amountSymbol = amountSymbol;
    this.primaryText = primaryText;
    this.productAmount = productAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view stays the layout root; the parent, if any, only
    // supplies layout params, and attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_addons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonsBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before each lookup, so after a break it holds the failing id; lookups
    // stop at the first miss, e.g. a missing amount_layout is reported even if product_amount is
    // also absent.
    missingId: {
      id = R.id.addon_check;
      AppCompatCheckBox addonCheck = ViewBindings.findChildViewById(rootView, id);
      if (addonCheck == null) {
        break missingId;
      }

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

      id = R.id.amount_symbol;
      AppCompatTextView amountSymbol = ViewBindings.findChildViewById(rootView, id);
      if (amountSymbol == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.product_amount;
      AppCompatTextView productAmount = ViewBindings.findChildViewById(rootView, id);
      if (productAmount == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type raises
      // ClassCastException here, after all child lookups have passed.
      return new ItemAddonsBinding((RelativeLayout) rootView, addonCheck, addonLayout, amountLayout,
          amountSymbol, primaryText, productAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
