/*
 * Gives typed access to the views of the menu list item layout: a radio button, a container and
 * two text views. inflate builds the tree from the layout resource and passes the root to bind.
 * bind requires all four children, found in order, before it builds the binding, so callers can
 * use every field without null checks.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.melviren.android.R;

public final class ItemMenuListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The found view is cast to this type where bind assigns it, so a view of another class carrying
   * this id fails with a ClassCastException.
   */
  @NonNull
  public final MaterialRadioButton button;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final AppCompatTextView variationAmount;

  @NonNull
  public final AppCompatTextView variationName;

  private ItemMenuListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialRadioButton button, @NonNull RelativeLayout layout,
      @NonNull AppCompatTextView variationAmount, @NonNull AppCompatTextView variationName) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.variationAmount = variationAmount;
    this.variationName = variationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; adding to it happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in this order, so with both layout and variation_name absent the exception names
      // layout.
      id = R.id.button;
      MaterialRadioButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.variation_amount;
      AppCompatTextView variationAmount = ViewBindings.findChildViewById(rootView, id);
      if (variationAmount == null) {
        break missingId;
      }

      id = R.id.variation_name;
      AppCompatTextView variationName = ViewBindings.findChildViewById(rootView, id);
      if (variationName == null) {
        break missingId;
      }

      return new ItemMenuListBinding((RelativeLayout) rootView, button, layout, variationAmount,
          variationName);
    }
    // Reached only after a break; id holds the failed lookup's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
