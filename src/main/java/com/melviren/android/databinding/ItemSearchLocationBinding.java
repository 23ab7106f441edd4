/*
 * Wraps the item_search_location layout: a RelativeLayout root that also serves as addressLayout,
 * plus an icon and two text views. inflate builds the view tree and passes it to bind. bind finds
 * the three children by id in order and constructs the binding only when all are present. A
 * missing child produces a NullPointerException naming its id.
 */
package com.melviren.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melviren.android.R;

public final class ItemSearchLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addressIcon;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * addressLayout and rootView end up as the same object, since bind passes the root for both.
   */
  private ItemSearchLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView addressIcon, @NonNull RelativeLayout addressLayout,
      @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
    this.rootView = rootView;
    this.addressIcon = addressIcon;
    this.addressLayout = addressLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is attached by the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchLocationBinding bind(@NonNull View rootView) {
    int id;
    // No lookup happens for addressLayout, so a failure can only report address_icon, primaryText
    // or secondaryText. For example, if primaryText is missing, the message names primaryText and
    // secondaryText is never checked.
    missingId: {
      id = R.id.address_icon;
      AppCompatImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      // The root view itself is the address layout.
      RelativeLayout addressLayout = (RelativeLayout) rootView;

      // These ids use camelCase, R.id.primaryText and R.id.secondaryText, and must match the
      // layout's spelling exactly.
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

      // Both this cast and the earlier one for addressLayout need a RelativeLayout root; another
      // root class fails with ClassCastException before any child lookup.
      return new ItemSearchLocationBinding((RelativeLayout) rootView, addressIcon, addressLayout,
          primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
