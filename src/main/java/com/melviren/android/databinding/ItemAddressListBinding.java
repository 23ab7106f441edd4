/*
 * Holds typed references to the views of the item_address_list layout: two text views, a radio
 * button and a container, under a RelativeLayout root. The inflate methods create the tree and
 * pass the root to bind. bind looks each child up by id and returns a binding only if all four
 * exist; otherwise it throws with the first missing id's name.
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

public final class ItemAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addressName;

  @NonNull
  public final AppCompatTextView addressTitle;

  @NonNull
  public final MaterialRadioButton button;

  @NonNull
  public final RelativeLayout layout;

  /**
   * Only bind calls this, after null-checking each child, so the public fields are never null.
   */
  private ItemAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addressName, @NonNull AppCompatTextView addressTitle,
      @NonNull MaterialRadioButton button, @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.addressTitle = addressTitle;
    this.button = button;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root for bind; the parent only
    // supplies layout params, and attaching by hand below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so a break reports it; e.g. if only R.id.layout is missing, the
    // first three lookups pass and the message names layout.
    missingId: {
      id = R.id.address_name;
      AppCompatTextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.address_title;
      AppCompatTextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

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

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemAddressListBinding((RelativeLayout) rootView, addressName, addressTitle,
          button, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
