/*
 * Holds typed references to the views of the item_address layout, whose root is a
 * MaterialCardView. bind finds four children by id in order: a radio button, a container and two
 * text views. It constructs the binding only when every one is present. The inflate methods create
 * the tree and route its root through bind.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.melviren.android.R;

public final class ItemAddressBinding implements ViewBinding {
  /**
   * getRoot returns this card; it is the exact view handed to bind, cast from View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialRadioButton addonCheck;

  @NonNull
  public final RelativeLayout addonLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  private ItemAddressBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialRadioButton addonCheck, @NonNull RelativeLayout addonLayout,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.addonCheck = addonCheck;
    this.addonLayout = addonLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields the card itself with the parent's layout
    // params; addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each search, breaking out leaves it on the failed lookup; with
    // the order addon_check, addon_layout, primaryText, secondaryText, the earliest missing one is
    // reported.
    missingId: {
      id = R.id.addon_check;
      MaterialRadioButton addonCheck = ViewBindings.findChildViewById(rootView, id);
      if (addonCheck == null) {
        break missingId;
      }

      id = R.id.addon_layout;
      RelativeLayout addonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonLayout == null) {
        break missingId;
      }

      id = R.id.primaryText;
      AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ItemAddressBinding((MaterialCardView) rootView, addonCheck, addonLayout,
          primaryText, secondaryText);
    }
    // Only a break reaches here; the numeric id becomes a resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
